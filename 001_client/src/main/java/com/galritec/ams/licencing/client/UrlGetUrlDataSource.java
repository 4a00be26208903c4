/*
 * Supplies the stub's GetUrl request bean to Axis2 as a lazy data source, writing the request
 * element only when the message is sent or expanded.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class UrlGetUrlDataSource extends ADBDataSource {

  final UrlServiceStub.GetUrl getUrl;
  private final OMFactory factory;

  /**
   * Saves the bean and factory; the QName passed to super is not used by serialize.
   */
  UrlGetUrlDataSource(UrlServiceStub.GetUrl getUrl, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.getUrl = getUrl;
    this.factory = factory;
  }

  /**
   * Always writes under GetUrl.MY_QNAME, giving the request element its fixed name.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    getUrl.serialize(UrlServiceStub.GetUrl.MY_QNAME, factory, xmlWriter);
  }
}
