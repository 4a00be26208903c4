/*
 * Stand-in type: an audit log as the DDM stand-in's AuditService receives it.
 */
package com.galritec.standin;

import java.util.Calendar;

public class AuditLog {
    private int agentNmbr;
    private boolean automatic;
    private String ddmVersion;
    private Calendar startTime;
    private Calendar endTime;
    private Calendar logTime;
    private String errorMessage;
    private boolean success;
    private String userCode;

    public int getAgentNmbr() {
        return agentNmbr;
    }

    public void setAgentNmbr(int agentNmbr) {
        this.agentNmbr = agentNmbr;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public String getDdmVersion() {
        return ddmVersion;
    }

    public void setDdmVersion(String ddmVersion) {
        this.ddmVersion = ddmVersion;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public Calendar getLogTime() {
        return logTime;
    }

    public void setLogTime(Calendar logTime) {
        this.logTime = logTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
