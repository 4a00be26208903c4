/*
 * Asks the remote expiry-date service, via LicencingService, when a sample branch's licence
 * expires, and prints that date.
 */
package com.galritec.ams.licencing.client;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExpiryDateUpdaterTest {
	public static void main(String[] args){

		ExpiryDateServiceStub.LicencedBranchData branch = new ExpiryDateServiceStub.LicencedBranchData();
		branch.setAgentNmbr(111);
		branch.setBranchAlias("Sample Sample Sample branch!");
		branch.setBranchName("MMMMMMMMM");
		branch.setSvnVersion("Release 0.0");
		
		Date returnDate = LicencingService.getUpdatedLicencing(branch);
		// The pattern prints a four-digit year, two-digit month and two-digit day, separated by
		// dots.
		DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		String response = "Agent Number: " + branch.getAgentNmbr() + " expires on " + format.format(returnDate);
		System.out.println(response);
	}
}
