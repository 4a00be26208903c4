/*
 * Stores and reads the URL kept for a branch number on the licencing server. getUrl and
 * startgetUrl send a GetUrl holding the branch number and read the return text into a
 * GetUrlResponse, the first blocking and the second reporting to a UrlServiceCallbackHandler.
 * updateUrl sends an UpdateUrl one way, and only a fault comes back from it. All three share the
 * one ServiceClient, whose options get the operation's action before each send, and every bean is
 * written through the name and value lists that ServiceBean reads.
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
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.axis2.util.Utils;

/**
 * Client stub of the licencing server's UrlService. Each bean writes itself as the service's XML
 * and reaches Axis2 through its data source.
 */
public class UrlServiceStub {

    private static final OMFactory factory = OMAbstractFactory.getOMFactory();

    private final ServiceClient serviceClient;

    public UrlServiceStub() throws AxisFault {
        serviceClient = new ServiceClient();
        serviceClient.getOptions().setTo(new EndpointReference("http://localhost:8081/axis2/services/UrlService"));
        // Axis2 cleans up the transport after each call on its own, so callers need not release
        // the connection themselves.
        serviceClient.getOptions().setCallTransportCleanup(true);
    }

    public GetUrlResponse getUrl(GetUrl getUrl) throws RemoteException {
        // The action on the shared options must match the operation of the element sent next, so
        // it is set on every call.
        serviceClient.getOptions().setAction("urn:getUrl");
        // The response keeps the return child's text as it is; no return child, or an empty one,
        // gives a null get_return.
        return new GetUrlResponse(serviceClient.sendReceive(getUrl.getOMElement(GetUrl.MY_QNAME, factory)));
    }

    /**
     * Returns at once; the handler's receiveResultgetUrl or receiveErrorgetUrl is called when the
     * answer arrives.
     */
    public void startgetUrl(GetUrl getUrl, final UrlServiceCallbackHandler callback) throws RemoteException {
        serviceClient.getOptions().setAction("urn:getUrl");
        // The element is built on the caller's thread before the call returns; the answer is
        // handled later through the callback.
        serviceClient.sendReceiveNonBlocking(getUrl.getOMElement(GetUrl.MY_QNAME, factory), new AxisCallback() {
            public void onMessage(MessageContext response) {
                // The callback gets the whole message context, so the getUrlResponse element is
                // taken from the SOAP body and read as in getUrl.
                callback.receiveResultgetUrl(new GetUrlResponse(response.getEnvelope().getBody().getFirstElement()));
            }

            public void onFault(MessageContext fault) {
                // Faults and transport errors both go to receiveErrorgetUrl; a fault arrives as
                // the AxisFault built from the message.
                callback.receiveErrorgetUrl(Utils.getInboundFaultFromMessageContext(fault));
            }

            public void onError(Exception e) {
                callback.receiveErrorgetUrl(e);
            }

            public void onComplete() {
            }
        });
    }

    /**
     * One-way: a fault from the service is thrown, nothing else comes back.
     */
    public void updateUrl(UpdateUrl updateUrl) throws RemoteException {
        serviceClient.getOptions().setAction("urn:updateUrl");
        // sendRobust waits for acceptance or a fault; a fault is thrown as AxisFault, and success
        // returns nothing.
        serviceClient.sendRobust(updateUrl.getOMElement(UpdateUrl.MY_QNAME, factory));
    }

    public static class GetUrl extends ServiceBean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "getUrl");

        private int branch;

        public void setBranch(int param) {
            this.branch = param;
        }

        Object[] children() {
            // The branch number is always sent as decimal text, so a request whose branch was
            // never set sends 0.
            return new Object[] {new QName("branch"), ConverterUtil.convertToString(branch)};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new UrlGetUrlDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class GetUrlResponse extends ServiceBean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "getUrlResponse");

        private final String _return;

        GetUrlResponse(OMElement response) {
            this._return = returnText(response);
        }

        public String get_return() {
            return _return;
        }

        Object[] children() {
            // A null return leaves its element out when the bean is written or pulled.
            return new Object[] {new QName("return"), _return};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new UrlGetUrlResponseDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class UpdateUrl extends ServiceBean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "updateUrl");

        private String url;

        private int branch;

        public void setUrl(String param) {
            this.url = param;
        }

        public void setBranch(int param) {
            this.branch = param;
        }

        Object[] children() {
            // url is written before branch; a null url leaves its element out, while the branch
            // number is always written.
            return new Object[] {new QName("url"), url, new QName("branch"), ConverterUtil.convertToString(branch)};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new UrlUpdateUrlDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }
}
