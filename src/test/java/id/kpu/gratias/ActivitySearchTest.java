/*
 * Robolectric tests of the launcher search screen. openSearch builds the screen and runs the main
 * looper until both cached lists are in the SIJALIH preferences, and search, dialogMessage and
 * string are reused by the other screens' tests. The tests cover the cached lists and a PNG of the
 * rendered window, a successful NIK search and the parcelable extras it hands on, a too-short NIK
 * and an unknown NIK, a closed port and a disconnected network, and the exit dialog on back. The
 * search, news, stages and video tests all start from openSearch.
 */
package id.kpu.gratias;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import id.kpu.gratias.parcelable.Kwk;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.parcelable.Tps;

import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitySearchTest extends StandInTest {

    /** Opens the search screen and waits for the pairs and stages that it fetches at start. */
    static ActivitySearch openSearch() throws Exception {
        ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class).setup().visible().get();
        final SharedPreferences prefs = activity.getSharedPreferences("SIJALIH", Context.MODE_PRIVATE);
        // Both keys must be present: the screen fetches the pairs and the stages separately, and
        // tests that read either list would be flaky if only one had arrived.
        waitFor(() -> prefs.contains("PASLON_GUBERNUR") && prefs.contains("TAHAPAN_PEMILU"));
        return activity;
    }

    /** Searches a NIK and returns the intent of the screen that the search opens. */
    static Intent search(String nik) throws Exception {
        ActivitySearch activity = openSearch();
        activity.inputNIK.setText(nik);
        click(activity.btnSearch);
        // Returns the first started intent that is not a permission request, so a permission
        // prompt raised by the search is skipped.
        return nextStarted(activity);
    }

    static String dialogMessage() throws Exception {
        // Waits for any dialog to be shown, then reads its standard message view; the cast assumes
        // that view is a TextView.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        // Resolves a string resource from the test application, so assertions follow the app's own
        // texts.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Job 1, and the README's start command: the launcher screen caches pairs and stages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        ActivitySearch activity = openSearch();
        SharedPreferences prefs = activity.getSharedPreferences("SIJALIH", Context.MODE_PRIVATE);
        // Three governor pairs and six election stages are expected from the server's answers,
        // stored as JSON array strings.
        assertEquals(3, new JSONArray(prefs.getString("PASLON_GUBERNUR", "")).length());
        assertEquals(6, new JSONArray(prefs.getString("TAHAPAN_PEMILU", "")).length());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which needs the activity to be visible;
        // Bitmap.createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/activity_search.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void searchOpensVoterInformation() throws Exception {
        // A device on Wi-Fi without a mobile radio, which has no network info of that type.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A 16-digit NIK that the server knows, so the search goes on to the voter information
        // screen.
        Intent intent = search("3273010711780003");

        assertEquals(ActivityInfoPemilih.class.getName(), intent.getComponent().getClassName());
        // The extras are Parcelables; the test reads them back through the same keys the search
        // screen writes.
        Kwk kwk = intent.getParcelableExtra("KWK");
        Tps tps = intent.getParcelableExtra("TPS");
        assertEquals("Dadan Suherman", kwk.getNama());
        assertEquals("3273011001002", tps.getFullcode());
        assertEquals("Deni Kurniadi", tps.getPpdp());
        assertEquals("Sekretariat PPS Gegerkalong", tps.getPps().getLokasi().getNama());
        assertEquals("https://dokumentasi.example/foto/tps-2.png", tps.getPhotourl());
        // Both pair lists travel with the intent: three governor pairs and the city's mayoral
        // pairs, the first of which is for Kota Bandung.
        List<Paslon> gubernur = intent.getParcelableArrayListExtra("PASLON_GUBERNUR");
        List<Paslon> walikota = intent.getParcelableArrayListExtra("PASLON_KABKOTA");
        assertEquals(3, gubernur.size());
        assertEquals("Kota Bandung", walikota.get(0).getWilayah());
        assertEquals("Walikota", walikota.get(0).getJenisPemilihan());
    }

    @Test
    public void rejectedNikLeavesTheSearchUsable() throws Exception {
        ActivitySearch activity = openSearch();
        // Eight digits, shorter than a NIK, so the screen rejects it with a toast.
        activity.inputNIK.setText("32730115");
        click(activity.btnSearch);
        assertEquals(string(R.string.validasi_nik), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.btnSearch.isEnabled() && activity.inputNIK.isEnabled());

        // A well-formed 16-digit NIK that the server does not know, which leads to the not-found
        // dialog instead of a toast.
        activity.inputNIK.setText("1234567890123456");
        click(activity.btnSearch);
        assertEquals(string(R.string.nik_not_found), dialogMessage());
        // After each refusal the button and input must be enabled again so the user can retry.
        assertTrue(activity.btnSearch.isEnabled() && activity.inputNIK.isEnabled());
    }

    @Test
    public void failedRequestsLeaveTheSearchUsable() throws Exception {
        final ActivitySearch activity = openSearch();
        activity.inputNIK.setText("3273011506850001");
        // With the network still connected but the port closed, the failed request shows the
        // server-maintenance message, not the connection error.
        unreachable(() -> {
            click(activity.btnSearch);
            return dialogMessage();
        });
        assertEquals(string(R.string.server_maintenance), dialogMessage());
        assertTrue(activity.btnSearch.isEnabled() && activity.inputNIK.isEnabled());

        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both mobile and Wi-Fi are set disconnected, so the screen's network check fails before
        // any request and shows the connection error.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        click(activity.btnSearch);
        assertEquals(string(R.string.connection_error), dialogMessage());
        assertTrue(activity.btnSearch.isEnabled() && activity.inputNIK.isEnabled());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        ActivitySearch activity = openSearch();
        // Back only opens the confirmation dialog; the activity keeps running until the user
        // confirms.
        activity.onBackPressed();
        assertEquals(string(R.string.exit_confirmation), dialogMessage());
        assertFalse(activity.isFinishing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is a support-library AlertDialog, whose positive button confirms leaving and
        // finishes the activity.
        click(((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
