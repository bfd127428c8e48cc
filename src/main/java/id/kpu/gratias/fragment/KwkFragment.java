/*
 * Shows a voter record (Kwk) and its polling station (Tps), both taken from the fragment
 * arguments, next to a map that marks the station. When the map loads it calls back onMapReady,
 * which reads the tps field set in onActivityCreated and falls back to a default camera if that
 * fails. A transparent image over the map controls the ScrollView's touch interception so the map
 * can be dragged inside it. A button opens a fixed web page.
 */
package id.kpu.gratias.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Kwk;
import id.kpu.gratias.parcelable.Lokasi;
import id.kpu.gratias.parcelable.Tps;

public class KwkFragment extends Fragment implements OnMapReadyCallback {
    @BindView(R.id.tv_nik)
    TextView nik;

    @BindView(R.id.tv_nama)
    TextView nama;

    @BindView(R.id.tv_jenis_kelamin)
    TextView jenisKelamin;

    @BindView(R.id.tv_tps_nama)
    TextView namaTps;

    @BindView(R.id.tv_tps_alamat)
    TextView alamatTps;

    @BindView(R.id.tv_tps_dati)
    TextView datiTps;


    @BindView(R.id.transparent_image)
    ImageView transparentImage;

    @BindView(R.id.btn_permohonan_pindah)
    Button btnPermohonanPindah;
    /**
     * Shared between onActivityCreated, which sets it, and onMapReady, which reads it; it stays
     * null if there are no arguments or no "TPS" entry.
     */
    private Tps tps;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kwk, container, false);
        ButterKnife.bind(this,view);
        SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        // Registers this fragment as the callback, so onMapReady runs once the map is available.
        mapFragment.getMapAsync(this);
        return view;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Kwk kwk = null;
        // The "KWK" and "TPS" keys are read independently; each section below is filled only when
        // its value is present.
        Bundle bundle = getArguments();
        if(bundle != null) {
            kwk = bundle.getParcelable("KWK");
            tps = bundle.getParcelable("TPS");
        }

        if(kwk != null) {
            nik.setText(kwk.getNikFormated());
            nama.setText(kwk.getNamaFormatted().toUpperCase());
            jenisKelamin.setText(kwk.getJenisKelamin().toUpperCase());
        }

        if(tps != null) {
            namaTps.setText(tps.getNama().toUpperCase());
            alamatTps.setText(tps.getAlamat().toUpperCase());
            // With village A, district B and regency C this shows "DESA / KEL A, KEC B, C".
            datiTps.setText(("Desa / Kel " + tps.getDati4nama() + ", Kec " + tps.getDati3nama() + ", " + tps.getDati2nama()).toUpperCase());
        }

        // Looked up in the activity rather than in this fragment's view, so the hosting activity's
        // layout must contain scroll_view.
        final ScrollView mainScrollView = getActivity().findViewById(R.id.scroll_view);
        // The image lies over the map; while a finger is on it, the ScrollView is told not to take
        // the gesture, so a vertical drag pans the map instead of scrolling the page.
        transparentImage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        // Let the touch pass through to the map
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        mainScrollView.requestDisallowInterceptTouchEvent(false);
                        // Lifting the finger gives interception back to the ScrollView and
                        // consumes the event.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Repeated on each move so the ScrollView keeps leaving the drag alone;
                        // returning false lets it reach the map.
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        // Any other action is consumed without changing the ScrollView's
                        // interception state.
                        return true;
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try{
            // The marker sits at the station's coordinates, with the station name as its title and
            // the address as its snippet.
            googleMap.addMarker(new MarkerOptions().position(tps.getLokasi().getLatLng())
                    .title(tps.getNama())
                    .snippet(tps.getAlamat()));
            // Centres the camera on the station at zoom level 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tps.getLokasi().getLatLng(),15));
        }catch (Exception e) {
            // Fallback view: the default location from getDefaultLatLng at zoom 16, tilted 45
            // degrees, facing north. It needs no station, so a missing one lands here too.
            CameraPosition defaultLoc = CameraPosition.builder()
                    .target(Lokasi.getDefaultLatLng())
                    .zoom(16)
                    .bearing(0)
                    .tilt(45)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(defaultLoc));
        }
    }

    @OnClick(R.id.btn_permohonan_pindah)
    public void gotoPermohonanPindah() {
        // Fires an ACTION_VIEW intent for the URL, so whichever app handles web links opens the
        // page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://voter-info.example/pelayananDPPh"));
        getActivity().startActivity(browserIntent);
    }
}
