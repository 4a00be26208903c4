/*
 * Exposes the expiry-date request bean to Axis2 as a deferred data source, so the request element
 * is produced only when the message is written.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class ExpiryDateGetExpiryDateDataSource extends ADBDataSource {

  final ExpiryDateServiceStub.GetExpiryDate getExpiryDate;
  private final OMFactory factory;

  /**
   * Keeps the bean and factory for later; the QName handed to super is stored by the base class.
   */
  ExpiryDateGetExpiryDateDataSource(ExpiryDateServiceStub.GetExpiryDate getExpiryDate, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.getExpiryDate = getExpiryDate;
    this.factory = factory;
  }

  /**
   * Ignores the inherited parentQName and uses the bean's MY_QNAME, so the request element name
   * stays fixed.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    getExpiryDate.serialize(ExpiryDateServiceStub.GetExpiryDate.MY_QNAME, factory, xmlWriter);
  }
}
