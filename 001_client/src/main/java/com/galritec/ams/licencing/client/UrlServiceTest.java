/*
 * Stores a local URL for an agent number, then reads it back and prints it.
 */
package com.galritec.ams.licencing.client;

public class UrlServiceTest {

	public static void main(String[] args) {
		Integer agentNmbr = 67876;
		String url = "http://localhost:8080";
		UrlService.updateUrl(url, agentNmbr);
		String retrievedUrl = UrlService.getUrl(agentNmbr);
		System.out.println(retrievedUrl);
	}
}
