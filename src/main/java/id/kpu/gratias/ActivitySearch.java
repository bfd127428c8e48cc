/*
 * Main screen where a user types a NIK (an ID number) and reaches the election information
 * screens. On creation it picks a server base URL and reads the saved API token. It then sends two
 * background requests: one keeps the governor candidates in memory and in preferences, the other
 * stores the election stages in preferences. A NIK search chains three requests (polling station
 * lookup, photo URL, regional candidates) and opens ActivityInfoPemilih only from the last
 * callback. The FAQ and video buttons fetch on click, cache the reply in preferences and parse it
 * back before opening their screens. The stages button reads only what was cached earlier.
 */
package id.kpu.gratias;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import id.kpu.gratias.parcelable.Faq;
import id.kpu.gratias.parcelable.KabKota;
import id.kpu.gratias.parcelable.Kwk;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.parcelable.Ppk;
import id.kpu.gratias.parcelable.Pps;
import id.kpu.gratias.parcelable.TahapanPemilu;
import id.kpu.gratias.parcelable.Tps;
import id.kpu.gratias.parcelable.Video;
import id.kpu.gratias.utils.AlertDialog;
import id.kpu.gratias.utils.AppConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the Google API client callback target: onConnected does nothing, and suspension
 * or failure shows the connection error dialog.
 */
public class ActivitySearch extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled in by ActivitySearch_ViewBinding when ButterKnife.bind runs in onCreate, so this and
     * the button fields are null before that call.
     */
    @BindView(R.id.ed_search_nik)
    EditText inputNIK;

    /**
     * Set to ENDLESS mode; progress 1 shows a search in flight and 0 returns it to its idle look.
     */
    @BindView(R.id.btn_search)
    ActionProcessButton btnSearch;

    /**
     * Also ENDLESS, but this class only ever resets its progress to 0; a click reads the cache and
     * opens a screen without showing progress.
     */
    @BindView(R.id.btn_tahapan_pemilu)
    ActionProcessButton btnTahapanPemilu;

    @BindView(R.id.btn_news)
    ActionProcessButton btnNews;

    @BindView(R.id.btn_faq)
    ActionProcessButton btnFAQ;

    @BindView(R.id.btn_video_sosialisasi)
    ActionProcessButton btnVideoSosialisasi;

    /**
     * Application context used for toasts and for building the shared request queue, which
     * outlives any single activity instance.
     */
    private Context applicationContext;
    /**
     * Private preferences file "SIJALIH", holding the API token and the raw JSON cached by the
     * callbacks under PASLON_GUBERNUR, TAHAPAN_PEMILU, VIDEO and FAQ.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Filled only by the getPaslonGubernur reply and handed unchanged to ActivityInfoPemilih, so a
     * search that ends before that reply, or after it failed, passes an empty list.
     */
    private List<Paslon> paslonGubernur;
    /**
     * Base URL from AppConstant.randServer(), picked again in onCreate and on each onResume;
     * endpoint names are appended directly, with no separator added.
     */
    private String apiUrl;
    /**
     * Read once in onCreate from API_TOKEN, defaulting to the empty string, and appended as is to
     * the query of every request.
     */
    private String token;
    /**
     * Made once, on the application context, and shared by every request of this screen, so that
     * a request starts no threads of its own.
     */
    private static RequestQueue requestQueue;

    /**
     * Order matters here: views are bound, the base URL chosen, the token read and the queue
     * created before the two startup requests are built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // Must come before getPaslonGubernur and getTahapanPemilu, which concatenate apiUrl into
        // their URLs.
        reloadApiUrl();
        applicationContext = getApplicationContext();
        sharedPreferences = getSharedPreferences("SIJALIH", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("API_TOKEN", "");
        paslonGubernur = new ArrayList<>();
        // The field is static, so the queue is built only on the first creation and reused when
        // the activity is recreated.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(applicationContext);
        }

        btnSearch.setMode(ActionProcessButton.Mode.ENDLESS);
        btnTahapanPemilu.setMode(ActionProcessButton.Mode.ENDLESS);

        // Both requests go out at once and finish in any order; nothing here waits for them before
        // the user can search.
        getPaslonGubernur();
        getTahapanPemilu();

        // Runtime permission requests exist only from API 23 (M) on; below that the manifest grant
        // applies and no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is shown to the user as a system prompt; the screen keeps working
                // whatever they answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        if (savedInstanceState != null) {
            inputNIK.setText(savedInstanceState.getString("NIK"));
        }
    }

    /**
     * Runs after onCreate and again each time a launched screen returns here. A successful search
     * leaves the controls locked with progress 1, so this is where they are unlocked again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new server may be picked on each return, so later requests can go to a different base
        // URL from the startup ones.
        reloadApiUrl();

        btnSearch.setMode(ActionProcessButton.Mode.ENDLESS);
        btnTahapanPemilu.setMode(ActionProcessButton.Mode.ENDLESS);

        // Clears the NIK field each time the screen comes back, so a returning user starts with
        // empty input.
        inputNIK.setText(null);
        btnSearch.setProgress(0);
        btnTahapanPemilu.setProgress(0);
        setElementEnabled(true);
    }

    /**
     * Fetches governor candidates with the fixed tps value 32, appends each one to paslonGubernur,
     * sorts them by Paslon's natural ordering and caches the raw array as PASLON_GUBERNUR.
     */
    private void getPaslonGubernur() {
        String apiUrl = this.apiUrl + "get_gubernur_by_kode_tps?token=" + token + "&tps=32";
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, apiUrl, null,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Entries are appended, not replaced. A JSONException part way through
                            // keeps the entries already added and skips the sort.
                            for (int i = 0; i < response.length(); i++) {
                                paslonGubernur.add(new Paslon(response.getJSONObject(i)));
                            }
                            Collections.sort(paslonGubernur);
                        } catch (JSONException ignored) {}

                        // Runs after the try block, so the raw reply is cached whether or not
                        // parsing succeeded.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("PASLON_GUBERNUR", response.toString());
                        editor.apply();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No retry is made; paslonGubernur stays empty for the life of this
                        // instance.
                        Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(request);
    }

    /**
     * Caches the reply's "tahapan" array as TAHAPAN_PEMILU for gotoTahapanPemilu. A reply without
     * that key leaves any older cached value in place.
     */
    public void getTahapanPemilu() {
        String apiUrl = this.apiUrl + "get_tahapan_pemilu?token=" + token;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, apiUrl, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("tahapan")) {

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("TAHAPAN_PEMILU", response.getJSONArray("tahapan").toString());
                                editor.apply();
                            }
                        } catch (JSONException e) {
                            // Reached when "tahapan" exists but is not a JSON array; the user sees
                            // the same notice as for a network failure.
                            Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Builds the stages list only from the cache, defaulting to "[]", so a click before
     * getTahapanPemilu has answered opens the screen with an empty list.
     */
    @OnClick(R.id.btn_tahapan_pemilu)
    public void gotoTahapanPemilu() {
        try {
            JSONArray tahapanPemiluJson = new JSONArray(sharedPreferences.getString("TAHAPAN_PEMILU", "[]"));
            List<TahapanPemilu> tahapanPemiluList = new ArrayList<>();
            for (int i = 0; i < tahapanPemiluJson.length(); i++) {
                tahapanPemiluList.add(new TahapanPemilu(tahapanPemiluJson.getJSONObject(i)));
            }
            Collections.sort(tahapanPemiluList);

            Intent intent = new Intent(this, ActivityTahapanPemilu.class);
            // The cast holds because the list was created as an ArrayList above.
            intent.putParcelableArrayListExtra("TAHAPAN_PEMILU", (ArrayList<? extends Parcelable>) tahapanPemiluList);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_search)
    public void gotoInformasiPemilih() {
        if ("release".equals("debug")) {
            String nik = "";
            switch (String.valueOf(inputNIK.getText())) {
                case "1":
                    nik = "3200000000000001";
                    break;
                case "2":
                    nik = "3200000000000002";
                    break;
                case "3":
                    nik = "32000000000000003";
                    break;
                default:
                    nik = String.valueOf(inputNIK.getText());
                    break;
            }
            search(nik);
        } else {
            // Locks the controls and starts the spinner before validating. Every path that does
            // not open a new screen must undo both, as the else branch below does.
            setElementEnabled(false);
            btnSearch.setProgress(1);
            String nik = String.valueOf(inputNIK.getText());

            // find() looks for a run of 15 or 16 digits anywhere in the text rather than matching
            // all of it: "abc123456789012345" holds a 15-digit run and passes, a 17-digit number
            // contains a 16-digit run and passes, and "12345678901234" (14 digits) fails with
            // validasi_nik.
            Pattern nikPattern = Pattern.compile("[0-9]{15,16}");
            Matcher matcher = nikPattern.matcher(nik);
            if (matcher.find()) {
                search(nik);
            } else {
                Toast.makeText(applicationContext, R.string.validasi_nik, Toast.LENGTH_LONG).show();
                btnSearch.setProgress(0);
                setElementEnabled(true);
            }
        }
    }

    @OnClick(R.id.btn_news)
    public void gotoNews() {
        Intent intent = new Intent(this, ActivityNews.class);
        startActivity(intent);
    }

    /**
     * Sends a fresh request on every click and opens ActivityVideoSosialisasi only from the
     * success callback, so nothing happens on screen until the reply arrives.
     */
    @OnClick(R.id.btn_video_sosialisasi)
    public void gotoVideo() {
        String apiUrl = this.apiUrl + "get_video_sosialisasi?token=" + token;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, apiUrl, null,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // apply() updates the in-memory preferences at once, so the read just
                            // below already returns this reply and not an older one.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("VIDEO", response.toString());
                            editor.apply();

                            JSONArray videoJSON = new JSONArray(sharedPreferences.getString("VIDEO", "[]"));
                            List<Video> videoList = new ArrayList<>();
                            for (int i = 0; i < videoJSON.length(); i++) {
                                videoList.add(new Video(videoJSON.getJSONObject(i)));
                            }

                            Intent intent = new Intent(ActivitySearch.this, ActivityVideoSosialisasi.class);
                            intent.putParcelableArrayListExtra("VIDEO", (ArrayList<? extends Parcelable>) videoList);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same flow as gotoVideo: fetch on each click, cache under FAQ, parse the cache back and open
     * ActivityFaq from the success callback.
     */
    @OnClick(R.id.btn_faq)
    public void gotoFAQ() {
        String apiUrl = this.apiUrl + "get_faq?token=" + token;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, apiUrl, null,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("FAQ", response.toString());
                            editor.apply();

                            JSONArray jsonArray = new JSONArray(sharedPreferences.getString("FAQ", "[]"));
                            List<Faq> faqArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                faqArrayList.add(new Faq(jsonArray.getJSONObject(i)));
                            }
                            // Unlike the stage and candidate lists, the FAQ list is not sorted and
                            // keeps the server's order.
                            Intent intent = new Intent(ActivitySearch.this, ActivityFaq.class);
                            intent.putParcelableArrayListExtra("FAQ", (ArrayList<? extends Parcelable>) faqArrayList);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Toggles only the NIK field and the search and stages buttons; news, FAQ and video stay
     * clickable during a search.
     */
    private void setElementEnabled(boolean enable) {
        btnSearch.setEnabled(enable);
        btnTahapanPemilu.setEnabled(enable);

        inputNIK.setEnabled(enable);
    }


    /**
     * Only requests built after this call use the new URL; requests already queued keep the URL
     * they were built with.
     */
    private void reloadApiUrl() {
        apiUrl = AppConstant.randServer();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Suspension and failure lead to the same dialog; neither changes the search controls.
     */
    @Override
    public void onConnectionSuspended(int i) {
        AlertDialog.showConnectionError(this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        AlertDialog.showConnectionError(this);
    }

    /**
     * Looks up the polling station for a NIK. It then fetches a photo URL and then the candidate
     * lists, and opens ActivityInfoPemilih. When checkConnection() is false, nothing is sent and
     * the controls are enabled again.
     */
    private void search(final String nik) {
        if (checkConnection()) {
            // The NIK is escaped with Uri.encode, while the token is appended without escaping.
            String apiUrl = this.apiUrl + "get_tps_by_nik?token=" + token + "&nik=" + Uri.encode(nik);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl, null,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // An empty JSON object means no record for the NIK. A non-empty
                                // reply must carry kwk, tps, ppdp, kabkota, ppk and pps; if any is
                                // missing, the catch below unlocks the controls without a message.
                                if (response.length() > 0) {
                                    final Kwk kwk = new Kwk(response.getJSONObject("kwk"));
                                    final Tps tps = new Tps(response.getJSONObject("tps"));
                                    tps.setPpdp(response.getString("ppdp"));
                                    tps.setKabKota(new KabKota(response.getJSONObject("kabkota")));
                                    tps.setPpk(new Ppk(response.getJSONObject("ppk")));
                                    tps.setPps(new Pps(response.getJSONObject("pps")));

                                    String photoRandomizerUrl = "https://dokumentasi.example/arsip/dokumentasi/" + kwk.getFullCode();
                                    // The photo lookup never blocks the search: on success its
                                    // body becomes the polling station's photo URL, and on any
                                    // error searchPaslon runs with setPhotourl never called.
                                    StringRequest stringRequest = new StringRequest(Request.Method.GET, photoRandomizerUrl,
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    tps.setPhotourl(response);
                                                    searchPaslon(kwk, tps);
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    searchPaslon(kwk, tps);
                                                }
                                            });
                                    requestQueue.add(stringRequest);
                                } else {
                                    btnSearch.setProgress(0);
                                    setElementEnabled(true);
                                    AlertDialog.showNIKNotFound(ActivitySearch.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                btnSearch.setProgress(0);
                                setElementEnabled(true);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            btnSearch.setProgress(0);
                            setElementEnabled(true);

                            // No networkResponse means no HTTP reply arrived: a timeout gets the
                            // connection-or-maintenance dialog, and any other error gets the
                            // maintenance dialog. With a reply, only a ClientError (a 4xx status
                            // in Volley) is shown as an unknown NIK; other statuses just unlock
                            // the controls.
                            if (error.networkResponse == null) {
                                if (error.getClass().equals(TimeoutError.class)) {
                                    AlertDialog.showConnectionOrMaintenanceError(ActivitySearch.this);
                                } else {
                                    AlertDialog.showServerMaintenance(ActivitySearch.this);
                                }
                            } else {
                                if (error.getClass().equals(ClientError.class)) {
                                    AlertDialog.showNIKNotFound(ActivitySearch.this);
                                    btnSearch.setProgress(0);
                                    setElementEnabled(true);
                                }
                            }
                        }
                    });
            requestQueue.add(request);
        } else {
            // checkConnection has already shown a dialog if a network reported DISCONNECTED;
            // otherwise the controls come back with no message.
            btnSearch.setProgress(0);
            setElementEnabled(true);
        }
    }

    /**
     * Last step of a search. It fetches candidates for the station's full code and copies the
     * reply's shared wilayah and jenispemilihan into each candidate object before building its
     * Paslon. It then opens ActivityInfoPemilih with KWK, TPS, the governor list and this regional
     * list.
     */
    public void searchPaslon(final Kwk kwk, final Tps tps) {
        String apiUrl = this.apiUrl + "get_paslon_by_kode_tps?token=" + token + "&tps=" + kwk.getFullCode();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, apiUrl, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        List<Paslon> paslonKabKotaList = new ArrayList<>();
                        try {
                            String wilayah = response.getString("wilayah");
                            String jenispemilihan = response.getString("jenispemilihan");
                            JSONArray calonArr = response.getJSONArray("calon");
                            for (int i = 0; i < calonArr.length(); i++) {
                                JSONObject calonObj = calonArr.getJSONObject(i);
                                calonObj.put("wilayah", wilayah);
                                calonObj.put("jenispemilihan", jenispemilihan);
                                paslonKabKotaList.add(new Paslon(calonObj));
                            }
                            Collections.sort(paslonKabKotaList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block opens the screen even after a parse error,
                            // carrying whatever candidates were added before it, unsorted in that
                            // case.
                            Intent intent = new Intent(ActivitySearch.this, ActivityInfoPemilih.class);
                            intent.putExtra("KWK", kwk);
                            intent.putExtra("TPS", tps);
                            intent.putParcelableArrayListExtra("PASLON_GUBERNUR", (ArrayList<? extends Parcelable>) paslonGubernur);
                            intent.putParcelableArrayListExtra("PASLON_KABKOTA", (ArrayList<? extends Parcelable>) paslonKabKotaList);
                            startActivity(intent);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When unable to get KABKOTA Paslon
                        if (error.getClass().equals(TimeoutError.class)) {
                            Toast.makeText(applicationContext, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                            btnSearch.setProgress(0);
                            setElementEnabled(true);
                        } else {
                            Intent intent = new Intent(ActivitySearch.this, ActivityInfoPemilih.class);
                            intent.putExtra("KWK", kwk);
                            intent.putExtra("TPS", tps);
                            intent.putParcelableArrayListExtra("PASLON_GUBERNUR", (ArrayList<? extends Parcelable>) paslonGubernur);
                            intent.putParcelableArrayListExtra("PASLON_KABKOTA", new ArrayList<Paslon>());
                            startActivity(intent);
                        }
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Looks only at the mobile and Wi-Fi networks. CONNECTED on either returns true. Otherwise a
     * dialog appears only when one of them reports DISCONNECTED: for example, mobile CONNECTING
     * with no Wi-Fi info returns false with no dialog.
     */
    private boolean checkConnection() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (conMgr != null) {
            // A device without a mobile or Wi-Fi radio has no info for it
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                isConnected = true;
            } else if ((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {
                AlertDialog.showConnectionError(ActivitySearch.this);
            }
        }
        return isConnected;
    }

    /**
     * Replaces the default finish with an exit confirmation dialog; super is not called, so back
     * never closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.showExitConfirmation(this);
    }
}
