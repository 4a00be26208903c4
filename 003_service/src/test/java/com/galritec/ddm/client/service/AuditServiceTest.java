/*
 * Files one audit record through the client AuditService and checks that the AuditService in
 * com.galritec.standin, started by StandIns.start(), received every field unchanged. Data goes
 * from the AuditServiceStub.AuditLog built here, through fileAuditLog, into the receiving side's
 * static logs list, which the test then reads directly.
 */
package com.galritec.ddm.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galritec.standin.AuditLog;
import com.galritec.standin.StandIns;

public class AuditServiceTest {

    /**
     * Runs once before any test in the class, so the receiving service is listening before
     * fileAuditLog is called.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void filedLogReachesTheService() {
        AuditServiceStub.AuditLog auditLog = new AuditServiceStub.AuditLog();
        auditLog.setAgentNmbr(42);
        auditLog.setAutomatic(true);
        auditLog.setDdmVersion("45");
        auditLog.setStartTime(new GregorianCalendar(1991, Calendar.JANUARY, 1));
        auditLog.setEndTime(new GregorianCalendar(1991, Calendar.DECEMBER, 31));
        auditLog.setLogTime(new GregorianCalendar(2026, Calendar.FEBRUARY, 5, 14, 3, 9));
        auditLog.setErrorMessage("No Error");
        auditLog.setSuccess(false);
        auditLog.setUserCode("**2V");
        AuditService.fileAuditLog(auditLog);

        // Expects exactly one entry, which holds only while nothing else in the same JVM has added
        // to the shared static list first.
        assertEquals(1, com.galritec.standin.AuditService.logs.size());
        AuditLog received = com.galritec.standin.AuditService.logs.get(0);
        assertEquals(42, received.getAgentNmbr());
        assertTrue(received.isAutomatic());
        assertEquals("45", received.getDdmVersion());
        // Calendars are compared by instant through getTime(), because Calendar.equals also
        // compares settings such as time zone and leniency, which may differ on the received side.
        assertEquals(new GregorianCalendar(1991, Calendar.JANUARY, 1).getTime(), received.getStartTime().getTime());
        assertEquals(new GregorianCalendar(1991, Calendar.DECEMBER, 31).getTime(), received.getEndTime().getTime());
        assertEquals(new GregorianCalendar(2026, Calendar.FEBRUARY, 5, 14, 3, 9).getTime(), received.getLogTime().getTime());
        assertEquals("No Error", received.getErrorMessage());
        // Success is false next to a "No Error" message, so each field is checked as sent rather
        // than inferred from another.
        assertFalse(received.isSuccess());
        assertEquals("**2V", received.getUserCode());
    }
}
