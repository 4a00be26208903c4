/*
 * Sends a yearly document count to the remote update service, wrapping it in a fresh request on a
 * new stub each call.
 */
package com.galritec.ams.licencing.client;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

public class YearlyDocumentCountService {
	
	public static void updateYearlyDocumentCount(DocumentCountUpdateServiceStub.YearlyDocCount yearlyDocCount){
		try {
			DocumentCountUpdateServiceStub stub = new DocumentCountUpdateServiceStub();
			DocumentCountUpdateServiceStub.UpdateDocumentCount updateDocumentCount = new DocumentCountUpdateServiceStub.UpdateDocumentCount();
			updateDocumentCount.setYearlyDocCount(yearlyDocCount);
			stub.updateDocumentCount(updateDocumentCount);
				
		} catch (AxisFault e) {
			// Faults are printed, not rethrown, so callers cannot tell the update failed.
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
	}

}
