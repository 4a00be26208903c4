/*
 * Stand-in, not the real service: the licencing server's DocumentCountUpdateService, keeping each
 * branch's yearly document count in memory. Served by StandIns.
 */
package com.galritec.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DocumentCountUpdateService {

    /** Counts by "agent/year". */
    public static final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

    public void updateDocumentCount(YearlyDocCount yearlyDocCount) {
        String key = yearlyDocCount.getBranch().getAgentNmbr() + "/" + yearlyDocCount.getYear();
        counts.put(key, yearlyDocCount.getDocumentCount());
        System.out.println("DocumentCountUpdateService stored agent " + yearlyDocCount.getBranch().getAgentNmbr()
                + " (" + yearlyDocCount.getBranch().getBranchName() + "), year " + yearlyDocCount.getYear()
                + ": " + yearlyDocCount.getDocumentCount() + " documents");
    }
}
