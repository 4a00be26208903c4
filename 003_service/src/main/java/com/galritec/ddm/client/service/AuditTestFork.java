/*
 * Runs five threads at once, and each files one automatic, successful audit record for its own
 * agent number after a random delay. The records therefore reach the service concurrently and in
 * no fixed order. Each thread builds its record in run and hands it to AuditService.
 */
package com.galritec.ddm.client.service;

import com.galritec.util.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AuditTestFork extends Thread {
    private int value = 0;

    public AuditTestFork(int value) {
        this.value = value;
    }

    /**
     * Starts five forks, agents 1 to 5, and ends once each has filed its log.
     */
    public static void main(String[] args) throws InterruptedException {
        AuditTestFork[] forks = new AuditTestFork[5];
        for (int i = 0; i < forks.length; i++) {
            forks[i] = new AuditTestFork(i + 1);
            forks[i].start();
        }
        for (int i = 0; i < forks.length; i++) {
            forks[i].join();
        }
    }
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try {
            // Waits 0 to just under 10,000 ms; for example, a random value of 0.42 gives 4200 ms.
            // An interrupt only cuts the wait short.
            sleep((int) (Math.random() * 10000));
        } catch (Exception ex) {
        }

        AuditServiceStub.AuditLog auditLog = new AuditServiceStub.AuditLog();
        auditLog.setAgentNmbr(value);
        auditLog.setAutomatic(true);
        auditLog.setDdmVersion("45");

        Calendar cal1 = new GregorianCalendar();
        // The start and end times span the whole of 1991, while the log time is the current date.
        cal1.setTime(DateUtil.getFirstDateOfYear(1991));
        auditLog.setStartTime(cal1);

        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(DateUtil.getLastDateOfYear(1991));
        auditLog.setEndTime(cal2);
        
        Calendar cal3 = new GregorianCalendar();
        cal3.setTime(DateUtil.getCurrentDate());
        auditLog.setLogTime(cal3);
        
        auditLog.setErrorMessage("No Error");

        auditLog.setSuccess(true);
        auditLog.setUserCode("**2V");
        AuditService.fileAuditLog(auditLog);
    }
}
