/*
 * Robolectric test of the video screen, opened from the search screen's video button: it checks
 * that three titled rows are listed and that clicking one sends an ACTION_VIEW intent for that
 * video's address.
 */
package id.kpu.gratias;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActivityVideoSosialisasiTest extends StandInTest {

    @Test
    public void videosListAndOpenTheirAddress() throws Exception {
        ActivitySearch search = ActivitySearchTest.openSearch();
        click(search.btnVideoSosialisasi);
        ActivityVideoSosialisasi activity = launch(nextStarted(search));
        ListView list = activity.videoList;

        assertEquals(3, list.getCount());
        // Each row view is itself the TextView holding the video title.
        assertEquals("Ayo Cek Daftar Pemilih", ((TextView) row(list, 1)).getText().toString());

        list.performItemClick(row(list, 2), 2, 2);
        Intent video = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The third row's click must hand its address to the system to open, rather than playing
        // it inside the app.
        assertEquals(Uri.parse("https://video.example/watch/tahapan-pemilihan"), video.getData());
    }
}
