/*
 * Shows the officials and contacts for one polling station passed in the fragment's arguments
 * under "TPS", and marks their offices on a map. onCreateView inflates the layout, binds the views
 * with ButterKnife, asks the nested map fragment for its map and stores the context.
 * onActivityCreated then reads the Tps, fills the five containers and their headers, and sets up
 * touch handling so the map can take drags away from the outer ScrollView. onMapReady runs once
 * the map is available and places up to three markers from the same tps field, so both methods
 * depend on it being set from the arguments.
 */
package id.kpu.gratias.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Lokasi;
import id.kpu.gratias.parcelable.Tps;

public class PetugasFragment extends Fragment implements OnMapReadyCallback {

	@BindView(R.id.kabkotaKomisioner_container)
	LinearLayout kabkotaKomisionerContainer;

	@BindView(R.id.kabkotaSekretaris_container)
	LinearLayout kabkotaSekretarisContainer;

	@BindView(R.id.ppk_container)
	LinearLayout ppkContainer;

	@BindView(R.id.pps_container)
	LinearLayout ppsContainer;

	@BindView(R.id.kontak_kpu_kabkota_container)
	LinearLayout kontakKabKotaContainer;

	/**
	 * Its touch listener, set in onActivityCreated, stops the outer ScrollView from taking presses
	 * and drags that start on this image.
	 */
	@BindView(R.id.transparent_image)
	ImageView transparentImage;

	@BindView(R.id.txtHeaderKomisioner)
	TextView txtHeaderKomisioner;

	@BindView(R.id.txtHeaderSekretaris)
	TextView txtHeaderSekretaris;

	@BindView(R.id.txtHeaderPPK)
	TextView txtHeaderPPK;

	@BindView(R.id.txtHeaderPPS)
	TextView txtHeaderPPS;

	@BindView(R.id.txtHeaderKontak)
	TextView txtHeaderKontak;

	@BindView(R.id.map_container_petugas)
	RelativeLayout mapContainer;

	/**
	 * Set in onCreateView and read in onActivityCreated; when it is null the header texts are
	 * skipped.
	 */
	private Context context;

	/**
	 * Stays null when no arguments were given; then each access inside the try blocks throws and
	 * is caught, so no rows are added.
	 */
	private Tps tps;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_petugas, container, false);
		ButterKnife.bind(this, view);

		// The map fragment sits inside this fragment's layout, so it is looked up through the
		// child fragment manager; getMapAsync later calls onMapReady on this fragment.
		SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		supportMapFragment.getMapAsync(this);

		context = getContext();
		return view;
	}

	@Override
	@SuppressLint({"ClickableViewAccessibility", "InflateParams"})
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (getArguments() != null) {
			tps = getArguments().getParcelable("TPS");
		}

		// The ScrollView belongs to the host activity's layout, not to this fragment's view, so it
		// is found through getActivity().
		final ScrollView mainScrollView = getActivity().findViewById(R.id.scroll_view);
		transparentImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Down and move set the disallow flag and return false, so the touch is not
				// consumed here and can reach views beneath the image. Up clears the flag and
				// returns true. Any other action, such as cancel, returns true and leaves the flag
				// as it was.
				int action = event.getAction();
				boolean hasil = true;
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// Disallow ScrollView to intercept touch events.
						mainScrollView.requestDisallowInterceptTouchEvent(true);
						hasil = false;
						break;

					case MotionEvent.ACTION_UP:
						// Allow ScrollView to intercept touch events.
						mainScrollView.requestDisallowInterceptTouchEvent(false);
						break;

					case MotionEvent.ACTION_MOVE:
						mainScrollView.requestDisallowInterceptTouchEvent(true);
						hasil = false;
						break;
				}

				return hasil;
			}
		});

		// Sections run in a fixed order: commissioners, secretaries, headers, PPK, PPS, contacts.
		// An exception at any step skips every step after it.
		try {
			/*
			* Untuk konten container komisioner
			* */
			if (tps.getKabKota().getKomisioner().size() > 0) {
				for (String petugasKabKota : tps.getKabKota().getKomisioner()) {
					TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
					tv.setText(petugasKabKota);
					tv.setAllCaps(true);

					kabkotaKomisionerContainer.addView(tv);
				}
			} else {
				TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
				tv.setText("-");
				kabkotaKomisionerContainer.addView(tv);
			}
			/*
			* Untuk konten container sekretaris
			* */

			if (tps.getKabKota().getSekretaris().size() > 0) {
				for (String petugasKabKota : tps.getKabKota().getSekretaris()) {
					TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
					tv.setText(petugasKabKota);
					tv.setAllCaps(true);

					kabkotaSekretarisContainer.addView(tv);
				}
			} else {
				TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
				tv.setText("-");
				kabkotaSekretarisContainer.addView(tv);
			}

			// Each header string is a format with one argument. The Dati2 name fills the
			// commissioner, secretary and contact headers, the Dati3 name the PPK header, and the
			// Dati4 name the PPS header.
			if (context != null) {
				txtHeaderKomisioner.setText(String.format(context.getResources().getString(R.string.komisioner_kab_kota), tps.getDati2nama()));
				txtHeaderSekretaris.setText(String.format(context.getResources().getString(R.string.sekretaris_kab_kota), tps.getDati2nama()));
				txtHeaderPPK.setText(String.format(context.getResources().getString(R.string.ketua_ppk), tps.getDati3nama()));
				txtHeaderPPS.setText(String.format(context.getResources().getString(R.string.ketua_pps), tps.getDati4nama()));
				txtHeaderKontak.setText(String.format(context.getResources().getString(R.string.kontak_kpu_kabupaten_kota), tps.getDati2nama()));
			}

			/*
			* Untuk konten container PPK
			* */
			if (tps.getPpk().getPetugas().size() > 0) {
				for (String ppk : tps.getPpk().getPetugas()) {
					TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
					tv.setText(ppk);
					tv.setAllCaps(true);

					ppkContainer.addView(tv);
				}
			} else {
				TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
				tv.setText("-");
				ppkContainer.addView(tv);
			}

			/*
			* Untuk konten container PPS
			* */
			if (tps.getPps().getPetugas().size() > 0) {
				for (String pps : tps.getPps().getPetugas()) {
					TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
					tv.setText(pps);
					tv.setAllCaps(true);

					ppsContainer.addView(tv);
				}
			} else {
				TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_textview_listitem, null);
				tv.setText("-");
				ppsContainer.addView(tv);
			}

			/*
			* Untuk kontak kpu kabkota
			* */

			RelativeLayout row0 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_list_kontak, null);
			TextView title0 = row0.findViewById(R.id.tv_title);
			TextView value0 = row0.findViewById(R.id.tv_content);
			title0.setText(R.string.telp);
			value0.setText(tps.getKabKota().getTelp());
			kontakKabKotaContainer.addView(row0);

			RelativeLayout row1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_list_kontak, null);
			TextView title1 = row1.findViewById(R.id.tv_title);
			TextView value1 = row1.findViewById(R.id.tv_content);
			title1.setText(R.string.fax);
			value1.setText(tps.getKabKota().getFax());
			kontakKabKotaContainer.addView(row1);

			RelativeLayout row2 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_list_kontak, null);
			TextView title2 = row2.findViewById(R.id.tv_title);
			TextView value2 = row2.findViewById(R.id.tv_content);
			title2.setText(R.string.email);
			value2.setText(tps.getKabKota().getEmail());
			kontakKabKotaContainer.addView(row2);

		} catch (Exception e) {

		}

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		try {
			// All three lookups run before any marker is added, so a null kab/kota, ppk or pps
			// object sends control straight to the fallback with no markers.
			LatLng lokasiKabKota = tps.getKabKota().getLokasi().getLatLng();
			LatLng lokasiPpk = tps.getPpk().getLokasi().getLatLng();
			LatLng lokasiPps = tps.getPps().getLokasi().getLatLng();

			LatLngBounds.Builder b = LatLngBounds.builder();

			// A point is skipped when it is null or when either coordinate is exactly zero. If all
			// three are skipped, the builder holds no point, b.build() throws, and the catch block
			// sets the default camera.
			if (lokasiKabKota != null && lokasiKabKota.latitude != 0 && lokasiKabKota.longitude != 0) {
				b.include(lokasiKabKota);
				googleMap.addMarker(new MarkerOptions().position(lokasiKabKota).title(tps.getKabKota().getLokasi().getNama()).snippet(tps.getKabKota().getLokasi().getAlamat()));
			}

			if (lokasiPpk != null && lokasiPpk.latitude != 0 && lokasiPpk.longitude != 0) {
				b.include(lokasiPpk);
				googleMap.addMarker(new MarkerOptions().position(lokasiPpk).title(tps.getPpk().getLokasi().getNama()).snippet(tps.getPpk().getLokasi().getAlamat()));
			}

			if (lokasiPps != null && lokasiPps.latitude != 0 && lokasiPps.longitude != 0) {
				b.include(lokasiPps);
				googleMap.addMarker(new MarkerOptions().position(lokasiPps).title(tps.getPps().getLokasi().getNama()).snippet(tps.getPps().getLokasi().getAlamat()));
			}

			// Fits the camera so every included point is visible with 150 pixels of padding. If
			// the map view has not been laid out yet, this call throws and the fallback camera is
			// used.
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), 150);
			googleMap.moveCamera(cu);
		} catch (Exception e) {
			// The fallback centres on the default location at zoom 16 with a 45° tilt. It needs
			// no tps, so a missing one lands here too.
			CameraPosition defaultLoc =
					CameraPosition.builder().target(Lokasi.getDefaultLatLng()).zoom(16).bearing(0).tilt(45).build();
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(defaultLoc));
		}
	}
}
