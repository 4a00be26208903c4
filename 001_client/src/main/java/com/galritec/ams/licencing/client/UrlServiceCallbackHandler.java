package com.galritec.ams.licencing.client;

/**
 *  UrlServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class UrlServiceCallbackHandler{



    /**
     * Holds the object passed to the constructor, or null from the no-argument one. The receive
     * methods below are empty, so getUrl results and errors go unhandled unless a subclass
     * overrides them.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public UrlServiceCallbackHandler(Object clientData){
        // Stored by reference as given, null allowed.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public UrlServiceCallbackHandler(){
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        return clientData;
     }

        
           /**
            * auto generated Axis2 call back method for getUrl method
            * override this method for handling normal response from getUrl operation
            */
           public void receiveResultgetUrl(
                    UrlServiceStub.GetUrlResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from getUrl operation
           */
            public void receiveErrorgetUrl(Exception e) {
            }
                


}
