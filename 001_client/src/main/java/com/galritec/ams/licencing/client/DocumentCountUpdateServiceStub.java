/*
 * Sends a branch's yearly document count to the licencing server as a one-way SOAP call. A caller
 * fills a YearlyDocCount holding a LicencedBranchData, wraps it in an UpdateDocumentCount and
 * passes that to updateDocumentCount. The wrapper's getOMElement turns the bean tree into an Axiom
 * element, and the nested beans are written as children through the name and value lists that
 * ServiceBean reads. The one ServiceClient is set up in the constructor, and its options are
 * changed before each send.
 */
package com.galritec.ams.licencing.client;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Client stub of the licencing server's DocumentCountUpdateService. Each bean writes itself as the
 * service's XML and reaches Axis2 through its data source.
 */
public class DocumentCountUpdateServiceStub {

    /**
     * Shared by all instances of the stub; it builds every request element handed to Axis2.
     */
    private static final OMFactory factory = OMAbstractFactory.getOMFactory();

    private final ServiceClient serviceClient;

    public DocumentCountUpdateServiceStub() throws AxisFault {
        serviceClient = new ServiceClient();
        serviceClient.getOptions().setTo(new EndpointReference("http://localhost:8081/axis2/services/DocumentCountUpdateService"));
        // Axis2 cleans up the transport after each call on its own, so callers need not release
        // the connection themselves.
        serviceClient.getOptions().setCallTransportCleanup(true);
    }

    /**
     * One-way: a fault from the service is thrown, nothing else comes back.
     */
    public void updateDocumentCount(UpdateDocumentCount updateDocumentCount) throws RemoteException {
        // The SOAP action lives on the client's options, which every call of this stub shares, so
        // it is set right before each send.
        serviceClient.getOptions().setAction("urn:updateDocumentCount");
        // sendRobust waits until the service either accepts the message or answers with a fault; a
        // fault reaches the caller as the thrown AxisFault.
        serviceClient.sendRobust(updateDocumentCount.getOMElement(UpdateDocumentCount.MY_QNAME, factory));
    }

    public static class LicencedBranchData extends BranchBean {
        /**
         * Uses the name it is given rather than a fixed one, because it is written nested under a
         * parent's child name such as branch.
         */
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DocumentCountLicencedBranchDataDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class ContactInfo extends ServiceBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DocumentCountContactInfoDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class Serializable extends ServiceBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DocumentCountSerializableDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class YearlyDocCount extends ServiceBean {
        private LicencedBranchData branch;

        private int documentCount;

        private int year;

        public void setBranch(LicencedBranchData param) {
            this.branch = param;
        }

        public void setDocumentCount(int param) {
            this.documentCount = param;
        }

        public void setYear(int param) {
            this.year = param;
        }

        /**
         * The two ints are always written, since a primitive is never null, so an unset year goes
         * out as 0; an unset branch is null and its element is left out.
         */
        Object[] children() {
            return new Object[] {new QName("branch"), branch, new QName("documentCount"),
                    ConverterUtil.convertToString(documentCount), new QName("year"), ConverterUtil.convertToString(year)};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DocumentCountYearlyDocCountDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class UpdateDocumentCount extends ServiceBean {
        /**
         * Name of the request's top-level element in the service namespace; getOMElement uses it
         * whatever name the caller passes.
         */
        public static final QName MY_QNAME = new QName(NAMESPACE, "updateDocumentCount");

        private YearlyDocCount yearlyDocCount;

        public void setYearlyDocCount(YearlyDocCount param) {
            this.yearlyDocCount = param;
        }

        Object[] children() {
            return new Object[] {new QName("yearlyDocCount"), yearlyDocCount};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DocumentCountUpdateDocumentCountDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }
}
