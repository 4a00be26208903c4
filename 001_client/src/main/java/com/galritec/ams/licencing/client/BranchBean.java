package com.galritec.ams.licencing.client;

import javax.xml.namespace.QName;

import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * The fields of a licenced branch, which the ExpiryDate and DocumentCount stubs each send as a
 * LicencedBranchData type of their own.
 */
abstract class BranchBean extends ServiceBean {
    private int agentNmbr;

    private String branchAlias;

    private String branchName;

    private String svnVersion;

    public int getAgentNmbr() {
        return agentNmbr;
    }

    public void setAgentNmbr(int param) {
        this.agentNmbr = param;
    }

    public void setBranchAlias(String param) {
        this.branchAlias = param;
    }

    public void setBranchName(String param) {
        this.branchName = param;
    }

    public void setSvnVersion(String param) {
        this.svnVersion = param;
    }

    Object[] children() {
        return new Object[] {new QName("agentNmbr"), ConverterUtil.convertToString(agentNmbr), new QName("branchAlias"),
                branchAlias, new QName("branchName"), branchName, new QName("svnVersion"), svnVersion};
    }
}
