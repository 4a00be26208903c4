/*
 * Plays the same role for the expiry-date stub's contact-info bean: an ADBDataSource that defers
 * writing the bean until its OM element is serialized.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class ExpiryDateContactInfoDataSource extends ADBDataSource {

	  /**
	   * Typed to the expiry-date stub's own ContactInfo, so a contact-info bean from another stub
	   * does not fit here.
	   */
	  final ExpiryDateServiceStub.ContactInfo contactInfo;
	  private final OMFactory factory;

	  ExpiryDateContactInfoDataSource(ExpiryDateServiceStub.ContactInfo contactInfo, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.contactInfo = contactInfo;
	    this.factory = factory;
	  }

	  /**
	   * The element name comes from parentQName set at construction; the bean and factory produce
	   * the content.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    contactInfo.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
