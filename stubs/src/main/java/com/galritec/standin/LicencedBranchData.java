/*
 * Stand-in type: a branch as the licencing stand-in services receive it.
 */
package com.galritec.standin;

public class LicencedBranchData {
    private int agentNmbr;
    private String branchAlias;
    private String branchName;
    private String svnVersion;

    public int getAgentNmbr() {
        return agentNmbr;
    }

    public void setAgentNmbr(int agentNmbr) {
        this.agentNmbr = agentNmbr;
    }

    public String getBranchAlias() {
        return branchAlias;
    }

    public void setBranchAlias(String branchAlias) {
        this.branchAlias = branchAlias;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getSvnVersion() {
        return svnVersion;
    }

    public void setSvnVersion(String svnVersion) {
        this.svnVersion = svnVersion;
    }
}
