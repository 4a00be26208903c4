/*
 * Lets an Axis2 OM element put off writing a contact-info bean from the document-count stub until
 * its XML is needed. It keeps the bean and the factory that the deferred write will use.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class DocumentCountContactInfoDataSource extends ADBDataSource {

	  final DocumentCountUpdateServiceStub.ContactInfo contactInfo;
	  private final OMFactory factory;

	  DocumentCountContactInfoDataSource(DocumentCountUpdateServiceStub.ContactInfo contactInfo, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.contactInfo = contactInfo;
	    this.factory = factory;
	  }

	  /**
	   * Writes under parentQName, which the base class keeps from the constructor, so the caller
	   * chooses the element name; any XMLStreamException from the bean propagates unchanged.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    contactInfo.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
