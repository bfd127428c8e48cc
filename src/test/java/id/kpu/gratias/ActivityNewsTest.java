/*
 * Robolectric tests of the news screen, reached through the search screen's news button. One test
 * checks that the feed shows three rows with their titles and dates, and that clicking a row
 * disables the list and opens the detail screen with that item's title, author, date and content.
 * The other test checks that an unreachable feed leads to the connection-error dialog.
 */
package id.kpu.gratias;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static id.kpu.gratias.ActivityInfoPemilihTest.text;
import static id.kpu.gratias.ActivitySearchTest.dialogMessage;
import static id.kpu.gratias.ActivitySearchTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ActivityNewsTest extends StandInTest {

    @Test
    public void feedItemsListAndOpenTheirDetail() throws Exception {
        ActivitySearch search = ActivitySearchTest.openSearch();
        click(search.btnNews);
        ActivityNews activity = launch(nextStarted(search));
        final ListView list = activity.findViewById(R.id.news_list);
        // The adapter is set only after the feed has been fetched and parsed, so the test runs the
        // main looper until it appears; reading the count earlier would see no adapter.
        waitFor(() -> list.getAdapter() != null);

        assertEquals(3, list.getCount());
        assertEquals("KPU Jawa Barat Tetapkan Daftar Pemilih Tetap", text(row(list, 0), R.id.tv_title));
        assertEquals("30 May 2018", text(row(list, 1), R.id.tv_content));

        // Clicks the third row, passing position 2 and id 2, as a tap on that row would.
        list.performItemClick(row(list, 2), 2, 2);
        // The list must already be disabled after the click, before the detail screen is started.
        assertFalse(list.isEnabled());
        ActivityDetailNews detail = launch(nextStarted(activity));
        assertEquals("Pemilih Diimbau Cek NIK Sebelum Hari Pemungutan Suara", detail.title.getText().toString());
        assertEquals("Yuniar Safitri", detail.author.getText().toString());
        assertEquals("18 June 2018", detail.publishedDate.getText().toString());
        // Only the first line of the content is compared, so any later paragraphs may change
        // without breaking this test.
        assertEquals("KPU mengimbau warga memastikan lokasi TPS sebelum 27 Juni.", detail.content.getText().toString().split("\n")[0]);
    }

    @Test
    public void unreachableFeedShowsConnectionError() throws Exception {
        // Both the setup and the wait for the dialog run while the port is closed, so the request
        // fails inside this block; the message is then read again after the port is restored.
        unreachable(() -> {
            Robolectric.buildActivity(ActivityNews.class).setup();
            return dialogMessage();
        });
        assertEquals(string(R.string.connection_error), dialogMessage());
    }
}
