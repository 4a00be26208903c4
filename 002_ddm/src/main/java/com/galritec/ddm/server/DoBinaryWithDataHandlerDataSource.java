/*
 * Defers writing the DoBinaryWithDataHandler request bean: serialize calls the owner's serialize
 * with DoBinaryWithDataHandler.MY_QNAME, the stored factory and the given writer, so the element
 * is produced only when output is requested.
 */
package com.galritec.ddm.server;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class DoBinaryWithDataHandlerDataSource extends ADBDataSource {
    private final OMFactory factory;

    final FileRecieverStub.DoBinaryWithDataHandler owner;
    
    DoBinaryWithDataHandlerDataSource(FileRecieverStub.DoBinaryWithDataHandler owner, ADBBean adbBean,
			QName qName, OMFactory factory) {
    	super(adbBean, qName);
    	this.owner = owner;
        this.factory = factory;
	}

	/**
	 * Any XMLStreamException from the owner's serialize reaches the caller unchanged.
	 */
	public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        owner.serialize(FileRecieverStub.DoBinaryWithDataHandler.MY_QNAME,
                      factory,
                      xmlWriter);
    }
}
