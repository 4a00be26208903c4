/*
 * Stand-in, not the real service: the licencing server's UrlService, keeping each agent's URL in
 * memory. Served by StandIns.
 */
package com.galritec.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UrlService {

    private static final Map<Integer, String> urls = new ConcurrentHashMap<Integer, String>();

    public void updateUrl(String url, int branch) {
        urls.put(branch, url);
        System.out.println("UrlService stored agent " + branch + ": " + url);
    }

    public String getUrl(int branch) {
        return urls.get(branch);
    }
}
