/*
 * Robolectric test of the election-stages screen, opened from the search screen's stages button.
 * It checks that the six stages cached at start appear as timeline rows in start-date order, each
 * showing its date range followed by its description.
 */
package id.kpu.gratias;

import android.support.v7.widget.RecyclerView;

import id.kpu.gratias.adapter.TimelineAdapter;
import id.kpu.gratias.viewholder.TimelineViewHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActivityTahapanPemiluTest extends StandInTest {

    /**
     * Creates and binds a view holder for the position directly through the adapter, so any row
     * can be read whatever the RecyclerView has laid out; the result is the date text, one space,
     * then the description.
     */
    static String row(RecyclerView list, int position) {
        TimelineAdapter adapter = (TimelineAdapter) list.getAdapter();
        TimelineViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.getTanggal().getText() + " " + holder.getDeskripsi().getText();
    }

    @Test
    public void stagesShowInStartDateOrder() throws Exception {
        ActivitySearch search = ActivitySearchTest.openSearch();
        click(search.btnTahapanPemilu);
        ActivityTahapanPemilu activity = launch(nextStarted(search));
        RecyclerView list = activity.findViewById(R.id.rv_tahapan_pemilu);

        assertEquals(6, list.getAdapter().getItemCount());
        // Rows must follow start date: 08 Jan, then 12 Feb, then 15 Feb, with a one-day stage
        // shown as the same date on both sides of s/d.
        assertEquals("08 Jan 2018 s/d 10 Jan 2018 Pendaftaran pasangan calon", row(list, 0));
        assertEquals("12 Feb 2018 s/d 12 Feb 2018 Penetapan pasangan calon", row(list, 1));
        assertEquals("15 Feb 2018 s/d 23 Jun 2018 Masa kampanye", row(list, 2));
        // Position 5 is the last of the six stages and the latest to start, 28 Jun.
        assertEquals("28 Jun 2018 s/d 09 Jul 2018 Rekapitulasi hasil penghitungan suara", row(list, 5));
    }
}
