/*
 * Shows one TPS record passed in the fragment arguments: its photo, PPDP name, KPPS list and voter
 * counts are filled in at once, then one GET to the get_suara endpoint fetches vote tallies that
 * are drawn as one or two bar charts. onCreateView binds the views and reads the token and base
 * URL, which onActivityCreated later needs to build the request URL, so that order must hold. The
 * Volley queue made in onActivityCreated serves both the image loader and the vote request and is
 * stopped in onDestroy. The response callback fills the governor section and, only when its
 * candidate list has entries, the kabkota section.
 */
package id.kpu.gratias.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.parcelable.Tps;
import id.kpu.gratias.utils.AppConstant;
import id.kpu.gratias.utils.Chart;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TpsFragment extends Fragment{

    @BindView(R.id.ppdp_container)
    LinearLayout ppdpContainer;

    @BindView(R.id.kpps_container)
    LinearLayout kppsContainer;

    @BindView(R.id.perhitungan_suara_kabkota_container)
    LinearLayout perhitunganSuaraKabKotaContainer;

    @BindView(R.id.disclaimer_kota_container)
    LinearLayout disclaimerKotaContainer;

    @BindView(R.id.pemilih_container)
    LinearLayout pemilihContainer;

    @BindView(R.id.chart_perhitungan_suara_gubernur)
    BarChart chartPerhitunganGubernur;

    @BindView(R.id.chart_perhitungan_suara_kabkota)
    BarChart chartPerhitunganKabKota;

    @BindView(R.id.perhitungan_suara_gubernur_title)
    TextView perhitunganSuaraGubernurTitle;

    @BindView(R.id.perhitungan_suara_gubernur_subtitle)
    TextView perhitunganSuaraGubernurSubtitle;

    @BindView(R.id.perhitungan_suara_kabkota_title)
    TextView perhitunganSuaraKabKotaTitle;

    @BindView(R.id.perhitungan_suara_kabkota_subtitle)
    TextView perhitunganSuaraKabKotaSubtitle;

    @BindView(R.id.disclaimer_provinsi_1)
    TextView disclaimerProvinsiLine1;

    @BindView(R.id.disclaimer_provinsi_2)
    TextView disclaimerProvinsiLine2;

    @BindView(R.id.disclaimer_kota_1)
    TextView disclaimerKotaLine1;

    @BindView(R.id.disclaimer_kota_2)
    TextView disclaimerKotaLine2;

    @BindView(R.id.tps_image)
    NetworkImageView tpsImage;

    /**
     * API token read in onCreateView from private shared preferences; it is an empty string when
     * none is stored and is still sent as the token query parameter.
     */
    private String token;
    /**
     * Base URL set by reloadApiUrl; the vote request URL is this prefix followed directly by
     * get_suara and its query.
     */
    private String apiUrl;
    /**
     * Created in onActivityCreated only when a Tps argument is present, so it stays null
     * otherwise, which onDestroy checks before stopping it.
     */
    private RequestQueue mRequestQueue;

    /**
     * Inflates and binds the views, then loads token and apiUrl; both must be set here because
     * onActivityCreated, which runs afterwards, builds the request URL from them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tps, container, false);
        // Assigns every @BindView field from the inflated view; the code below uses those fields
        // without null checks.
        ButterKnife.bind(this, view);

        token = getContext().getSharedPreferences("SIJALIH", Context.MODE_PRIVATE)
                .getString("API_TOKEN", "");

        reloadApiUrl();

        return view;
    }

    /**
     * Reads the TPS and the two candidate lists from the arguments under the keys TPS,
     * PASLON_GUBERNUR and PASLON_KABKOTA, fills the static sections, then sends the vote request
     * only when the governor list has entries. Without arguments, a context or a Tps, nothing
     * beyond the inflated layout is shown.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null && getContext() != null) {
            // Kept for the response callbacks, which may run after the fragment is detached.
            final Context context = getContext();
            final Tps tps = getArguments().getParcelable("TPS");
            // Either list may be null: the governor list decides whether a request is sent and the
            // kabkota list decides whether the second chart is shown.
            final List<Paslon> paslonGubernur = getArguments().getParcelableArrayList("PASLON_GUBERNUR");
            final List<Paslon> paslonKabKota = getArguments().getParcelableArrayList("PASLON_KABKOTA");
            if (tps != null) {
                // An exception anywhere in this block ends the setup at that step and is dropped,
                // leaving the sections filled so far as they are.
                try {
                    // This queue serves the image loader and the vote request at the end, and is
                    // stopped when the fragment is destroyed.
                    mRequestQueue = Volley.newRequestQueue(getContext());
                    ImageLoader mImageLoader = new ImageLoader(mRequestQueue,
                            new ImageLoader.ImageCache() {

                                // With LruCache's default sizing each entry counts as one, so up
                                // to 10 bitmaps keyed by URL are kept and the least recently used
                                // is evicted first.
                                private final LruCache<String, Bitmap> mCache = new LruCache<>(10);

                                public void putBitmap(String url, Bitmap bitmap) {
                                    mCache.put(url, bitmap);
                                }

                                public Bitmap getBitmap(String url) {
                                    return mCache.get(url);
                                }
                            });

                    // Set before setImageUrl so the placeholder is known before any load starts;
                    // an empty photo URL skips the load entirely.
                    tpsImage.setDefaultImageResId(R.drawable.default_image);
                    if (!tps.getPhotourl().equals("")) {
                        tpsImage.setImageUrl(tps.getPhotourl(), mImageLoader);
                    }

                    // Each row is inflated with a null parent, so its XML layout params are not
                    // applied and the container's defaults are used when it is added.
                    TextView textView = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.custom_textview_listitem, null);
                    // An empty PPDP string is shown as a dash.
                    textView.setText(tps.getPpdp().equals("") ? "-" : tps.getPpdp());
                    textView.setAllCaps(true);
                    ppdpContainer.addView(textView);

                    // An empty KPPS list still yields a single dash row, so the section is never
                    // blank.
                    if (tps.getKpps().size() > 0) {
                        for (String kpps : tps.getKpps()) {
                            textView = (TextView) LayoutInflater.from(getActivity())
                                    .inflate(R.layout.custom_textview_listitem, null);
                            textView.setText(kpps);
                            textView.setAllCaps(true);
                            kppsContainer.addView(textView);
                        }
                    } else {
                        textView = (TextView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.custom_textview_listitem, null);
                        textView.setText("-");
                        kppsContainer.addView(textView);
                    }

                    textView = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.custom_textview_listitem, null);
                    // Each count goes through a string resource format; the third row sums the
                    // two, e.g. 120 male and 130 female voters give 250.
                    textView.setText(String.format(getContext().getResources()
                            .getString(R.string.jumlah_pemilih_pria), tps.getPemilihPria()));
                    pemilihContainer.addView(textView);

                    textView = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.custom_textview_listitem, null);
                    textView.setText(String.format(getContext().getResources()
                            .getString(R.string.jumlah_pemilih_wanita), tps.getPemilihWanita()));
                    pemilihContainer.addView(textView);

                    textView = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.custom_textview_listitem, null);
                    textView.setText(String.format(getContext().getResources()
                            .getString(R.string.jumlah_pemilih_total), (tps.getPemilihPria() + tps.getPemilihWanita())));
                    pemilihContainer.addView(textView);

                    // With no governor candidates no request is sent, so the charts, titles and
                    // disclaimer lines keep their layout state.
                    if (paslonGubernur != null && paslonGubernur.size() > 0) {
                        // The query carries the token, the TPS fullcode and a fixed isdouble=1,
                        // appended directly to apiUrl.
                        String collectDataDetailApiUrl = apiUrl + "get_suara?token="+ token
                                + "&fullcode=" + tps.getFullcode() + "&isdouble=1";
                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, collectDataDetailApiUrl,
                                null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Volley delivers this on the main thread; resources come from the
                                // captured context, while the texts and charts are the fields
                                // bound in onCreateView.
                                Map<String, Float> perhitunganGubernur = new HashMap<>();

                                // The first governor candidate supplies the election type and
                                // region used in the disclaimer lines.
                                Paslon _paslon = paslonGubernur.get(0);
                                String strResultFormat = context.getResources()
                                        .getString(R.string.jenis_pemilihan_title);
                                String strGubernurResultFormat = context.getResources()
                                        .getString(R.string.pemilihan_gubernur_jawa_barat);
                                String tpsStringResultFormat = context.getResources()
                                        .getString(R.string.hasil_pemilihan_tps_format);
                                Chart chart = new Chart();

                                String disclaimer_1 = context.getResources().getString(R.string.disclaimer_1);
                                String disclaimer_2 = context.getResources().getString(R.string.disclaimer_2);
                                String disclaimer_2_kabkota = context.getResources().getString(R.string.disclaimer_2_kabkota);

                                // disclaimer_1 is formatted with the election type twice and then
                                // the region.
                                disclaimerProvinsiLine1.setText(String.format(disclaimer_1, _paslon.getJenisPemilihan(),
                                        _paslon.getJenisPemilihan(), _paslon.getWilayah()).toUpperCase());
                                disclaimerProvinsiLine2.setText(disclaimer_2.toUpperCase());

                                perhitunganSuaraGubernurTitle.setText(String.format(strGubernurResultFormat, "TPS").toUpperCase());
                                perhitunganSuaraGubernurSubtitle.setText(String.format(tpsStringResultFormat, tps.getNama(),
                                        tps.getDati4nama().toUpperCase(), tps.getDati2nama().toUpperCase()));

                                // Both maps go from JSON key to vote count: jumlahsuarasah,
                                // jumlahsuaratidaksah and one entry per key of perolehansuara,
                                // e.g. {"1": 150, "2": 90}.
                                Map<String, Float> perolehanSuaraGubernur = new HashMap<>();
                                Map<String, Float> perolehanSuaraWalikota = new HashMap<>();

                                // Each election is parsed in its own try, so a missing or
                                // malformed gubernur block leaves its map partly or fully empty
                                // without stopping the walikota parse below.
                                try {
                                    JSONObject perolehanGubernur = response.getJSONObject("gubernur");
                                    // String.valueOf followed by Float.valueOf accepts the value
                                    // whether the JSON holds a number or a numeric string.
                                    perolehanSuaraGubernur.put("jumlahsuarasah", Float.valueOf(String.valueOf(perolehanGubernur.get("jumlahsuarasah"))));
                                    perolehanSuaraGubernur.put("jumlahsuaratidaksah", Float.valueOf(String.valueOf(perolehanGubernur.get("jumlahsuaratidaksah"))));

                                    JSONObject paslon = perolehanGubernur.getJSONObject("perolehansuara");
                                    @SuppressWarnings("unchecked") Iterator<String> keys = paslon.keys();

                                    while(keys.hasNext()) {
                                        String key = keys.next();
                                        perolehanSuaraGubernur.put(key, Float.valueOf(String.valueOf(paslon.get(key))));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONObject perolehanWalikota = response.getJSONObject("walikota");
                                    perolehanSuaraWalikota.put("jumlahsuarasah", Float.valueOf(String.valueOf(perolehanWalikota.get("jumlahsuarasah"))));
                                    perolehanSuaraWalikota.put("jumlahsuaratidaksah", Float.valueOf(String.valueOf(perolehanWalikota.get("jumlahsuaratidaksah"))));

                                    JSONObject paslon = perolehanWalikota.getJSONObject("perolehansuara");
                                    @SuppressWarnings("unchecked") Iterator<String> keys = paslon.keys();

                                    while(keys.hasNext()) {
                                        String key = keys.next();
                                        perolehanSuaraWalikota.put(key, Float.valueOf(String.valueOf(paslon.get(key))));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // One bar per candidate keyed by noUrut; a candidate absent from
                                // the response makes get return null, whose unboxing throws and is
                                // caught, leaving 0. E.g. candidates 1, 2 and 3 with
                                // perolehansuara {"1": 150, "2": 90} give {"1": 150, "2": 90, "3":
                                // 0}.
                                for (Paslon gubernur : paslonGubernur) {
                                    float hasilperhitungan = 0;
                                    try {
                                        hasilperhitungan = perolehanSuaraGubernur.get(String.valueOf(gubernur.getNoUrut()));
                                    } catch (Exception ignore) {}

                                    perhitunganGubernur.put(String.valueOf(gubernur.getNoUrut()), hasilperhitungan);
                                }
                                // The TreeMap orders the entries by key as strings, so "10" sorts
                                // before "2".
                                chart.setupChartPerolehanSuara(context, chartPerhitunganGubernur, new TreeMap<>(perhitunganGubernur), paslonGubernur);

                                // The kabkota section is made visible only when that list has
                                // entries and hidden otherwise.
                                if (paslonKabKota != null && paslonKabKota.size() > 0) {
                                    perhitunganSuaraKabKotaContainer.setVisibility(View.VISIBLE);
                                    disclaimerKotaContainer.setVisibility(View.VISIBLE);
                                    // From here _paslon is the first kabkota candidate, so the
                                    // kabkota title and disclaimer use its type and region.
                                    _paslon = paslonKabKota.get(0);
                                    // jenis_pemilihan_title is formatted with the type twice, the
                                    // region and then "TPS".
                                    perhitunganSuaraKabKotaTitle.setText(String.format(strResultFormat,
                                            _paslon.getJenisPemilihan(), _paslon.getJenisPemilihan(),
                                            _paslon.getWilayah(), "TPS").toUpperCase());
                                    perhitunganSuaraKabKotaSubtitle.setText(String.format(tpsStringResultFormat, tps.getNama(),
                                            tps.getDati4nama().toUpperCase(), tps.getDati2nama().toUpperCase()));

                                    Map<String, Float> perhitunganKabKota = new HashMap<>();
                                    for (Paslon kabkota : paslonKabKota) {
                                        float hasilperhitungan = 0;
                                        try {
                                            // Reads the walikota map, with the same fallback to 0
                                            // for a candidate missing from the response.
                                            hasilperhitungan = perolehanSuaraWalikota.get(String.valueOf(kabkota.getNoUrut()));
                                        } catch (Exception ignore) {}

                                        perhitunganKabKota.put(String.valueOf(kabkota.getNoUrut()), hasilperhitungan);
                                    }
                                    chart.setupChartPerolehanSuara(context, chartPerhitunganKabKota, new TreeMap<>(perhitunganKabKota), paslonKabKota);
                                    disclaimerKotaLine1.setText(String.format(disclaimer_1, _paslon.getJenisPemilihan(),
                                            _paslon.getJenisPemilihan(), _paslon.getWilayah()).toUpperCase());
                                    // The second kabkota disclaimer line uses its own resource,
                                    // disclaimer_2_kabkota, instead of disclaimer_2.
                                    disclaimerKotaLine2.setText(disclaimer_2_kabkota.toUpperCase());
                                } else {
                                    perhitunganSuaraKabKotaContainer.setVisibility(View.GONE);
                                    disclaimerKotaContainer.setVisibility(View.GONE);
                                }
                            }
                        }, new Response.ErrorListener() {
                            // A Volley error only shows a toast; the static sections stay filled
                            // and neither chart is set up.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(context, context.getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                            }
                        });

                        // Queued only after the static sections are filled; the response can
                        // arrive at any point until onDestroy stops the queue.
                        mRequestQueue.add(jsonObjectRequest);
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Stops the queue's dispatchers so that requests still pending, including the photo load, are
     * not processed after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

    /**
     * Sets apiUrl from AppConstant.randServer(); it is called from onCreateView each time the view
     * is created.
     */
    private void reloadApiUrl() {
        apiUrl = AppConstant.randServer();
    }
}
