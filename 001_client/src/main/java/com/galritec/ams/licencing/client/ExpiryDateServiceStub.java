/*
 * Asks the licencing server for the expiry date of a branch's licence, either blocking or with a
 * callback. A caller puts a LicencedBranchData into GetExpiryDate; getExpiryDate sends it and
 * builds a GetExpiryDateResponse from the answer's body element, while startgetExpiryDate hands
 * that response, or the error, to an ExpiryDateServiceCallbackHandler later. A refused licence is
 * not an answer but a fault, so it surfaces as an exception in both forms. Beans are written
 * through the name and value lists that ServiceBean reads, and the single ServiceClient's options
 * carry the action for each send.
 */
package com.galritec.ams.licencing.client;

import java.rmi.RemoteException;
import java.util.Calendar;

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
 * Client stub of the licencing server's ExpiryDateService, the licence check. Each bean writes
 * itself as the service's XML and reaches Axis2 through its data source.
 */
public class ExpiryDateServiceStub {

    private static final OMFactory factory = OMAbstractFactory.getOMFactory();

    private final ServiceClient serviceClient;

    public ExpiryDateServiceStub() throws AxisFault {
        serviceClient = new ServiceClient();
        serviceClient.getOptions().setTo(new EndpointReference("http://localhost:8081/axis2/services/ExpiryDateService"));
        // Axis2 cleans up the transport after each call on its own, so callers need not release
        // the connection themselves.
        serviceClient.getOptions().setCallTransportCleanup(true);
    }

    /**
     * A refusal by the service comes back as the thrown AxisFault.
     */
    public GetExpiryDateResponse getExpiryDate(GetExpiryDate getExpiryDate) throws RemoteException {
        // The action is set on the shared options right before the send, so it names this
        // operation even after another call changed it.
        serviceClient.getOptions().setAction("urn:getExpiryDate");
        // sendReceive returns the response's body element; the response bean reads its return
        // child from that element.
        return new GetExpiryDateResponse(serviceClient.sendReceive(getExpiryDate.getOMElement(GetExpiryDate.MY_QNAME, factory)));
    }

    /**
     * Returns at once; the handler's receiveResultgetExpiryDate or receiveErrorgetExpiryDate is
     * called when the answer arrives.
     */
    public void startgetExpiryDate(GetExpiryDate getExpiryDate, final ExpiryDateServiceCallbackHandler callback)
            throws RemoteException {
        serviceClient.getOptions().setAction("urn:getExpiryDate");
        // The element is built before sending, on the caller's thread; only the answer is handled
        // later through the callback.
        serviceClient.sendReceiveNonBlocking(getExpiryDate.getOMElement(GetExpiryDate.MY_QNAME, factory), new AxisCallback() {
            public void onMessage(MessageContext response) {
                // The callback gets the whole message context rather than the element, so the
                // answer element is taken from the SOAP body here.
                callback.receiveResultgetExpiryDate(new GetExpiryDateResponse(response.getEnvelope().getBody().getFirstElement()));
            }

            public void onFault(MessageContext fault) {
                // A SOAP fault, such as a refused licence, is turned into an AxisFault and
                // reported through the same error method as transport errors.
                callback.receiveErrorgetExpiryDate(Utils.getInboundFaultFromMessageContext(fault));
            }

            public void onError(Exception e) {
                callback.receiveErrorgetExpiryDate(e);
            }

            // Nothing is left to do here, since onMessage, onFault or onError has already told the
            // handler.
            public void onComplete() {
            }
        });
    }

    public static class LicencedBranchData extends BranchBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // Uses the name it is given, because it is written nested under a parent's child name
            // such as remoteBranchData.
            return sourced(new ExpiryDateLicencedBranchDataDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class ContactInfo extends ServiceBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new ExpiryDateContactInfoDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class Serializable extends ServiceBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new ExpiryDateSerializableDataSource(this, this, parentQName, factory), parentQName, factory);
        }
    }

    public static class GetExpiryDate extends ServiceBean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "getExpiryDate");

        private LicencedBranchData remoteBranchData;

        public void setRemoteBranchData(LicencedBranchData param) {
            this.remoteBranchData = param;
        }

        Object[] children() {
            return new Object[] {new QName("remoteBranchData"), remoteBranchData};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // The top-level request always carries MY_QNAME, whatever name is passed in, so the
            // service receives its getExpiryDate operation element.
            return sourced(new ExpiryDateGetExpiryDateDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }

    public static class GetExpiryDateResponse extends ServiceBean {
        public static final QName MY_QNAME = new QName(NAMESPACE, "getExpiryDateResponse");

        private final Calendar _return;

        GetExpiryDateResponse(OMElement response) {
            String text = returnText(response);
            // An absent or empty return element, for example an empty return tag, gives a null
            // date; any other text is parsed as an xsd:dateTime into a Calendar.
            this._return = text == null ? null : ConverterUtil.convertToDateTime(text);
        }

        public Calendar get_return() {
            return _return;
        }

        Object[] children() {
            // Turns the date back into dateTime text so the bean can be written or pulled; a null
            // date leaves the return element out.
            return new Object[] {new QName("return"), _return == null ? null : ConverterUtil.convertToString(_return)};
        }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return sourced(new ExpiryDateGetExpiryDateResponseDataSource(this, this, MY_QNAME, factory), MY_QNAME, factory);
        }
    }
}
