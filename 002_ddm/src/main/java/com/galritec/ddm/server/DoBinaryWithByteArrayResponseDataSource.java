/*
 * Writes the DoBinaryWithByteArrayResponse bean as XML on demand, holding the bean and its factory
 * until serialize passes them, with the response's fixed element name, back to the bean's own
 * serialize method.
 */
package com.galritec.ddm.server;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class DoBinaryWithByteArrayResponseDataSource extends ADBDataSource {
    private final OMFactory factory;

    final FileRecieverStub.DoBinaryWithByteArrayResponse owner;
    
    /**
     * The owner supplies the writing logic, while the separate adbBean and qName go only to the
     * superclass.
     */
    DoBinaryWithByteArrayResponseDataSource(
    		FileRecieverStub.DoBinaryWithByteArrayResponse owner, ADBBean adbBean,
			QName qName, OMFactory factory) {
    	super(adbBean, qName);
    	this.owner = owner;
    	this.factory = factory;
	}

	public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        owner.serialize(FileRecieverStub.DoBinaryWithByteArrayResponse.MY_QNAME,
                      factory,
                      xmlWriter);
    }
}
