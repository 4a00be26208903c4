package com.galritec.ams.licencing.client;

/**
 *  DocumentCountUpdateServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class DocumentCountUpdateServiceCallbackHandler{



    /**
     * Null when the no-argument constructor is used; subclasses can read it directly as well as
     * through getClientData().
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public DocumentCountUpdateServiceCallbackHandler(Object clientData){
        // Stored by reference as given, null included.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public DocumentCountUpdateServiceCallbackHandler(){
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        return clientData;
     }

        
}
