package com.galritec.ddm.server;

import com.galritec.standin.StandIns;
import com.galritec.util.DateUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import junit.framework.TestCase;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.OMText;
import org.apache.axis2.AxisFault;
import org.apache.axis2.databinding.ADBBean;

/**
 * test case for Axis2 Web Service.
 */
public class FileRecieverTest extends TestCase{

    /** What the callbacks received: a response, or the error they were told of. */
    private final BlockingQueue<Object> callbackResults = new LinkedBlockingQueue<Object>();

    /**
     * Waits for the callback of a start call and fails the test here, on its own thread, if the
     * callback reported an error or never came.
     */
    private void assertCallbackResult() throws InterruptedException {
        Object result = callbackResults.poll(30, TimeUnit.SECONDS);
        assertNotNull("no callback", result);
        assertFalse(result.toString(), result instanceof Exception);
    }

    /**
     * Starts the stand-in server and makes the file that testdoBinaryWithDataHandler sends.
     */
    protected void setUp() throws Exception {
        StandIns.start();
        File file = new File("F:/11Atemp/1111 Agent Databases/Agent01/new 22.txt");
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write("A file sent by FileRecieverTest.");
        writer.close();
    }

    /**
     * Blocking upload of a real file, timed by the two printed timestamps. The file must exist at
     * this path, or reading it during the call fails.
     */
    public void testdoBinaryWithDataHandler() throws java.lang.Exception{

        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));
        com.galritec.ddm.server.FileRecieverStub stub =
                    new com.galritec.ddm.server.FileRecieverStub();

         // getTestObject returns an empty bean, so only the data field set below is filled.
         com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler doBinaryWithDataHandler12=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler.class);

              javax.activation.DataHandler dh = new DataHandler(new FileDataSource("F:/11Atemp/1111 Agent Databases/Agent01/new 22.txt"));
        doBinaryWithDataHandler12.setData(dh);
              // Passes on any non-null response; its content is not checked.
              assertNotNull(stub.doBinaryWithDataHandler(doBinaryWithDataHandler12));

        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));
    }

     /**
      * The start call returns at once; the test then waits for the callback.
      */
     public void testStartdoBinaryWithDataHandler() throws java.lang.Exception{
      com.galritec.ddm.server.FileRecieverStub stub = new com.galritec.ddm.server.FileRecieverStub();
            

             com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler doBinaryWithDataHandler12=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandler.class);

            stub.startdoBinaryWithDataHandler(doBinaryWithDataHandler12,
                  new tempCallbackN65548());
            assertCallbackResult();

    }

    /**
     * Hands the result or the reported error to the test that waits for it.
     */
    private class tempCallbackN65548  extends com.galritec.ddm.server.FileRecieverCallbackHandler{
        public tempCallbackN65548(){
            super(null);
        }

        public void receiveResultdoBinaryWithDataHandler(
                                com.galritec.ddm.server.FileRecieverStub.DoBinaryWithDataHandlerResponse result
                                    ) {
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithDataHandler(java.lang.Exception e) {
            callbackResults.add(e);
        }

    }
      

    public void testdoBinaryWithOM() throws java.lang.Exception{
      com.galritec.ddm.server.FileRecieverStub stub =
                    new com.galritec.ddm.server.FileRecieverStub();

         com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM doBinaryWithOM14=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM.class);

              
         OMFactory fac = OMAbstractFactory.getOMFactory();
      OMNamespace ns = fac.createOMNamespace("urn://fakenamespace", "ns");
        OMElement ele = fac.createOMElement("response", ns);
        ele.setText("Image Saved");
              // The request bean is sent exactly as created, with no fields set.
              assertNotNull(stub.doBinaryWithOM(doBinaryWithOM14));
                  

    }
    /**
     * Looks for fileName and image child elements and answers with a fixed "Image Saved" element.
     * It throws AxisFault when either child is absent.
     */
    public OMElement mtomSample(OMElement element) throws Exception {
    OMElement _fileNameEle = null;
    OMElement _imageElement = null;

    Iterator _iterator = element.getChildElements();
    while (_iterator.hasNext()) {
      OMElement _ele = (OMElement) _iterator.next();
      // Matching ignores case, so "FileName" also counts; when a name repeats, the later element
      // replaces the earlier.
      if (_ele.getLocalName().equalsIgnoreCase("fileName")) {
        _fileNameEle = _ele;
      }
      if (_ele.getLocalName().equalsIgnoreCase("image")) {
        _imageElement = _ele;
      }
    }

    if (_fileNameEle == null || _imageElement == null) {
      throw new AxisFault("Either Image or FileName is null");
    } else {
      // Throws ClassCastException unless the first child of image is a text node; an image element
      // with no children gives null.
      OMText binaryNode = (OMText) _imageElement.getFirstOMChild();
      _fileNameEle.getText();

      /* creating and returning the response OMElement */
      OMFactory fac = OMAbstractFactory.getOMFactory();
      OMNamespace ns = fac.createOMNamespace("urn://fakenamespace", "ns");
      OMElement ele = fac.createOMElement("response", ns);
      ele.setText("Image Saved");
      return ele;
    }
}     
        
     public void testStartdoBinaryWithOM() throws java.lang.Exception{
      com.galritec.ddm.server.FileRecieverStub stub = new com.galritec.ddm.server.FileRecieverStub();
            

             com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM doBinaryWithOM14=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOM.class);

            stub.startdoBinaryWithOM(doBinaryWithOM14,
                  new tempCallbackN65586());
            assertCallbackResult();

    }

    private class tempCallbackN65586  extends com.galritec.ddm.server.FileRecieverCallbackHandler{
        public tempCallbackN65586(){
            super(null);
        }

        public void receiveResultdoBinaryWithOM(
                                com.galritec.ddm.server.FileRecieverStub.DoBinaryWithOMResponse result
                                    ) {
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithOM(java.lang.Exception e) {
            callbackResults.add(e);
        }

    }
      

    public void testdoBinaryWithByteArray() throws java.lang.Exception{
      com.galritec.ddm.server.FileRecieverStub stub =
                    new com.galritec.ddm.server.FileRecieverStub();

         com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray doBinaryWithByteArray16=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray.class);
              // The bean carries no payload, so this only checks that the service answers an empty
              // request.
              assertNotNull(stub.doBinaryWithByteArray(doBinaryWithByteArray16));
                  

    }
      

     public void testStartdoBinaryWithByteArray() throws java.lang.Exception{
      com.galritec.ddm.server.FileRecieverStub stub = new com.galritec.ddm.server.FileRecieverStub();
            

             com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray doBinaryWithByteArray16=
                                                        (com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray)getTestObject(com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArray.class);

            stub.startdoBinaryWithByteArray(doBinaryWithByteArray16,
                  new tempCallbackN65624());
            assertCallbackResult();

    }

    private class tempCallbackN65624  extends com.galritec.ddm.server.FileRecieverCallbackHandler{
        public tempCallbackN65624(){
            super(null);
        }

        public void receiveResultdoBinaryWithByteArray(
                                com.galritec.ddm.server.FileRecieverStub.DoBinaryWithByteArrayResponse result
                                    ) {
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithByteArray(java.lang.Exception e) {
            callbackResults.add(e);
        }

    }


    /**
     * Creates an empty request bean of the given type.
     */
    public  ADBBean getTestObject(Class type) throws java.lang.Exception{
        // type must implement ADBBean and have an accessible no-argument constructor, or
        // newInstance or the cast throws.
        return (ADBBean) type.newInstance();
    }
        
    }
