/*
 * Defers writing the DoBinaryWithDataHandlerResponse bean, keeping the owner and factory from
 * construction and, on serialize, having the owner write itself under the response's MY_QNAME into
 * the supplied MTOM-aware writer.
 */
package com.galritec.ddm.server;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class DoBinaryWithDataHandlerResponseDataSource extends ADBDataSource {
    private final OMFactory factory;

    final FileRecieverStub.DoBinaryWithDataHandlerResponse owner;
    
    /**
     * The factory is not used in this class and is stored only to be passed on to the owner's
     * serialize.
     */
    DoBinaryWithDataHandlerResponseDataSource(FileRecieverStub.DoBinaryWithDataHandlerResponse owner, ADBBean adbBean,
			QName qName, OMFactory factory) {
    	super(adbBean, qName);
    	this.owner = owner;
        this.factory = factory;
	}

	public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        owner.serialize(FileRecieverStub.DoBinaryWithDataHandlerResponse.MY_QNAME,
                      factory,
                      xmlWriter);
    }
}
