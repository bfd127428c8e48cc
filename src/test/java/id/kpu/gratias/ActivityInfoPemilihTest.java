/*
 * Exercises the voter info screen under Robolectric, starting each time from the intent that a
 * successful search would send. Each tab of the bottom navigation is opened through tab. The tabs
 * are checked with small view readers (text, rows, described and map), which
 * ActivityDetailPaslonTest and ActivityFaqTest also import. Further tests cover the default map
 * place when no TPS is passed, the ending of network threads when the screen goes away before
 * answers arrive, and keeping tab state across recreation and back navigation.
 */
package id.kpu.gratias;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import id.kpu.gratias.fragment.KwkFragment;
import id.kpu.gratias.fragment.PaslonFragment;
import id.kpu.gratias.fragment.PetugasFragment;
import id.kpu.gratias.fragment.RekapFragment;
import id.kpu.gratias.fragment.TpsFragment;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.parcelable.Tps;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static id.kpu.gratias.ActivitySearchTest.dialogMessage;
import static id.kpu.gratias.ActivitySearchTest.search;
import static id.kpu.gratias.ActivitySearchTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityInfoPemilihTest extends StandInTest {

    /** Rudi Hartono votes at TPS 001 of Gegerkalong, Kota Bandung. */
    static ActivityInfoPemilih open() throws Exception {
        // The search helper returns an intent rather than an activity, so other tests can edit its
        // extras before launching.
        return launch(search("3273011506850001"));
    }

    static View tab(ActivityInfoPemilih activity, int item, Class<? extends Fragment> type) {
        // Clicking the menu view runs the navigation listener that shows the tab; the lookup then
        // relies on each tab fragment being tagged with its simple class name, and a missing tag
        // makes the getView call throw.
        click(activity.bottomNavigationView.findViewById(item));
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()).getView();
    }

    static String text(View root, int id) {
        // The cast is unchecked, so id must name a TextView inside root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a container's rows, one a line. */
    static String rows(View root, int id) {
        // A child that is itself a TextView gives its own text, and any other child must hold a
        // tv_content TextView. An empty container gives the empty string, and three children give
        // three lines that each end in a newline.
        ViewGroup container = root.findViewById(id);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            texts.append(row instanceof TextView ? ((TextView) row).getText() : text(row, R.id.tv_content)).append('\n');
        }
        return texts.toString();
    }

    static String described(View root, int id) throws Exception {
        // The charts expose their values as a content description that is set only once data
        // arrives, so waitFor polls until it is non-null.
        final View view = root.findViewById(id);
        waitFor(() -> view.getContentDescription() != null);
        return view.getContentDescription().toString();
    }

    static String map(ActivityInfoPemilih activity, Class<? extends Fragment> type) throws Exception {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // The map child fragment's view is read as a TextView listing markers and camera; waiting
        // for "Camera" means the map has been positioned before its text is returned.
        final TextView map = (TextView) host.getChildFragmentManager().findFragmentById(R.id.map).getView();
        waitFor(() -> map.getText().toString().contains("Camera"));
        return map.getText().toString();
    }

    /**
     * The profile tab is shown at launch, so its fragment is read without a click. The identity
     * number keeps its first twelve digits and masks the last four. The map lists the TPS marker
     * with its coordinates, and the transfer button opens a page through ACTION_VIEW.
     */
    @Test
    public void profileShowsVoterAndMarksTps() throws Exception {
        ActivityInfoPemilih activity = open();
        View profil = activity.getSupportFragmentManager().findFragmentByTag("KwkFragment").getView();

        assertEquals("327301150685****", text(profil, R.id.tv_nik));
        assertEquals("RUDI HARTONO", text(profil, R.id.tv_nama));
        assertEquals("LAKI-LAKI", text(profil, R.id.tv_jenis_kelamin));
        assertEquals("TPS 001", text(profil, R.id.tv_tps_nama));
        assertEquals("DESA / KEL GEGERKALONG, KEC SUKASARI, KOTA BANDUNG", text(profil, R.id.tv_tps_dati));
        assertTrue(map(activity, KwkFragment.class).contains("TPS 001 - Jl. Gegerkalong Hilir No. 12, RW 03 (-6.8712, 107.5895)"));

        click(profil.findViewById(R.id.btn_permohonan_pindah));
        Intent browser = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://voter-info.example/pelayananDPPh"), browser.getData());
    }

    /**
     * With the TPS extra removed, both the profile map and the staff map fall back to
     * Lokasi.getDefaultLatLng at zoom 16.
     */
    @Test
    public void mapsWithoutATpsShowTheDefaultPlace() throws Exception {
        Intent intent = search("3273011506850001");
        intent.removeExtra("TPS");
        ActivityInfoPemilih activity = launch(intent);
        assertEquals("Camera: -6.9147, 107.6318 zoom 16.0", map(activity, KwkFragment.class));
        tab(activity, R.id.navigation_petugas, PetugasFragment.class);
        assertEquals("Camera: -6.9147, 107.6318 zoom 16.0", map(activity, PetugasFragment.class));
    }

    /**
     * The TPS tab shows one PPDP officer, four KPPS members and voter counts in which 132 men plus
     * 141 women give the total of 273. The photo check waits for the loaded bitmap to be 48 pixels
     * tall. Each chart describes one line per ballot number.
     */
    @Test
    public void tpsTabShowsStaffVotersAndTally() throws Exception {
        View tps = tab(open(), R.id.navigation_tps, TpsFragment.class);

        assertEquals("Ahmad Fauzan\n", rows(tps, R.id.ppdp_container));
        assertEquals("Hendi Suhendi\nRani Apriani\nBudi Santoso\nYeti Rohayati\n", rows(tps, R.id.kpps_container));
        assertEquals("Pemilih laki-laki: 132\nPemilih perempuan: 141\nJumlah pemilih: 273\n", rows(tps, R.id.pemilih_container));
        final ImageView photo = tps.findViewById(R.id.tps_image);
        waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight() == 48);
        assertEquals("No urut 1: 98\nNo urut 2: 76\nNo urut 3: 41", described(tps, R.id.chart_perhitungan_suara_gubernur));
        assertEquals("No urut 1: 85\nNo urut 2: 102\nNo urut 3: 27", described(tps, R.id.chart_perhitungan_suara_kabkota));
        assertEquals("HASIL PEMILIHAN WALIKOTA DAN WAKIL WALIKOTA KOTA BANDUNG TINGKAT TPS", text(tps, R.id.perhitungan_suara_kabkota_title));
    }

    /**
     * The staff tab shows five commission members, one secretary, and two PPK and two PPS
     * officers. Its office contacts run phone, phone, mail. Its map names three offices and
     * mentions bounds.
     */
    @Test
    public void staffTabListsOfficersContactsAndOffices() throws Exception {
        ActivityInfoPemilih activity = open();
        View petugas = tab(activity, R.id.navigation_petugas, PetugasFragment.class);

        assertEquals("Komisioner KPU Kota Bandung", text(petugas, R.id.txtHeaderKomisioner));
        assertEquals(5, ((ViewGroup) petugas.findViewById(R.id.kabkotaKomisioner_container)).getChildCount());
        assertEquals("Drs. Endang Suparman\n", rows(petugas, R.id.kabkotaSekretaris_container));
        assertEquals("Irfan Maulana\nWulan Sari\n", rows(petugas, R.id.ppk_container));
        assertEquals("Nita Herlina\nYusuf Hamdani\n", rows(petugas, R.id.pps_container));
        assertEquals("022-7301234\n022-7301235\nkpu.kotabandung@mail.example\n", rows(petugas, R.id.kontak_kpu_kabkota_container));
        String map = map(activity, PetugasFragment.class);
        assertTrue(map, map.contains("Kantor KPU Kota Bandung") && map.contains("Sekretariat PPK Sukasari")
                && map.contains("Sekretariat PPS Gegerkalong") && map.contains("bounds"));
    }

    /**
     * Rows are zero-based: governor row 1 is the second pair and regency row 2 shows ballot number
     * 3. Tapping regency row 1 starts the detail screen with that pair as the PASLON extra, and
     * the governor list is expected to be disabled afterwards.
     */
    @Test
    public void candidatesTabListsPairsAndOpensOne() throws Exception {
        ActivityInfoPemilih activity = open();
        View paslon = tab(activity, R.id.navigation_paslon, PaslonFragment.class);

        assertEquals("PASANGAN CALON GUBERNUR DAN WAKIL GUBERNUR JAWA BARAT", text(paslon, R.id.gubernur_title));
        assertEquals("PASANGAN CALON WALIKOTA DAN WAKIL WALIKOTA KOTA BANDUNG", text(paslon, R.id.kabkota_title));
        ListView gubernur = paslon.findViewById(R.id.gubernur_list);
        ListView kabkota = paslon.findViewById(R.id.kabkota_list);
        assertEquals(3, gubernur.getCount());
        assertEquals("Dedi Firmansyah, S.H.", text(row(gubernur, 1), R.id.tv_kepala_daerah));
        assertEquals("3", text(row(kabkota, 2), R.id.tv_nourut));
        assertEquals("Rizal Fauzi", text(row(kabkota, 2), R.id.tv_wakil_kepala_daerah));

        kabkota.performItemClick(row(kabkota, 1), 1, 1);
        Paslon dipilih = nextStarted(activity).getParcelableExtra("PASLON");
        assertEquals("Bambang Sutrisno", dipilih.getKetua().getNama());
        assertFalse(gubernur.isEnabled());
    }

    /**
     * The tally tab reports how many TPS have sent data: 4 of 5 for the governor race and 2 of 3
     * for the regency. Its ballot 1 governor count of 327 exceeds the 98 shown for this voter's
     * TPS alone.
     */
    @Test
    public void tallyTabCountsReportedTps() throws Exception {
        View rekap = tab(open(), R.id.navigation_rekap, RekapFragment.class);

        assertEquals("No urut 1: 327\nNo urut 2: 309\nNo urut 3: 171", described(rekap, R.id.chart_perhitungan_suara_gubernur));
        assertEquals("No urut 1: 155\nNo urut 2: 190\nNo urut 3: 58", described(rekap, R.id.chart_perhitungan_suara_kabkota));
        assertEquals("Data masuk: 4 dari 5 TPS", text(rekap, R.id.data_masuk_tps_gubernur));
        assertEquals("Data masuk: 2 dari 3 TPS", text(rekap, R.id.data_masuk_tps_kabkota));
    }

    /** Volley's network threads alive in this JVM. */
    static int volleyThreads() {
        // Volley runs its network dispatchers as NetworkDispatcher threads, so comparing this
        // count before and after shows whether the screen's request queues were stopped.
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    /**
     * For each of the TPS and tally tabs, a fresh screen is created, the tab is opened and the
     * screen is destroyed a second later. The test passes once the live Volley thread count is
     * back where it started.
     */
    @Test
    public void leavingBeforeTheTallyArrivesStopsItsRequests() throws Exception {
        Intent intent = search("3273011506850001");
        Tps tps = intent.getParcelableExtra("TPS");
        tps.setPhotourl("");
        // The changed Tps is put back under the same key so that every screen launched below reads
        // it.
        intent.putExtra("TPS", tps);
        final int before = volleyThreads();
        for (int item : new int[] {R.id.navigation_tps, R.id.navigation_rekap}) {
            ActivityController<ActivityInfoPemilih> screen = controller(intent);
            // The tab sends its tally request, whose answer arrives and waits on the main looper
            // while the user leaves.
            screen.get().bottomNavigationView.findViewById(item).performClick();
            // executePendingTransactions runs the tab's fragment transaction at once, so the
            // fragment exists and has sent its request before the sleep.
            screen.get().getSupportFragmentManager().executePendingTransactions();
            Thread.sleep(1000);
            screen.pause().stop().destroy();
            // Idling the main looper after destroy delivers any queued answer, so its handling
            // runs against a destroyed screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // waitFor polls because dispatcher threads end asynchronously once their queue is stopped.
        waitFor(() -> volleyThreads() == before);
    }

    /**
     * Choosing TPS, then profile, then TPS again returns the same view, so tabs are hidden and
     * shown rather than rebuilt, and the four KPPS rows survive the switch.
     */
    @Test
    public void tabsKeepTheirStateAndBackReturnsToSearch() throws Exception {
        ActivityController<ActivityInfoPemilih> screen = controller(search("3273011506850001"));
        ActivityInfoPemilih activity = screen.get();
        View tps = tab(activity, R.id.navigation_tps, TpsFragment.class);
        View profil = tab(activity, R.id.navigation_profil, KwkFragment.class);
        assertEquals("Profil", text(activity.getSupportActionBar().getCustomView(), R.id.actionbar_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TpsFragment").isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("KwkFragment").isHidden());
        assertEquals(tps, tab(activity, R.id.navigation_tps, TpsFragment.class));
        assertEquals(4, ((ViewGroup) tps.findViewById(R.id.kpps_container)).getChildCount());
        assertEquals("327301150685****", text(profil, R.id.tv_nik));

        // Turning the device recreates the screen with its restored tabs.
        activity = screen.recreate().get();
        // The last tab chosen before recreation, TPS, is visible again with its title, while the
        // profile fragment comes back hidden; switching to it flips both flags.
        FragmentManager tabs = activity.getSupportFragmentManager();
        assertFalse(tabs.findFragmentByTag("TpsFragment").isHidden());
        assertTrue(tabs.findFragmentByTag("KwkFragment").isHidden());
        assertEquals("TPS", text(activity.getSupportActionBar().getCustomView(), R.id.actionbar_title));
        profil = tab(activity, R.id.navigation_profil, KwkFragment.class);
        assertTrue(tabs.findFragmentByTag("TpsFragment").isHidden());
        assertFalse(tabs.findFragmentByTag("KwkFragment").isHidden());
        assertEquals("327301150685****", text(profil, R.id.tv_nik));

        // The exit button shows the confirmation dialog; back then starts the search screen and
        // finishes this one.
        click(activity.getSupportActionBar().getCustomView().findViewById(R.id.btn_exit));
        assertEquals(string(R.string.exit_confirmation), dialogMessage());

        activity.onBackPressed();
        assertEquals(ActivitySearch.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
