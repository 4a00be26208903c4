/*
 * Presents the UpdateUrl request bean to Axis2 as a deferred data source, so its XML reaches the
 * outgoing stream only when written.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class UrlUpdateUrlDataSource extends ADBDataSource {

  final UrlServiceStub.UpdateUrl updateUrl;
  private final OMFactory factory;

  /**
   * The bean and factory are kept for serialize; super records parentObject and parentQName.
   */
  UrlUpdateUrlDataSource(UrlServiceStub.UpdateUrl updateUrl, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.updateUrl = updateUrl;
    this.factory = factory;
  }

  /**
   * Names the element with UpdateUrl.MY_QNAME, not the constructor's QName, so the request element
   * always has the same name.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    updateUrl.serialize(UrlServiceStub.UpdateUrl.MY_QNAME, factory, xmlWriter);
  }
}
