/*
 * Lets the expiry-date stub's Serializable bean sit in an OM tree as a deferred ADBDataSource,
 * written only when Axis2 needs its XML.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class ExpiryDateSerializableDataSource extends ADBDataSource {

	  final ExpiryDateServiceStub.Serializable serializable;
	  private final OMFactory factory;

	  /**
	   * The parentQName stored by super becomes the element name in serialize; the factory given
	   * here is the one used for that write.
	   */
	  ExpiryDateSerializableDataSource(ExpiryDateServiceStub.Serializable serializable, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.serializable = serializable;
	    this.factory = factory;
	  }

	  /**
	   * Hands the writer to the bean with the inherited element name; stream errors go straight
	   * back to the caller.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    serializable.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
