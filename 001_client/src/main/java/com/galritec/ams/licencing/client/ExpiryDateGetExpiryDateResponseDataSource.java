/*
 * Wraps the expiry-date response bean as a lazy ADBDataSource, letting an OM tree hold the
 * response and write it only on demand.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class ExpiryDateGetExpiryDateResponseDataSource extends ADBDataSource {

  /**
   * Package-private final reference, so code in this package can read the response bean without
   * parsing XML.
   */
  final ExpiryDateServiceStub.GetExpiryDateResponse getExpiryDateResponse;
  private final OMFactory factory;

  ExpiryDateGetExpiryDateResponseDataSource(ExpiryDateServiceStub.GetExpiryDateResponse getExpiryDateResponse, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.getExpiryDateResponse = getExpiryDateResponse;
    this.factory = factory;
  }

  /**
   * Writes under GetExpiryDateResponse.MY_QNAME, not the parentQName passed in, so the output
   * keeps the response element's fixed name.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    getExpiryDateResponse.serialize(ExpiryDateServiceStub.GetExpiryDateResponse.MY_QNAME, factory, xmlWriter);
  }
}
