/*
 * Checks the candidate detail screen under Robolectric by reaching it the way a user does: a
 * search for a regency voter, the candidates tab of the info screen, then a tap on a list row. The
 * helpers open, assertOpens and drawable are static so other tests can share them. The three tests
 * cover a governor pair, a regency pair and a pair with no parties.
 */
package id.kpu.gratias;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import id.kpu.gratias.fragment.PaslonFragment;

import org.junit.Test;

import static id.kpu.gratias.ActivityInfoPemilihTest.rows;
import static id.kpu.gratias.ActivityInfoPemilihTest.tab;
import static id.kpu.gratias.ActivityInfoPemilihTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActivityDetailPaslonTest extends StandInTest {

    /** Opens the detail of a pair as a voter of Kabupaten Bandung taps it in the candidates tab. */
    static ActivityDetailPaslon open(int list, int position) throws Exception {
        // The search intent is launched directly, so the search screen itself is never shown.
        ActivityInfoPemilih info = launch(ActivitySearchTest.search("3204012003880005"));
        // list selects which ListView to tap, the governor one or the regency one, since both sit
        // in the same tab.
        ListView pairs = tab(info, R.id.navigation_paslon, PaslonFragment.class).findViewById(list);
        // performItemClick runs the list's item click listener, which starts the detail screen;
        // that intent is taken from the info screen and launched.
        pairs.performItemClick(row(pairs, position), position, position);
        return launch(nextStarted(info));
    }

    static void assertOpens(ActivityDetailPaslon activity, final Button cv, String link) throws Exception {
        // The button gets its listener only once the pair's data is bound, so the click waits for
        // that before firing.
        waitFor(cv::hasOnClickListeners);
        click(cv);
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(link), intent.getData());
    }

    static int drawable(View root, int id) {
        // Robolectric's shadow records the resource id a drawable was created from, which the
        // tests compare with R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Row 0 of the governor list fills the governor block and hides the regency block. The test
     * checks that the second mission row carries number 2, that the party grid has two columns
     * holding two loaded logos, and that both CV buttons open their documents.
     */
    @Test
    public void governorPairShowsProgrammeDebatesAndCvs() throws Exception {
        ActivityDetailPaslon activity = open(R.id.gubernur_list, 0);
        View screen = activity.getWindow().getDecorView();

        assertEquals("H. Asep Saepudin Hidayat", text(screen, R.id.tv_kepala_daerah_gub));
        assertEquals("Dr. Rina Kartikasari", text(screen, R.id.tv_wakil_kepala_daerah_gub));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_nongub).getVisibility());
        assertEquals(R.drawable.ic_male_logo_transparent, drawable(screen, R.id.img_kdwkd));
        assertEquals("Jawa Barat juara lahir batin, adil dan sejahtera", text(screen, R.id.tv_visi));
        View misi = ((android.view.ViewGroup) screen.findViewById(R.id.misi_contaienr)).getChildAt(1);
        assertEquals("2", text(misi, R.id.tv_nourut));
        assertEquals("Meningkatkan mutu pendidikan dan kesehatan", text(misi, R.id.tv_misi));
        final GridView parpol = screen.findViewById(R.id.gridView);
        assertEquals(2, parpol.getNumColumns());
        waitFor(() -> parpol.getChildCount() == 2 && ((ImageView) parpol.getChildAt(1)).getDrawable() != null);
        // Each debate row's text is the date, the place and a blank line, and rows adds one
        // newline after it, so two debates give two such blocks back to back.
        assertEquals("12 - Maret - 2018 \nGedung Sabuga, Jl. Tamansari No. 73, Bandung\n \n\n"
                + "14 - Mei - 2018 \nJawa Barat\n \n\n", rows(screen, R.id.jadwal_debat_container));

        assertOpens(activity, activity.btnCVKepalaDaerah, "https://election-info.example/cv/asep-saepudin-hidayat.pdf");
        assertOpens(activity, activity.btnCVWakilKepalaDaerah, "https://election-info.example/cv/rina-kartikasari.pdf");
    }

    /**
     * Row 1 of the regency list is the second pair; its screen hides the governor layout, shows
     * the default figure for both photos and lists one debate.
     */
    @Test
    public void regencyPairShowsBothPhotosAndItsRegion() throws Exception {
        ActivityDetailPaslon activity = open(R.id.kabkota_list, 1);
        View screen = activity.getWindow().getDecorView();

        assertEquals("Iwan Ridwan", text(screen, R.id.tv_kepala_daerah));
        assertEquals("Euis Komalasari", text(screen, R.id.tv_wakil_kepala_daerah));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_gub).getVisibility());
        assertEquals(R.drawable.ic_male_logo_transparent, drawable(screen, R.id.iv_kepala_daerah));
        assertEquals(R.drawable.ic_male_logo_transparent, drawable(screen, R.id.iv_wakil_kepala_daerah));
        assertEquals("16 - April - 2018 \nGedung Budaya Sabilulungan, Soreang\n \n\n", rows(screen, R.id.jadwal_debat_container));
        assertOpens(activity, activity.btnCVWakilKepalaDaerah, "https://election-info.example/cv/euis-komalasari.pdf");
    }

    /**
     * Row 2 of the governor list is a pair whose vision shows as a dash and whose party grid never
     * gets an adapter.
     */
    @Test
    public void independentPairHasNoPartiesAndADashForNoVision() throws Exception {
        View screen = open(R.id.gubernur_list, 2).getWindow().getDecorView();

        assertEquals("-", text(screen, R.id.tv_visi));
        assertNull(((GridView) screen.findViewById(R.id.gridView)).getAdapter());
    }
}
