/*
 * Sends binary data to the DDM server's FileReciever service in three operations, each blocking or
 * with a callback. Every public method turns its request bean into an Axiom element and passes it
 * to call or start, which take the SOAP action from that element's local name, so the element name
 * ties request, action and handler method together. The answers carry nothing the stub reads: a
 * blocking call returns a new empty response bean, and start tells the FileRecieverCallbackHandler
 * which operation finished by the name it saved. All beans share the writing logic of Bean, and
 * only doBinaryWithDataHandler carries a child, its DataHandler.
 */
package com.galritec.ddm.server;

import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;
import org.apache.axis2.util.Utils;

/**
 * Client stub of the DDM server's FileReciever service. Each bean writes itself as the service's
 * XML and reaches Axis2 through its data source.
 */
public class FileRecieverStub {

    /**
     * Namespace of every top-level request and response element; their children are unqualified.
     */
    static final String NAMESPACE = "http://server.ddm.galritec.com";

    private static final OMFactory factory = OMAbstractFactory.getOMFactory();

    private final ServiceClient serviceClient;

    public FileRecieverStub() throws AxisFault {
        serviceClient = new ServiceClient();
        serviceClient.getOptions().setTo(new EndpointReference("http://localhost:8080/DDMServer/services/FileReciever"));
        // Axis2 cleans up the transport after each call on its own, so callers need not release
        // the connection after a call.
        serviceClient.getOptions().setCallTransportCleanup(true);
    }

    public DoBinaryWithDataHandlerResponse doBinaryWithDataHandler(DoBinaryWithDataHandler doBinaryWithDataHandler)
            throws RemoteException {
        // The answer element is not read; only a fault, thrown as AxisFault, tells the caller
        // something went wrong, and otherwise a fresh empty response comes back.
        call(doBinaryWithDataHandler.getOMElement(DoBinaryWithDataHandler.MY_QNAME, factory));
        return new DoBinaryWithDataHandlerResponse();
    }

    public DoBinaryWithOMResponse doBinaryWithOM(DoBinaryWithOM doBinaryWithOM) throws RemoteException {
        call(doBinaryWithOM.getOMElement(DoBinaryWithOM.MY_QNAME, factory));
        return new DoBinaryWithOMResponse();
    }

    public DoBinaryWithByteArrayResponse doBinaryWithByteArray(DoBinaryWithByteArray doBinaryWithByteArray)
            throws RemoteException {
        call(doBinaryWithByteArray.getOMElement(DoBinaryWithByteArray.MY_QNAME, factory));
        return new DoBinaryWithByteArrayResponse();
    }

    /**
     * The start methods return at once; the handler's receiveResult… or receiveError… method of
     * the operation is called when the answer arrives.
     */
    public void startdoBinaryWithDataHandler(DoBinaryWithDataHandler doBinaryWithDataHandler,
            FileRecieverCallbackHandler callback) throws RemoteException {
        // The operation is not passed on; start finds it again from the local name of the element
        // built here.
        start(doBinaryWithDataHandler.getOMElement(DoBinaryWithDataHandler.MY_QNAME, factory), callback);
    }

    public void startdoBinaryWithOM(DoBinaryWithOM doBinaryWithOM, FileRecieverCallbackHandler callback)
            throws RemoteException {
        start(doBinaryWithOM.getOMElement(DoBinaryWithOM.MY_QNAME, factory), callback);
    }

    public void startdoBinaryWithByteArray(DoBinaryWithByteArray doBinaryWithByteArray,
            FileRecieverCallbackHandler callback) throws RemoteException {
        start(doBinaryWithByteArray.getOMElement(DoBinaryWithByteArray.MY_QNAME, factory), callback);
    }

    /**
     * Sends the request, named after its operation, and waits for the answer.
     */
    private void call(OMElement request) throws AxisFault {
        // Taking the action from the element's local name keeps it in step with MY_QNAME; for
        // example doBinaryWithOM is sent with the action urn:doBinaryWithOM.
        serviceClient.getOptions().setAction("urn:" + request.getLocalName());
        // Blocks until the answer or a fault arrives; the answer itself is dropped.
        serviceClient.sendReceive(request);
    }

    private void start(OMElement request, final FileRecieverCallbackHandler callback) throws AxisFault {
        // Saved for the callback, which runs later and must know which handler methods to call.
        final String operation = request.getLocalName();
        serviceClient.getOptions().setAction("urn:" + operation);
        serviceClient.sendReceiveNonBlocking(request, new AxisCallback() {
            public void onMessage(MessageContext response) {
                // These names must match the MY_QNAME local parts exactly; an element with any
                // other name would be reported as doBinaryWithByteArray by the final else.
                if (operation.equals("doBinaryWithDataHandler")) {
                    callback.receiveResultdoBinaryWithDataHandler(new DoBinaryWithDataHandlerResponse());
                } else if (operation.equals("doBinaryWithOM")) {
                    callback.receiveResultdoBinaryWithOM(new DoBinaryWithOMResponse());
                } else {
                    callback.receiveResultdoBinaryWithByteArray(new DoBinaryWithByteArrayResponse());
                }
            }

            public void onFault(MessageContext fault) {
                // A SOAP fault is turned into an AxisFault and routed through onError, so each
                // operation has one error method for both faults and transport errors.
                onError(Utils.getInboundFaultFromMessageContext(fault));
            }

            public void onError(Exception e) {
                // The same name test as in onMessage picks the error method, with
                // doBinaryWithByteArray again taking the remaining case.
                if (operation.equals("doBinaryWithDataHandler")) {
                    callback.receiveErrordoBinaryWithDataHandler(e);
                } else if (operation.equals("doBinaryWithOM")) {
                    callback.receiveErrordoBinaryWithOM(e);
                } else {
                    callback.receiveErrordoBinaryWithByteArray(e);
                }
            }

            // Nothing is left to do here, since the result or error method has already been
            // called.
            public void onComplete() {
            }
        });
    }

    /**
     * What the beans share: each lists its children as name and value pairs (a value is text, a
     * DataHandler, or null and left out) and is written or read in that form.
     */
    abstract static class Bean implements ADBBean {
        /**
         * Beans without content keep this empty list and are written as an empty element.
         */
        Object[] children() {
            return new Object[0];
        }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            serialize(parentQName, factory, xmlWriter, false);
        }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException {
            // The element always gets the ns1 prefix and its namespace declaration, with no case
            // for an empty namespace; every getOMElement here passes a MY_QNAME, which has one.
            xmlWriter.writeStartElement("ns1", parentQName.getLocalPart(), parentQName.getNamespaceURI());
            xmlWriter.writeNamespace("ns1", parentQName.getNamespaceURI());
            Object[] children = children();
            for (int i = 0; i < children.length; i += 2) {
                // Binary content is handed to the writer's writeDataHandler inside the child
                // element, leaving the encoding of the bytes to the writer.
                if (children[i + 1] instanceof DataHandler) {
                    xmlWriter.writeStartElement(((QName) children[i]).getLocalPart());
                    xmlWriter.writeDataHandler((DataHandler) children[i + 1]);
                    xmlWriter.writeEndElement();
                } else if (children[i + 1] != null) {
                    xmlWriter.writeStartElement(((QName) children[i]).getLocalPart());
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

        static OMElement sourced(OMDataSource dataSource, QName name, OMFactory factory) {
            // Always gives the element the ns1 namespace, matching what serialize writes.
            return factory.createOMElement(dataSource, name.getLocalPart(),
                    factory.createOMNamespace(name.getNamespaceURI(), "ns1"));
        }
    }

    public static class DoBinaryWithDataHandler extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithDataHandler");

        private DataHandler data;

        public void setData(DataHandler param) {
            this.data = param;
        }

        Object[] children() {
            // An unset DataHandler is null, and the data element is then left out of the request.
            return new Object[] {new QName("data"), data};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // MY_QNAME replaces the passed name, so the element always names the operation that
            // call and start turn into the action.
            return sourced(new DoBinaryWithDataHandlerDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class DoBinaryWithDataHandlerResponse extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithDataHandlerResponse");

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DoBinaryWithDataHandlerResponseDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class DoBinaryWithOM extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithOM");

        /**
         * Has no children, so the request is an empty doBinaryWithOM element.
         */
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DoBinaryWithOMDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class DoBinaryWithOMResponse extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithOMResponse");

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DoBinaryWithOMResponseDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class DoBinaryWithByteArray extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithByteArray");

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DoBinaryWithByteArrayDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class DoBinaryWithByteArrayResponse extends Bean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "doBinaryWithByteArrayResponse");

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new DoBinaryWithByteArrayResponseDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }
}
