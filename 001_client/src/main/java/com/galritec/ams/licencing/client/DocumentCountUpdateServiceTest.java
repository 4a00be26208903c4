/*
 * Builds a sample branch and its yearly document count, then sends them to the remote
 * document-count update service through YearlyDocumentCountService.
 */
package com.galritec.ams.licencing.client;

public class DocumentCountUpdateServiceTest {

	public static void main(String[] args) {
		
		DocumentCountUpdateServiceStub.LicencedBranchData branch = new DocumentCountUpdateServiceStub.LicencedBranchData();
		branch.setAgentNmbr(111);
		branch.setBranchAlias("Sample Sample Sample branch!");
		branch.setBranchName("MMMM");
		branch.setSvnVersion("Release 222");
		
		DocumentCountUpdateServiceStub.YearlyDocCount yearlyDocCount = new DocumentCountUpdateServiceStub.YearlyDocCount();
		yearlyDocCount.setBranch(branch);
		yearlyDocCount.setDocumentCount(234464376);
		yearlyDocCount.setYear(1999);
		
		// Remote faults are printed inside that call rather than thrown, so main exits normally
		// either way.
		YearlyDocumentCountService.updateYearlyDocumentCount(yearlyDocCount);
	}

}
