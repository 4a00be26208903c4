package com.galritec.ams.licencing.client;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.axis2.AxisFault;

public class LicencingService {
	/*
	 * Sends the populated LicencedBranchData struct to the Licencing service and returns
	 * the expiry date it reports, or null if the call fails.
	 * 
	 */
	public static Date getUpdatedLicencing(ExpiryDateServiceStub.LicencedBranchData licencedBranchData) {
		// Stays null unless the call returns, so callers must expect null after any AxisFault or
		// RemoteException.
		Date returnedDate = null;
		try {
			ExpiryDateServiceStub stub = new ExpiryDateServiceStub();
			ExpiryDateServiceStub.GetExpiryDate getExpiryDate = new ExpiryDateServiceStub.GetExpiryDate();
			getExpiryDate.setRemoteBranchData(licencedBranchData);
			
			// make the call
			ExpiryDateServiceStub.GetExpiryDateResponse res = stub.getExpiryDate(getExpiryDate);
			
			// now get the response
			DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
						
			returnedDate = res.get_return().getTime();
			

		} catch (AxisFault e) {
			// AxisFault is a RemoteException, so it must be caught first. Both handlers only
			// print, and the caller sees just the null result.
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return returnedDate;
	}
}
