package com.galritec.ddm.server;

/**
 *  FileRecieverCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class FileRecieverCallbackHandler {



    /**
     * Opaque caller value; this class only stores and returns it. Every receive method defaults to
     * an empty body, so a subclass overrides just the operations it starts, and an error nobody
     * overrides is dropped silently.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public FileRecieverCallbackHandler(Object clientData){
        // No copy is made, so the callback sees the caller's object including later changes.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public FileRecieverCallbackHandler(){
        // Same as passing null, so getClientData returns null.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        return clientData;
     }

    /**
     * Called with the result of doBinaryWithDataHandler.
     */
    public void receiveResultdoBinaryWithDataHandler(
                    FileRecieverStub.DoBinaryWithDataHandlerResponse result) {
    }

    /**
     * Called when doBinaryWithDataHandler fails.
     */
    public void receiveErrordoBinaryWithDataHandler(Exception e) {
    }

    /**
     * Called with the result of doBinaryWithOM.
     */
    public void receiveResultdoBinaryWithOM(
                    FileRecieverStub.DoBinaryWithOMResponse result) {
    }

    /**
     * Called when doBinaryWithOM fails.
     */
    public void receiveErrordoBinaryWithOM(Exception e) {
    }

    /**
     * Called with the result of doBinaryWithByteArray.
     */
    public void receiveResultdoBinaryWithByteArray(
                    FileRecieverStub.DoBinaryWithByteArrayResponse result) {
    }

    /**
     * Called when doBinaryWithByteArray fails.
     */
    public void receiveErrordoBinaryWithByteArray(Exception e) {
    }
}
