/*
 * Shows the details of one candidate pair passed in the intent under "PASLON". onCreate sets up
 * the custom action bar and starts a Volley GET for the pair's two CV links. While that request is
 * pending, it fills in names, photos, vision, supporting-party icons, numbered mission items and
 * debate dates from the parcel. The response handler only attaches click listeners to the two CV
 * buttons, and onDestroy stops the request queue created here. Governor pairs and other pairs use
 * separate layout sections, and the one not needed is hidden.
 */
package id.kpu.gratias;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import id.kpu.gratias.adapter.ImageAdapter;
import id.kpu.gratias.parcelable.JadwalDebat;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.utils.AlertDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityDetailPaslon extends AppCompatActivity {

    @BindView(R.id.tv_kepala_daerah)
    TextView kepalaDaerah;

    @BindView(R.id.tv_wakil_kepala_daerah)
    TextView wakilKepalaDaerah;

    //Gubernur dan Wakil Gubernur

    @BindView(R.id.tv_kepala_daerah_gub)
    TextView kepalaDaerahGub;

    @BindView(R.id.tv_wakil_kepala_daerah_gub)
    TextView wakilKepalaDaerahGub;

    @BindView(R.id.img_kdwkd)
    ImageView img_kdwkd;

    @BindView(R.id.iv_wakil_kepala_daerah)
    ImageView photoWakilKepalaDaerah;

    @BindView(R.id.iv_kepala_daerah)
    ImageView photoKepalaDaerah;

    @BindView(R.id.tv_visi)
    TextView visi;

    /**
     * Holds one icon per supporting party; it is left unfilled for independent candidates.
     */
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Receives one inflated text view per debate schedule entry, in list order.
     */
    @BindView(R.id.jadwal_debat_container)
    LinearLayout ll_jadwalDebat;

    @BindView(R.id.ll_gub)
    LinearLayout ll_gub;

    @BindView(R.id.ll_nongub)
    LinearLayout ll_nongub;

    /**
     * Receives one inflated row per mission entry, added in list order.
     */
    @BindView(R.id.misi_contaienr)
    LinearLayout misiContainer;

    /**
     * This button has no click listener until the CV request returns exactly two links, so tapping
     * it earlier does nothing.
     */
    @BindView(R.id.btn_cv_kepala_daerah)
    Button btnCVKepalaDaerah;

    @BindView(R.id.btn_cv_wakil_kepala_daerah)
    Button btnCVWakilKepalaDaerah;

    /**
     * Created in onCreate; it stays null if onCreate throws before that point, which is why
     * onDestroy checks it.
     */
    private RequestQueue queue;

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_paslon);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar);
            View actionbarCustomView = getSupportActionBar().getCustomView();
            TextView actionbar_title = actionbarCustomView.findViewById(R.id.actionbar_title);
            actionbar_title.setText(R.string.detail_paslon);
            ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);
            actionbarExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showExitConfirmation(ActivityDetailPaslon.this);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        try {
            Paslon paslon = getIntent().getParcelableExtra("PASLON");
            // Upper-cased so the later comparison with "GUBERNUR" ignores the case of the incoming
            // value.
            String jenis = paslon.getJenisPemilihan().toUpperCase();

            String apiUrl = "https://election-info.example/arsip/cv/"+paslon.getId();
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, apiUrl, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // Only a two-element array is used: index 0 is the head's CV link and
                            // index 1 the deputy's. Any other length leaves both buttons without
                            // listeners.
                            if (response.length() == 2) {
                                try {
                                    // Declared final so the anonymous listeners below can capture
                                    // them.
                                    final String urlCVKepalaDaerah = response.getString(0);
                                    final String urlCVWakilKepalaDaerah = response.getString(1);
                                    btnCVKepalaDaerah.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // ACTION_VIEW with the parsed URL hands the link to
                                            // whichever app on the device handles it.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlCVKepalaDaerah));
                                            startActivity(intent);
                                        }
                                    });

                                    btnCVWakilKepalaDaerah.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlCVWakilKepalaDaerah));
                                            startActivity(intent);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure only shows a long toast; the rest of the screen is still filled
                    // from the parcel.
                    Toast.makeText(ActivityDetailPaslon.this, getResources().getString(R.string.network_error_notice), Toast.LENGTH_LONG).show();
                }
            });

            // Stopped when the screen is destroyed.
            queue = Volley.newRequestQueue(this);
            // Adding the request starts it asynchronously, so the code below runs without waiting
            // for the response.
            queue.add(jsonArrayRequest);

            if (jenis.contentEquals("GUBERNUR")){
                ll_nongub.setVisibility(View.GONE);

                kepalaDaerahGub.setText(paslon.getKetua().getNama());
                wakilKepalaDaerahGub.setText(paslon.getWakil().getNama());

                Resources resources = getApplicationContext().getResources();
                try {
                    // The drawable name is built from the ballot number, for example number 2
                    // gives "paslon2". When no such drawable exists, getIdentifier returns 0,
                    // getDrawable(0) throws, and the catch falls back to the generic transparent
                    // logo.
                    int resourceIdKepalaDaerah = resources.getIdentifier("paslon" +
                            String.valueOf(paslon.getNoUrut()), "drawable", getPackageName());
                    img_kdwkd.setImageDrawable(resources.getDrawable(resourceIdKepalaDaerah));
                } catch (Exception e) {
                    int resourceIdKepalaDaerah = resources.getIdentifier(
                            "ic_male_logo_transparent", "drawable", getPackageName());
                    img_kdwkd.setImageDrawable(resources.getDrawable(resourceIdKepalaDaerah));
                }
            } else {

                ll_gub.setVisibility(View.GONE);

                // Pasangan Calon Kepala Daerah-Wakil Kepala Daerah
                kepalaDaerah.setText(paslon.getKetua().getNama());
                wakilKepalaDaerah.setText(paslon.getWakil().getNama());

                Resources resources = getApplicationContext().getResources();
                try {
                    // Non-governor photos are named from the pair id: id 15 gives "paslon_15_kd"
                    // here and "paslon_15_wkd" for the deputy. A missing image falls back to the
                    // generic logo, as above.
                    int resourceIdKepalaDaerah = resources.getIdentifier("paslon_" +
                            String.valueOf(paslon.getId()) + "_kd", "drawable", getPackageName());
                    photoKepalaDaerah.setImageDrawable(resources.getDrawable(resourceIdKepalaDaerah));
                } catch (Exception e) {
                    int resourceIdKepalaDaerah = resources.getIdentifier(
                            "ic_male_logo_transparent", "drawable", getPackageName());
                    photoKepalaDaerah.setImageDrawable(resources.getDrawable(resourceIdKepalaDaerah));
                }

                // A separate try block lets the deputy's fallback happen independently of whether
                // the head's photo was found.
                try {
                    int resourceIdWakilKepalaDaerah = resources.getIdentifier("paslon_" +
                            String.valueOf(paslon.getId()) + "_wkd", "drawable", getPackageName());
                    photoWakilKepalaDaerah.setImageDrawable(resources.getDrawable(resourceIdWakilKepalaDaerah));
                } catch (Exception e) {
                    int resourceIdWakilKepalaDaerah = resources.getIdentifier(
                            "ic_male_logo_transparent", "drawable", getPackageName());
                    photoWakilKepalaDaerah.setImageDrawable(resources.getDrawable(resourceIdWakilKepalaDaerah));
                }
            }

            // An empty vision becomes "-", so the field never shows blank.
            visi.setText(Html.fromHtml(paslon.getVisi().equals("") ? "-" : paslon.getVisi()));

            // Code for formatting the parpol pendukung icon
            // Independent candidates (perseorangan) get no party icon grid
            if (!(paslon.getJenisCalon().equalsIgnoreCase("PERSEORANGAN"))) {
                // One column per party keeps all icons in a single row; for example, three parties
                // give three columns.
                gridView.setNumColumns(paslon.getParpolPendukung().size());
                // The party list is copied into an array sized to the list, which is the form
                // ImageAdapter takes.
                gridView.setAdapter(new ImageAdapter(this, paslon.getParpolPendukung().toArray(new String[paslon.getParpolPendukung().size()])));
            }

            // Show Misi
            int x = 1;
            // x numbers the missions from 1 in list order, so the third entry is labelled 3.
            for (String string : paslon.getMisi()) {
                // Inflated with a null parent, so the row is attached only by the addView call
                // below.
                RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_list_misi, null);
                TextView tvNourut = convertView.findViewById(R.id.tv_nourut);
                TextView tvMisi = convertView.findViewById(R.id.tv_misi);
                tvNourut.setText(String.valueOf(x++));
                tvMisi.setText(Html.fromHtml(string));
                misiContainer.addView(convertView);
            }

            // Show debate schedule
            List<JadwalDebat> jadwalDebat = paslon.getJadwalDebat();
            for (int i = 0; i < jadwalDebat.size(); i++) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.custom_textview_listitem, null);
                Locale INDONESIA = new Locale("in", "ID");
                // Dates here use Indonesian month names with dashes between the parts, unlike the
                // English format on the news screen.
                DateFormat df = new SimpleDateFormat("dd - MMMM - yyyy", INDONESIA);
                String tanggal = df.format(jadwalDebat.get(i).getTanggal());
                // An address stored as the text "null" is replaced by the pair's region. Each
                // entry ends with a blank line to separate it from the next.
                textView.setText(tanggal
                        + " \n" + (jadwalDebat.get(i).getAlamat().equalsIgnoreCase("null") ? paslon.getWilayah() : jadwalDebat.get(i).getAlamat())
                        + "\n \n");
                ll_jadwalDebat.addView(textView);
            }
        } catch (Exception ex) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like the back button; super is still called afterwards for
                // every item.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
