/*
 * Sends one audit record by wrapping it in a request message for a newly built stub.
 */
package com.galritec.ddm.client.service;

import org.apache.log4j.Logger;

public class AuditService {
    private static final Logger logger = Logger.getLogger(AuditService.class);

    public static void fileAuditLog(final AuditServiceStub.AuditLog auditLog) {
        try {
            AuditServiceStub stub = new AuditServiceStub();
            AuditServiceStub.FileAuditLog msg = new AuditServiceStub.FileAuditLog();
            msg.setAuditLog(auditLog);

            stub.fileAuditLog(msg);
        } catch (Exception e) {
            logger.error("Error filing audit log: ", e);
        }
    }
}
