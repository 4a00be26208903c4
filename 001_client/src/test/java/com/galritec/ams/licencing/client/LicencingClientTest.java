/*
 * Tests the licencing client against running services: storing and reading a branch URL, sending a
 * yearly document count, a refused licence check, and the callback forms of getUrl and
 * getExpiryDate. The services are started once before all tests, and each test builds its own
 * beans, so the tests share only the started services and the data kept in them.
 */
package com.galritec.ams.licencing.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galritec.standin.DocumentCountUpdateService;
import com.galritec.standin.StandIns;

public class LicencingClientTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Runs once for the class; every test below needs the services reachable before its first
        // call.
        StandIns.start();
    }

    @Test
    public void urlIsStoredAndReadBack() {
        UrlService.updateUrl("http://localhost:9090/agent", 4711);
        assertEquals("http://localhost:9090/agent", UrlService.getUrl(4711));
        // A branch number that was never stored must give null, not an empty string.
        assertNull(UrlService.getUrl(4712));
    }

    @Test
    public void yearlyDocumentCountReachesTheService() {
        DocumentCountUpdateServiceStub.LicencedBranchData branch = new DocumentCountUpdateServiceStub.LicencedBranchData();
        branch.setAgentNmbr(111);
        DocumentCountUpdateServiceStub.YearlyDocCount count = new DocumentCountUpdateServiceStub.YearlyDocCount();
        count.setBranch(branch);
        count.setDocumentCount(234464376);
        count.setYear(1999);
        YearlyDocumentCountService.updateYearlyDocumentCount(count);
        // The counts are looked up by agent number and year joined with a slash, so agent 111 and
        // year 1999 give the key 111/1999.
        assertEquals(Integer.valueOf(234464376), DocumentCountUpdateService.counts.get("111/1999"));
    }

    @Test
    public void refusedLicenceGivesNoExpiryDate() {
        ExpiryDateServiceStub.LicencedBranchData branch = new ExpiryDateServiceStub.LicencedBranchData();
        branch.setAgentNmbr(111);
        // Only the agent number is set; agent 111 is expected to be refused, which the client
        // reports as a null expiry date.
        assertNull(LicencingService.getUpdatedLicencing(branch));
    }

    @Test
    public void startMethodsCallTheHandlers() throws Exception {
        // Room for both answers, since each handler adds exactly one; add would throw if the queue
        // were already full.
        final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(2);
        UrlService.updateUrl("http://localhost:8080", 67876);
        UrlServiceStub.GetUrl getUrl = new UrlServiceStub.GetUrl();
        getUrl.setBranch(67876);
        new UrlServiceStub().startgetUrl(getUrl, new UrlServiceCallbackHandler() {
            public void receiveResultgetUrl(UrlServiceStub.GetUrlResponse result) {
                answers.add(result.get_return());
            }

            public void receiveErrorgetUrl(Exception e) {
                answers.add(e);
            }
        });
        // poll gives null after 30 seconds without an answer, which fails the equality check
        // instead of blocking for ever.
        assertEquals("http://localhost:8080", answers.poll(30, TimeUnit.SECONDS));

        ExpiryDateServiceStub.LicencedBranchData branch = new ExpiryDateServiceStub.LicencedBranchData();
        branch.setAgentNmbr(222);
        ExpiryDateServiceStub.GetExpiryDate getExpiryDate = new ExpiryDateServiceStub.GetExpiryDate();
        getExpiryDate.setRemoteBranchData(branch);
        new ExpiryDateServiceStub().startgetExpiryDate(getExpiryDate, new ExpiryDateServiceCallbackHandler() {
            public void receiveResultgetExpiryDate(ExpiryDateServiceStub.GetExpiryDateResponse result) {
                answers.add(result);
            }

            public void receiveErrorgetExpiryDate(Exception e) {
                answers.add(e);
            }
        });
        Object answer = answers.poll(30, TimeUnit.SECONDS);
        // The refusal must come through the error method as an exception whose message names agent
        // 222; String.valueOf(answer) shows what arrived instead, including null on a timeout.
        assertTrue(String.valueOf(answer), answer instanceof Exception
                && ((Exception) answer).getMessage().contains("agent 222"));
    }
}
