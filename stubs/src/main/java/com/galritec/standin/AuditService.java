/*
 * Stand-in, not the real service: the DDM server's AuditService, keeping each audit log it
 * receives in memory and printing its fields. Served by StandIns.
 */
package com.galritec.standin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuditService {

    public static final List<AuditLog> logs = new CopyOnWriteArrayList<AuditLog>();

    public void fileAuditLog(AuditLog auditLog) {
        logs.add(auditLog);
        System.out.println("AuditService filed: agent " + auditLog.getAgentNmbr() + ", automatic " + auditLog.isAutomatic()
                + ", DDM version " + auditLog.getDdmVersion() + ", start " + text(auditLog.getStartTime())
                + ", end " + text(auditLog.getEndTime()) + ", logged " + text(auditLog.getLogTime())
                + ", success " + auditLog.isSuccess() + ", error message " + auditLog.getErrorMessage()
                + ", user " + auditLog.getUserCode());
    }

    private static String text(Calendar time) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(time.getTimeZone());
        return format.format(time.getTime());
    }
}
