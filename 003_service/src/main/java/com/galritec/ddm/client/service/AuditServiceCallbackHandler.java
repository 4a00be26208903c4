package com.galritec.ddm.client.service;

/**
 * Base for non-blocking call callbacks; clientData is whatever the caller passed in, or null when
 * the no-argument constructor is used.
 */
public abstract class AuditServiceCallbackHandler{
    protected Object clientData;

    /**
    * User can pass in any object that needs to be accessed once the NonBlocking
    * Web service call is finished and appropriate method of this CallBack is called.
    * @param clientData Object mechanism by which the user can pass in user data
    * that will be avilable at the time this callback is called.
    */
    public AuditServiceCallbackHandler(Object clientData){
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public AuditServiceCallbackHandler(){
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        // Returns the object given at construction, unchanged.
        return clientData;
     }

            
}
