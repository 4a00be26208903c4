/*
 * Backs an OM element with a yearly document-count bean, deferring its serialization until Axis2
 * writes or expands the element. It holds the factory that the write will use.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class DocumentCountYearlyDocCountDataSource extends ADBDataSource {

	  final DocumentCountUpdateServiceStub.YearlyDocCount yearlyDocCount;
	  private final OMFactory factory;

	  /**
	   * The QName given here reaches the base class and decides the element name at write time, so
	   * it must be the name the enclosing schema expects.
	   */
	  DocumentCountYearlyDocCountDataSource(DocumentCountUpdateServiceStub.YearlyDocCount yearlyDocCount, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.yearlyDocCount = yearlyDocCount;
	    this.factory = factory;
	  }

	  /**
	   * Delegates to the bean, which writes its own content under that caller-given element name.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    yearlyDocCount.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
