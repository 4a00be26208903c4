/*
 * Stand-in, not the real service: the licencing server's ExpiryDateService, the licence check.
 * It refuses every request with a SOAP fault that names the agent. Served by StandIns.
 */
package com.galritec.standin;

import java.util.Calendar;

import org.apache.axis2.AxisFault;

public class ExpiryDateService {

    public Calendar getExpiryDate(LicencedBranchData remoteBranchData) throws AxisFault {
        throw new AxisFault("Licence refused for agent " + remoteBranchData.getAgentNmbr());
    }
}
