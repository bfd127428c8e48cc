/*
 * Fetches and shows vote tallies for a governor race and, when present, a regency/city race, for
 * the polling-station area passed in the fragment arguments. onCreateView binds the views and
 * loads the token and base URL, and onActivityCreated relies on both, so that order is required.
 * When a non-empty governor candidate list is given, a single GET request is sent, and its
 * response carries both a "gubernur" and a "walikota" section. The listener parses each section
 * into a map, builds per-candidate counts keyed by ballot number, and draws bar charts through
 * Chart. It also fills the titles, disclaimers and reported-station counts, and hides the
 * regency/city views when that candidate list is empty or absent.
 */
package id.kpu.gratias.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.android.volley.toolbox.JsonObjectRequest;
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

public class RekapFragment extends Fragment {
    /**
     * Read from the "API_TOKEN" preference, falling back to an empty string, and sent as the token
     * query parameter.
     */
    private String token;
    private Context context;
    /**
     * The endpoint name is appended straight onto this value, so it must already end where a path
     * segment can follow.
     */
    private String apiUrl;
    /**
     * Stays null until a request is actually queued, which is why onDestroy checks it.
     */
    private RequestQueue requestQueue;

    /**
     * The regency/city container is set to VISIBLE or GONE in the response listener, depending on
     * whether that candidate list has entries.
     */
    @BindView(R.id.perhitungan_suara_gubernur_container) LinearLayout perhitunganSuaraGubernurContainer;
    @BindView(R.id.perhitungan_suara_kabkota_container) LinearLayout perhitunganSuaraKabKotaContainer;
    @BindView(R.id.disclaimer_kota_container) LinearLayout disclaimerKotaContainer;

    @BindView(R.id.chart_perhitungan_suara_gubernur) BarChart chartPerhitunganGubernur;
    @BindView(R.id.chart_perhitungan_suara_kabkota) BarChart chartPerhitunganKabKota;
    @BindView(R.id.perhitungan_suara_gubernur_title) TextView perhitunganSuaraGubernurTitle;
    @BindView(R.id.perhitungan_suara_kabkota_title) TextView perhitunganSuaraKabKotaTitle;
    @BindView(R.id.disclaimer_provinsi_1) TextView disclaimerProvinsiLine1;
    @BindView(R.id.disclaimer_provinsi_2) TextView disclaimerProvinsiLine2;
    @BindView(R.id.disclaimer_kota_1) TextView disclaimerKotaLine1;
    @BindView(R.id.disclaimer_kota_2) TextView disclaimerKotaLine2;

    /**
     * Receives the reported and total station counts, formatted with the data_masuk_tps string.
     */
    @BindView(R.id.data_masuk_tps_gubernur) TextView dataMasukTPSGubernur;
    @BindView(R.id.data_masuk_tps_kabkota) TextView dataMasukTPSKabKota;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before anything touches the annotated fields; until then every one
        // of them is null.
        View view = inflater.inflate(R.layout.fragment_rekap, container, false);
        ButterKnife.bind(this, view);

        // Captured here so onActivityCreated can check it is not null and the listeners can read
        // resources from it.
        context = getContext();
        SharedPreferences pref = context.getSharedPreferences("SIJALIH", Context.MODE_PRIVATE);
        token = pref.getString("API_TOKEN", "");
        reloadApiUrl();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A single Chart instance draws both the governor chart and the regency/city chart.
        final Chart chart = new Chart();
        if (getArguments() != null && context != null) {
            final List<Paslon> paslonGubernur = getArguments().getParcelableArrayList("PASLON_GUBERNUR");
            final List<Paslon> paslonKabKota = getArguments().getParcelableArrayList("PASLON_KABKOTA");

            // With no governor list nothing is requested, so even the regency/city data is never
            // fetched.
            if (paslonGubernur != null) {
                try {
                    // An empty list skips the request, which also guarantees get(0) in the
                    // listener has an element.
                    if (paslonGubernur.size() > 0) {
                        // If "TPS" is missing, tps is null, and the NullPointerException on the
                        // next line is swallowed by the outer catch, so no request is sent.
                        Tps tps = getArguments().getParcelable("TPS");
                        String apiUrl = this.apiUrl + "get_suara_gubernur?token=" + token + "&fullcode=" + tps.getFullcode() + "&isdouble=1";
                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, apiUrl, null,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // Keys are ballot numbers as strings, for example "1" and
                                        // "2"; values are the vote counts used for the chart.
                                        Map<String, Float> perhitunganGubernur = new HashMap<>();
                                        // The first candidate supplies the election type and
                                        // region shown in the disclaimer.
                                        Paslon _paslon = paslonGubernur.get(0);
                                        String strResultFormat = context.getResources().getString(R.string.jenis_pemilihan_title);
                                        String strGubernurResultFormat = context.getResources().getString(R.string.pemilihan_gubernur_jawa_barat);
                                        String disclaimer_1 = context.getResources().getString(R.string.disclaimer_1);
                                        String disclaimer_2 = context.getResources().getString(R.string.disclaimer_2);
                                        String disclaimer_2_kabkota = context.getResources().getString(R.string.disclaimer_2_kabkota);

                                        // The election type is passed twice, presumably to fill
                                        // two placeholders in disclaimer_1.
                                        disclaimerProvinsiLine1.setText(String.format(disclaimer_1, _paslon.getJenisPemilihan(), _paslon.getJenisPemilihan(), _paslon.getWilayah()).toUpperCase());
                                        disclaimerProvinsiLine2.setText(disclaimer_2.toUpperCase());

                                        perhitunganSuaraGubernurTitle.setText(String.format(strGubernurResultFormat, "Provinsi"));

                                        // Each section is parsed in its own try block, so a
                                        // malformed "gubernur" section still lets "walikota" be
                                        // read, and the reverse.
                                        Map<String, Float> perolehanSuaraGubernur = new HashMap<>();
                                        Map<String, Float> perolehanSuaraWalikota = new HashMap<>();
                                        try {
                                            JSONObject perolehanGubernur = response.getJSONObject("gubernur");
                                            // Converting through String.valueOf lets numeric and
                                            // string JSON values both parse, for example 1234
                                            // becomes "1234" and then 1234.0f; a non-numeric value
                                            // throws NumberFormatException, which this catch does
                                            // not handle.
                                            perolehanSuaraGubernur.put("jumlahsuarasah", Float.valueOf(String.valueOf(perolehanGubernur.get("jumlahsuarasah"))));
                                            perolehanSuaraGubernur.put("jumlahsuaratidaksah", Float.valueOf(String.valueOf(perolehanGubernur.get("jumlahsuaratidaksah"))));
                                            perolehanSuaraGubernur.put("tpsmasuk", Float.valueOf(String.valueOf(perolehanGubernur.get("tpsmasuk"))));
                                            perolehanSuaraGubernur.put("totaltps", Float.valueOf(String.valueOf(perolehanGubernur.get("totaltps"))));
                                            JSONObject paslon = perolehanGubernur.getJSONObject("perolehansuara");
                                            // Candidate keys from perolehansuara are stored in the
                                            // same map as the summary keys, so a candidate key
                                            // such as "totaltps" would overwrite the summary
                                            // value.
                                            for (Iterator<String> it = paslon.keys(); it.hasNext(); ) {
                                                String key = it.next();
                                                perolehanSuaraGubernur.put(key, Float.valueOf(String.valueOf(paslon.get(key))));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            JSONObject perolehanWalikota = response.getJSONObject("walikota");
                                            perolehanSuaraWalikota.put("jumlahsuarasah", Float.valueOf(String.valueOf(perolehanWalikota.get("jumlahsuarasah"))));
                                            perolehanSuaraWalikota.put("jumlahsuaratidaksah", Float.valueOf(String.valueOf(perolehanWalikota.get("jumlahsuaratidaksah"))));
                                            perolehanSuaraWalikota.put("tpsmasuk", Float.valueOf(String.valueOf(perolehanWalikota.get("tpsmasuk"))));
                                            perolehanSuaraWalikota.put("totaltps", Float.valueOf(String.valueOf(perolehanWalikota.get("totaltps"))));
                                            JSONObject paslon = perolehanWalikota.getJSONObject("perolehansuara");
                                            for (Iterator<String> it = paslon.keys(); it.hasNext(); ) {
                                                String key = it.next();
                                                perolehanSuaraWalikota.put(key, Float.valueOf(String.valueOf(paslon.get(key))));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // A candidate missing from the response makes get return
                                        // null; unboxing it throws, the exception is swallowed,
                                        // and the count stays 0. For example, candidates 1, 2 and
                                        // 3 with a response holding only "1" and "2" chart
                                        // candidate 3 at 0.
                                        for (Paslon gubernur : paslonGubernur) {
                                            float hasilperhitungan = 0;
                                            try {
                                                hasilperhitungan = perolehanSuaraGubernur.get(String.valueOf(gubernur.getNoUrut()));
                                            } catch (Exception e) { }

                                            perhitunganGubernur.put(String.valueOf(gubernur.getNoUrut()), hasilperhitungan);
                                        }

                                        // The TreeMap orders bars by string key, so "10" sorts
                                        // before "2".
                                        chart.setupChartPerolehanSuara(context, chartPerhitunganGubernur, new TreeMap<>(perhitunganGubernur), paslonGubernur);

                                        // When "tpsmasuk" is absent, String.valueOf(null) yields
                                        // "null", Double.valueOf throws, and the value stays 0.
                                        double tpsMasuk = 0;
                                        try {
                                            tpsMasuk = Double.valueOf(String.valueOf(perolehanSuaraGubernur.get("tpsmasuk")));
                                        } catch (Exception e) { }

                                        double totalTps = 0;
                                        try {
                                            totalTps = Double.valueOf(String.valueOf(perolehanSuaraGubernur.get("totaltps")));
                                        } catch (Exception e) { }

                                        // The casts truncate, so 12.0 is shown as 12.
                                        dataMasukTPSGubernur.setText(String.format(context.getResources().getString(R.string.data_masuk_tps), (int)tpsMasuk, (int)totalTps));

                                        // The regency/city section reuses the "walikota" data from
                                        // the same response and needs no second request.
                                        if (paslonKabKota != null && paslonKabKota.size() > 0) {
                                            perhitunganSuaraKabKotaContainer.setVisibility(View.VISIBLE);
                                            disclaimerKotaContainer.setVisibility(View.VISIBLE);

                                            Paslon _paslonKabKota = paslonKabKota.get(0);

                                            // This format receives four arguments: the election
                                            // type twice, the region, and the level label.
                                            perhitunganSuaraKabKotaTitle.setText(String.format(strResultFormat,
                                                    _paslonKabKota.getJenisPemilihan(), _paslonKabKota.getJenisPemilihan(), _paslonKabKota.getWilayah(), "Kabupaten / Kota"));

                                            Map<String, Float> perhitunganKabKota = new HashMap<>();
                                            for (Paslon kabkota : paslonKabKota) {
                                                float hasilperhitungan = 0;
                                                try {
                                                    hasilperhitungan = perolehanSuaraWalikota.get(String.valueOf(kabkota.getNoUrut()));
                                                } catch (Exception e) { }

                                                perhitunganKabKota.put(String.valueOf(kabkota.getNoUrut()), hasilperhitungan);
                                            }

                                            chart.setupChartPerolehanSuara(context, chartPerhitunganKabKota, new TreeMap<>(perhitunganKabKota), paslonKabKota);

                                            // Reset to 0 so that a failed "walikota" parse shows 0
                                            // rather than the governor figures still held in these
                                            // variables.
                                            tpsMasuk = 0;
                                            try {
                                                tpsMasuk = Double.valueOf(String.valueOf(perolehanSuaraWalikota.get("tpsmasuk")));
                                            } catch (Exception e) { }

                                            totalTps = 0;
                                            try {
                                                totalTps = Double.valueOf(String.valueOf(perolehanSuaraWalikota.get("totaltps")));
                                            } catch (Exception e) { }

                                            dataMasukTPSKabKota.setText(String.format(context.getResources().getString(R.string.data_masuk_tps), (int)tpsMasuk, (int)totalTps));

                                            disclaimerKotaLine1.setText(String.format(disclaimer_1, _paslonKabKota.getJenisPemilihan(), _paslonKabKota.getJenisPemilihan(), _paslonKabKota.getWilayah()).toUpperCase());
                                            disclaimerKotaLine2.setText(disclaimer_2_kabkota.toUpperCase());
                                        } else {
                                            perhitunganSuaraKabKotaContainer.setVisibility(View.GONE);
                                            disclaimerKotaContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Any Volley failure, network or HTTP, only shows a toast;
                                        // the views keep their inflated defaults.
                                        Toast.makeText(context, context.getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                                    }
                                });

                        // A new queue is created for each request, and stopped when the fragment is
                        // destroyed.
                        requestQueue = Volley.newRequestQueue(context);
                        // Nothing is queued before this line, so an exception thrown while
                        // building the request leaves requestQueue null.
                        requestQueue.add(jsonObjectRequest);
                    }
                } catch (Exception ex) { }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs after super so the fragment is torn down first; stopping the queue halts its
        // dispatchers, so requests still waiting are not dispatched.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Called once from onCreateView, so each newly created view may pick a different server.
     */
    private void reloadApiUrl() {
        apiUrl = AppConstant.randServer();
    }
}
