/*
 * Adapts a branch-data bean from the document-count stub to Axis2's ADBDataSource, so the bean
 * writes its own XML only when the OM element that holds this source is serialized.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class DocumentCountLicencedBranchDataDataSource extends ADBDataSource {

	  final DocumentCountUpdateServiceStub.LicencedBranchData licencedBranchData;
	  private final OMFactory factory;

	  /**
	   * The base class keeps parentQName, which later names the written element; the factory is
	   * held only for that later serialize call.
	   */
	  DocumentCountLicencedBranchDataDataSource(DocumentCountUpdateServiceStub.LicencedBranchData licencedBranchData, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.licencedBranchData = licencedBranchData;
	    this.factory = factory;
	  }

	  /**
	   * Passes all XML output to the bean, named by the caller-supplied parentQName rather than a
	   * fixed name.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    licencedBranchData.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
