/*
 * Sends an audit record of a DDM run to the DDM server as a one-way call. A caller fills an
 * AuditLog, wraps it in FileAuditLog and passes that to fileAuditLog. The wrapper's getOMElement
 * gives an element backed by an ADB data source, which writes the nested AuditLog as an
 * unqualified auditLog child. Each bean only states its children in the abstract children method,
 * and Bean writes and reads every bean from that list.
 */
package com.galritec.ddm.client.service;

import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

/**
 * Client stub of the DDM server's AuditService. Each bean writes itself as the service's XML and
 * reaches Axis2 through an ADB data source.
 */
public class AuditServiceStub {

    /**
     * Namespace of the top-level fileAuditLog element; the children below it are unqualified.
     */
    static final String NAMESPACE = "http://server.ddm.galritec.com";

    private static final OMFactory factory = OMAbstractFactory.getOMFactory();

    private final ServiceClient serviceClient;

    public AuditServiceStub() throws AxisFault {
        serviceClient = new ServiceClient();
        serviceClient.getOptions().setTo(new EndpointReference("http://localhost:8080/DDMServer/services/AuditService"));
        // Axis2 cleans up the transport after each call on its own, so callers need not release
        // the connection themselves.
        serviceClient.getOptions().setCallTransportCleanup(true);
    }

    /**
     * One-way: a fault from the service is thrown, nothing else comes back.
     */
    public void fileAuditLog(FileAuditLog fileAuditLog) throws RemoteException {
        // The action is set on the shared options right before the send so it names this
        // operation.
        serviceClient.getOptions().setAction("urn:fileAuditLog");
        // sendRobust waits for acceptance or a fault; a fault is thrown as AxisFault, and success
        // returns nothing.
        serviceClient.sendRobust(fileAuditLog.getOMElement(FileAuditLog.MY_QNAME, factory));
    }

    /**
     * What the beans share: each lists its children as name and value pairs (a value is text, a
     * nested bean, or null and left out) and is written or read in that form.
     */
    abstract static class Bean implements ADBBean {
        /**
         * Abstract here, so every bean must list its children; the array holds each QName followed
         * by its value, and serialize reads them two at a time.
         */
        abstract Object[] children();

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            serialize(parentQName, factory, xmlWriter, false);
        }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException {
            // A nested bean is called with an unqualified name such as auditLog and is written
            // without a prefix; only a name with a namespace gets ns1 and its declaration.
            if (parentQName.getNamespaceURI().length() == 0) {
                xmlWriter.writeStartElement(parentQName.getLocalPart());
            } else {
                xmlWriter.writeStartElement("ns1", parentQName.getLocalPart(), parentQName.getNamespaceURI());
                xmlWriter.writeNamespace("ns1", parentQName.getNamespaceURI());
            }
            Object[] children = children();
            for (int i = 0; i < children.length; i += 2) {
                // A nested bean writes itself under the child name by recursing into this same
                // method.
                if (children[i + 1] instanceof ADBBean) {
                    ((ADBBean) children[i + 1]).serialize((QName) children[i], factory, xmlWriter);
                } else if (children[i + 1] != null) {
                    xmlWriter.writeStartElement(((QName) children[i]).getLocalPart());
                    // Any other non-null value must already be text; a null leaves the child out
                    // entirely.
                    xmlWriter.writeCharacters((String) children[i + 1]);
                    xmlWriter.writeEndElement();
                }
            }
            xmlWriter.writeEndElement();
        }

        public XMLStreamReader getPullParser(QName qName) {
            // The pull parser reads the same name and value pairs that serialize writes.
            return new ADBXMLStreamReaderImpl(qName, children(), new Object[0]);
        }

        public OMElement getOMElement(final QName parentQName, final OMFactory factory) {
            // The data source writes the bean when Axiom serializes or expands the element,
            // calling back into serialize with the same name.
            return factory.createOMElement(new ADBDataSource(this, parentQName) {
                public void serialize(MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
                    // Bean.this is needed because inside the anonymous data source an unqualified
                    // serialize would be looked up on the data source's own methods.
                    Bean.this.serialize(parentQName, factory, xmlWriter);
                }
            }, parentQName.getLocalPart(), factory.createOMNamespace(parentQName.getNamespaceURI(), "ns1"));
        }
    }

    public static class AuditLog extends Bean {
        private int agentNmbr;

        private boolean automatic;

        private String ddmVersion;

        private Calendar startTime;

        private Calendar endTime;

        private Calendar logTime;

        private String errorMessage;

        private boolean success;

        private String userCode;

        public void setAgentNmbr(int param) {
            this.agentNmbr = param;
        }

        public void setAutomatic(boolean param) {
            this.automatic = param;
        }

        public void setDdmVersion(String param) {
            this.ddmVersion = param;
        }

        public void setStartTime(Calendar param) {
            this.startTime = param;
        }

        public void setEndTime(Calendar param) {
            this.endTime = param;
        }

        public void setLogTime(Calendar param) {
            this.logTime = param;
        }

        public void setErrorMessage(String param) {
            this.errorMessage = param;
        }

        public void setSuccess(boolean param) {
            this.success = param;
        }

        public void setUserCode(String param) {
            this.userCode = param;
        }

        /**
         * A null time gives null, so its element is left out; a set time becomes xsd:dateTime
         * text.
         */
        private static String text(Calendar time) {
            return time == null ? null : ConverterUtil.convertToString(time);
        }

        Object[] children() {
            // Element order comes from this array, not from field order, and runs alphabetically
            // by name; ints and booleans are always written, for example success as true or false,
            // while null strings and times are skipped.
            return new Object[] {new QName("agentNmbr"), ConverterUtil.convertToString(agentNmbr),
                    new QName("automatic"), ConverterUtil.convertToString(automatic), new QName("ddmVersion"), ddmVersion,
                    new QName("endTime"), text(endTime), new QName("errorMessage"), errorMessage,
                    new QName("logTime"), text(logTime), new QName("startTime"), text(startTime),
                    new QName("success"), ConverterUtil.convertToString(success), new QName("userCode"), userCode};
        }
    }

    public static class FileAuditLog extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "fileAuditLog");

        private AuditLog auditLog;

        public void setAuditLog(AuditLog param) {
            this.auditLog = param;
        }

        Object[] children() {
            // FileAuditLog is the request element, and its only child is the AuditLog written as
            // auditLog; an unset AuditLog sends an empty request.
            return new Object[] {new QName("auditLog"), auditLog};
        }
    }
}
