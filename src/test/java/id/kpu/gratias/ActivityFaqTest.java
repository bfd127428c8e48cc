/*
 * Opens the FAQ screen from the search screen's FAQ button. It checks the list length and the
 * second entry's question and answer as FaqAdapter lays them out.
 */
package id.kpu.gratias;

import android.widget.ListView;

import org.junit.Test;

import static id.kpu.gratias.ActivityInfoPemilihTest.text;
import static org.junit.Assert.assertEquals;

public class ActivityFaqTest extends StandInTest {

    @Test
    public void questionsShowWithTheirAnswers() throws Exception {
        ActivitySearch search = ActivitySearchTest.openSearch();
        click(search.btnFAQ);
        ActivityFaq activity = launch(nextStarted(search));
        ListView list = activity.faqList;

        assertEquals(3, list.getCount());
        // Row index 1 is the second entry; tv_title holds the question and tv_content the answer.
        assertEquals("Bagaimana jika nama saya tidak ada di DPT?", text(row(list, 1), R.id.tv_title));
        assertEquals("Anda tetap dapat memilih di TPS sesuai alamat pada KTP elektronik, pada satu jam terakhir sebelum TPS ditutup.",
                text(row(list, 1), R.id.tv_content));
    }
}
