/*
 * Defers serialization of the expiry-date stub's branch-data bean behind an ADBDataSource, so the
 * bean writes itself only when its OM element is output.
 */
package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

final class ExpiryDateLicencedBranchDataDataSource extends ADBDataSource {

	  final ExpiryDateServiceStub.LicencedBranchData licencedBranchData;
	  private final OMFactory factory;

	  /**
	   * Stores the bean and factory; super keeps parentObject and parentQName, and parentQName
	   * later decides the element name.
	   */
	  ExpiryDateLicencedBranchDataDataSource(ExpiryDateServiceStub.LicencedBranchData licencedBranchData, ADBBean parentObject, QName parentQName, OMFactory factory) {
	    super(parentObject, parentQName);
	    this.licencedBranchData = licencedBranchData;
	    this.factory = factory;
	  }

	  /**
	   * Delegates writing to the bean under the caller-given QName, so the same bean type can
	   * appear under whatever element name a parent assigns.
	   */
	  public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
	    licencedBranchData.serialize(this.parentQName, factory, xmlWriter);
	  }
	}
