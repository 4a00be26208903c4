/*
 * Exercises the generated client stub for three binary-upload operations, each once as a blocking
 * call and once as a start call with a callback. JUnit 3 runs setUp before every test, so
 * StandIns.start() is called and the upload file is rewritten each time. The callbacks of the
 * start tests only push the response or exception onto callbackResults, and assertCallbackResult
 * pulls it on the test thread. Request beans come from getTestObject and stay empty unless a test
 * fills them.
 */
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
        // poll returns null once 30 seconds pass with nothing queued, which assertNotNull turns
        // into a failure; JUnit 3 builds a new test instance per method, so the queue starts empty
        // in each test.
        Object result = callbackResults.poll(30, TimeUnit.SECONDS);
        assertNotNull("no callback", result);
        // An Exception in the queue came from a receiveError method, and its toString becomes the
        // failure message so the cause shows in the report.
        assertFalse(result.toString(), result instanceof Exception);
    }

    /**
     * Starts the stand-in server and makes the file that testdoBinaryWithDataHandler sends.
     */
    protected void setUp() throws Exception {
        StandIns.start();
        // The DataHandler in testdoBinaryWithDataHandler reads this same path back, so the two
        // paths must change together.
        File file = new File("F:/11Atemp/1111 Agent Databases/Agent01/new 22.txt");
        // mkdirs creates any missing parent folders; its false result when they already exist is
        // ignored, and a real failure surfaces as an exception from FileWriter.
        file.getParentFile().mkdirs();
        // FileWriter truncates an existing file, so every run sends the same short text, written
        // in the platform default charset.
        FileWriter writer = new FileWriter(file);
        writer.write("A file sent by FileRecieverTest.");
        writer.close();
    }

    public void testdoBinaryWithDataHandler() throws Exception{

        // The timestamps printed before and after bracket the blocking call, so its duration can
        // be read from the console.
        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));
        FileRecieverStub stub =
                    new FileRecieverStub();

         FileRecieverStub.DoBinaryWithDataHandler doBinaryWithDataHandler=
                                                        (FileRecieverStub.DoBinaryWithDataHandler)getTestObject(FileRecieverStub.DoBinaryWithDataHandler.class);

              DataHandler dh = new DataHandler(new FileDataSource("F:/11Atemp/1111 Agent Databases/Agent01/new 22.txt"));
        doBinaryWithDataHandler.setData(dh);
              // Only this test sets data on its request; the others send beans with every field
              // unset, and the response content is not checked beyond being non-null.
              assertNotNull(stub.doBinaryWithDataHandler(doBinaryWithDataHandler));

        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));
    }

     /**
      * The start call returns at once; the test then waits for the callback.
      */
     public void testStartdoBinaryWithDataHandler() throws Exception{
      FileRecieverStub stub = new FileRecieverStub();
            

             FileRecieverStub.DoBinaryWithDataHandler doBinaryWithDataHandler=
                                                        (FileRecieverStub.DoBinaryWithDataHandler)getTestObject(FileRecieverStub.DoBinaryWithDataHandler.class);

            // The start call returns before any response arrives, and the outcome reaches
            // callbackResults through the callback; the request bean here is empty.
            stub.startdoBinaryWithDataHandler(doBinaryWithDataHandler,
                  new DoBinaryWithDataHandlerCallback());
            assertCallbackResult();

    }

    /**
     * Hands the result or the reported error to the test that waits for it.
     */
    private class DoBinaryWithDataHandlerCallback  extends FileRecieverCallbackHandler{
        public DoBinaryWithDataHandlerCallback(){
            // No client data is passed because the callback reaches the test's queue directly as
            // an inner class.
            super(null);
        }

        public void receiveResultdoBinaryWithDataHandler(
                                FileRecieverStub.DoBinaryWithDataHandlerResponse result
                                    ) {
            // Queuing instead of asserting keeps failures off the callback thread, where a thrown
            // assertion would not reach the JUnit runner; the unbounded queue never blocks on add.
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithDataHandler(Exception e) {
            callbackResults.add(e);
        }

    }
      

    public void testdoBinaryWithOM() throws Exception{
      FileRecieverStub stub =
                    new FileRecieverStub();

         FileRecieverStub.DoBinaryWithOM doBinaryWithOM=
                                                        (FileRecieverStub.DoBinaryWithOM)getTestObject(FileRecieverStub.DoBinaryWithOM.class);

              assertNotNull(stub.doBinaryWithOM(doBinaryWithOM));
                  

    }
    /**
     * Reads a request element with fileName and image children and either throws or answers with a
     * new element whose text is Image Saved.
     */
    public OMElement mtomSample(OMElement element) throws Exception {
    OMElement _fileNameEle = null;
    OMElement _imageElement = null;

    Iterator _iterator = element.getChildElements();
    while (_iterator.hasNext()) {
      OMElement _ele = (OMElement) _iterator.next();
      // Names match ignoring case, and when a name appears more than once the last such child
      // wins.
      if (_ele.getLocalName().equalsIgnoreCase("fileName")) {
        _fileNameEle = _ele;
      }
      if (_ele.getLocalName().equalsIgnoreCase("image")) {
        _imageElement = _ele;
      }
    }

    // If either child is missing the request is rejected with an AxisFault before any response
    // element is built.
    if (_fileNameEle == null || _imageElement == null) {
      throw new AxisFault("Either Image or FileName is null");
    } else {
      // Expects the image element's first child node to be a text node holding the binary content;
      // any other node type raises ClassCastException.
      OMText binaryNode = (OMText) _imageElement.getFirstOMChild();
      _fileNameEle.getText();

      /* creating and returning the response OMElement */
      OMFactory fac = OMAbstractFactory.getOMFactory();
      OMNamespace ns = fac.createOMNamespace("urn://fakenamespace", "ns");
      // The response is a new element named response, qualified by a namespace with prefix ns.
      OMElement ele = fac.createOMElement("response", ns);
      ele.setText("Image Saved");
      return ele;
    }
}     
        
     public void testStartdoBinaryWithOM() throws Exception{
      FileRecieverStub stub = new FileRecieverStub();
            

             FileRecieverStub.DoBinaryWithOM doBinaryWithOM=
                                                        (FileRecieverStub.DoBinaryWithOM)getTestObject(FileRecieverStub.DoBinaryWithOM.class);

            stub.startdoBinaryWithOM(doBinaryWithOM,
                  new DoBinaryWithOMCallback());
            assertCallbackResult();

    }

    private class DoBinaryWithOMCallback  extends FileRecieverCallbackHandler{
        public DoBinaryWithOMCallback(){
            super(null);
        }

        public void receiveResultdoBinaryWithOM(
                                FileRecieverStub.DoBinaryWithOMResponse result
                                    ) {
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithOM(Exception e) {
            callbackResults.add(e);
        }

    }
      

    public void testdoBinaryWithByteArray() throws Exception{
      FileRecieverStub stub =
                    new FileRecieverStub();

         FileRecieverStub.DoBinaryWithByteArray doBinaryWithByteArray=
                                                        (FileRecieverStub.DoBinaryWithByteArray)getTestObject(FileRecieverStub.DoBinaryWithByteArray.class);
              assertNotNull(stub.doBinaryWithByteArray(doBinaryWithByteArray));
                  

    }
      

     public void testStartdoBinaryWithByteArray() throws Exception{
      FileRecieverStub stub = new FileRecieverStub();
            

             FileRecieverStub.DoBinaryWithByteArray doBinaryWithByteArray=
                                                        (FileRecieverStub.DoBinaryWithByteArray)getTestObject(FileRecieverStub.DoBinaryWithByteArray.class);

            stub.startdoBinaryWithByteArray(doBinaryWithByteArray,
                  new DoBinaryWithByteArrayCallback());
            assertCallbackResult();

    }

    private class DoBinaryWithByteArrayCallback  extends FileRecieverCallbackHandler{
        public DoBinaryWithByteArrayCallback(){
            super(null);
        }

        public void receiveResultdoBinaryWithByteArray(
                                FileRecieverStub.DoBinaryWithByteArrayResponse result
                                    ) {
            callbackResults.add(result);
            }

        public void receiveErrordoBinaryWithByteArray(Exception e) {
            callbackResults.add(e);
        }

    }


    /**
     * Creates an empty request bean of the given type.
     */
    public  ADBBean getTestObject(Class type) throws Exception{
        // newInstance needs an accessible no-argument constructor and the cast needs an ADBBean
        // type; either failure ends the calling test with an exception, and the bean comes back
        // with no fields set.
        return (ADBBean) type.newInstance();
    }
        
    }
