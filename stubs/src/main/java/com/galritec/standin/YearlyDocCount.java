/*
 * Stand-in type: a branch's document count for one year, as DocumentCountUpdateService receives it.
 */
package com.galritec.standin;

public class YearlyDocCount {
    private LicencedBranchData branch;
    private int documentCount;
    private int year;

    public LicencedBranchData getBranch() {
        return branch;
    }

    public void setBranch(LicencedBranchData branch) {
        this.branch = branch;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount(int documentCount) {
        this.documentCount = documentCount;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
