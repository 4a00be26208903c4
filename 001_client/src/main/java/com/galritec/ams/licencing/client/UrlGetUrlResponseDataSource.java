/*
 * Wraps the GetUrlResponse bean as an ADBDataSource, so an OM element can carry the response and
 * serialize it only on demand.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class UrlGetUrlResponseDataSource extends ADBDataSource {

  /**
   * Package-private final field, so callers in this package can read the typed response bean
   * without going through XML.
   */
  final UrlServiceStub.GetUrlResponse getUrlResponse;
  private final OMFactory factory;

  UrlGetUrlResponseDataSource(UrlServiceStub.GetUrlResponse getUrlResponse, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.getUrlResponse = getUrlResponse;
    this.factory = factory;
  }

  /**
   * Uses the bean's MY_QNAME instead of the inherited parentQName, so the response element keeps
   * its fixed name.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    getUrlResponse.serialize(UrlServiceStub.GetUrlResponse.MY_QNAME, factory, xmlWriter);
  }
}
