/*
 * Backs the DoBinaryWithOM request element with its bean so the XML is written only on serialize,
 * which forwards to the owner's serialize using the fixed DoBinaryWithOM.MY_QNAME and the factory
 * captured at construction.
 */
package com.galritec.ddm.server;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class DoBinaryWithOMDataSource extends ADBDataSource {
    private final OMFactory factory;

    final FileRecieverStub.DoBinaryWithOM owner;

    /**
     * A null owner would make serialize throw a NullPointerException, and the factory is passed
     * through without any check.
     */
    DoBinaryWithOMDataSource(FileRecieverStub.DoBinaryWithOM owner, ADBBean adbBean,
			QName qName, OMFactory factory) {
		super(adbBean, qName);
        this.owner = owner;
        this.factory = factory;
	}

	public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        owner.serialize(FileRecieverStub.DoBinaryWithOM.MY_QNAME,
                      factory,
                      xmlWriter);
    }
}
