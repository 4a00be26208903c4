/*
 * Supplies the document-count update request bean to Axis2 as a lazy data source, so the request
 * payload is written straight to the outgoing stream when needed.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class DocumentCountUpdateDocumentCountDataSource extends ADBDataSource {

  final DocumentCountUpdateServiceStub.UpdateDocumentCount updateDocumentCount;
  private final OMFactory factory;

  /**
   * The parentObject and parentQName passed on to super are kept by the base class, but serialize
   * below does not use parentQName.
   */
  DocumentCountUpdateDocumentCountDataSource(DocumentCountUpdateServiceStub.UpdateDocumentCount updateDocumentCount, ADBBean parentObject, QName parentQName, OMFactory factory) {
    super(parentObject, parentQName);
    this.updateDocumentCount = updateDocumentCount;
    this.factory = factory;
  }

  /**
   * Always names the element with the bean's own MY_QNAME, so the request element keeps its fixed
   * name whatever QName the constructor received.
   */
  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
    updateDocumentCount.serialize(DocumentCountUpdateServiceStub.UpdateDocumentCount.MY_QNAME, factory, xmlWriter);
  }
}
