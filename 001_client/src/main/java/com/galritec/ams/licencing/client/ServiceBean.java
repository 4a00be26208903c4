package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

/**
 * What the licencing stubs' beans share: each lists its children as name and value pairs (a value
 * is text, a nested bean, or null and left out) and is written or read in that form.
 */
abstract class ServiceBean implements ADBBean {

    /** Namespace of the licencing services; child elements are unqualified. */
    static final String NAMESPACE = "http://licencing.ams.galritec.com";

    /**
     * The child elements as name and value pairs; none unless a bean has fields.
     */
    Object[] children() {
        return new Object[0];
    }

    public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
        serialize(parentQName, factory, xmlWriter, false);
    }

    public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException {
        if (parentQName.getNamespaceURI().length() == 0) {
            xmlWriter.writeStartElement(parentQName.getLocalPart());
        } else {
            xmlWriter.writeStartElement("ns1", parentQName.getLocalPart(), parentQName.getNamespaceURI());
            xmlWriter.writeNamespace("ns1", parentQName.getNamespaceURI());
        }
        Object[] children = children();
        for (int i = 0; i < children.length; i += 2) {
            if (children[i + 1] instanceof ADBBean) {
                ((ADBBean) children[i + 1]).serialize((QName) children[i], factory, xmlWriter);
            } else if (children[i + 1] != null) {
                xmlWriter.writeStartElement(((QName) children[i]).getLocalPart());
                xmlWriter.writeCharacters((String) children[i + 1]);
                xmlWriter.writeEndElement();
            }
        }
        xmlWriter.writeEndElement();
    }

    public XMLStreamReader getPullParser(QName qName) {
        return new ADBXMLStreamReaderImpl(qName, children(), new Object[0]);
    }

    /**
     * The element named name that the data source writes when it is asked to.
     */
    static OMElement sourced(OMDataSource dataSource, QName name, OMFactory factory) {
        return factory.createOMElement(dataSource, name.getLocalPart(), name.getNamespaceURI().length() == 0 ? null
                : factory.createOMNamespace(name.getNamespaceURI(), "ns1"));
    }

    /**
     * Text of the child element "return" of a response, or null when it is absent or empty.
     */
    static String returnText(OMElement response) {
        OMElement child = response.getFirstChildWithName(new QName("return"));
        return child == null || child.getText().length() == 0 ? null : child.getText();
    }
}
