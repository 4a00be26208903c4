/*
 * Backs the DoBinaryWithOMResponse element with its bean and writes nothing until serialize, which
 * delegates to the owner's serialize with the response's fixed MY_QNAME, the stored factory and
 * the writer it is given.
 */
package com.galritec.ddm.server;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class DoBinaryWithOMResponseDataSource extends ADBDataSource {
    private final OMFactory factory;

    final FileRecieverStub.DoBinaryWithOMResponse owner;

    DoBinaryWithOMResponseDataSource(FileRecieverStub.DoBinaryWithOMResponse owner, ADBBean adbBean,
			QName qName, OMFactory factory) {
		super(adbBean, qName);
        this.owner = owner;
        this.factory = factory;

	}

	/**
	 * The element name comes from MY_QNAME, so the qName given to the constructor does not affect
	 * what this method writes.
	 */
	public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        owner.serialize(FileRecieverStub.DoBinaryWithOMResponse.MY_QNAME,
                      factory,
                      xmlWriter);
    }
}
