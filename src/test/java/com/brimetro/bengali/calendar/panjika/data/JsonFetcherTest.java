/*
 * Checks that JsonFetcher.postJson gives the parsed reply while the local FeedServer answers, and
 * null after the server stops, not the earlier reply. Each call uses a new fetcher.
 */
package com.brimetro.bengali.calendar.panjika.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class JsonFetcherTest {

    @Test
    public void aFailedPostGivesNoReplyRatherThanTheLastOne() throws Exception {
        FeedServer server = new FeedServer(Paths.get("src/test/resources/feed"), 0).start();
        String translate = server.translateUrl();
        // The text goes at the end of the translate URL, and the feed returns it as the first
        // sentence's trans.
        assertEquals("shubho din", new JsonFetcher().postJson(translate + "shubho din")
                .getJSONArray("sentences").getJSONObject(0).getString("trans"));
        server.stop();
        assertNull(new JsonFetcher().postJson(translate + "aaj"));
    }
}
