/*
 * Reads and stores the URL that a remote service keeps for an agent number. Each method builds a
 * fresh stub and request, and prints rather than throws Axis or remote faults.
 */
package com.galritec.ams.licencing.client;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

public class UrlService {
	
	public static String getUrl(Integer agentNmbr){
		try {
			UrlServiceStub stub = new UrlServiceStub();
			UrlServiceStub.GetUrl getUrl = new UrlServiceStub.GetUrl();
			getUrl.setBranch(agentNmbr);
			
			// make the call
			UrlServiceStub.GetUrlResponse res = stub.getUrl(getUrl);
			
			// now get the response.
					
			return res.get_return();
			
		} catch (AxisFault e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Reached only after a fault was caught, so callers get null instead of an exception.
		return null;
		
	}
	
	public static void updateUrl(String url, Integer agentNmbr){
		try {
			UrlServiceStub stub = new UrlServiceStub();
			UrlServiceStub.UpdateUrl updateUrl = new UrlServiceStub.UpdateUrl();
			updateUrl.setUrl(url);
			updateUrl.setBranch(agentNmbr);

			// make the call
			stub.updateUrl(updateUrl);

		} catch (AxisFault e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} 
			
	}
	
	
	
}
