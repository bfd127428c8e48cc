/*
 * Connects KwkFragment's annotated fields to views in the inflated layout and sends clicks on the
 * request button to gotoPermohonanPindah. The constructor does all the lookups at once, and unbind
 * clears every field and the click listener. unbind may run only once per binding.
 */
package id.kpu.gratias.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.kpu.gratias.R;

public class KwkFragment_ViewBinding implements Unbinder {
  private KwkFragment target;

  private View btnPermohonanPindahView;

  @UiThread
  public KwkFragment_ViewBinding(final KwkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.nik = Utils.findRequiredViewAsType(source, R.id.tv_nik, "field 'nik'", TextView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.tv_nama, "field 'nama'", TextView.class);
    target.jenisKelamin = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kelamin, "field 'jenisKelamin'", TextView.class);
    target.namaTps = Utils.findRequiredViewAsType(source, R.id.tv_tps_nama, "field 'namaTps'", TextView.class);
    target.alamatTps = Utils.findRequiredViewAsType(source, R.id.tv_tps_alamat, "field 'alamatTps'", TextView.class);
    target.datiTps = Utils.findRequiredViewAsType(source, R.id.tv_tps_dati, "field 'datiTps'", TextView.class);
    target.transparentImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'transparentImage'", ImageView.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_permohonan_pindah, "field 'btnPermohonanPindah' and method 'gotoPermohonanPindah'");
    target.btnPermohonanPindah = Utils.castView(view, R.id.btn_permohonan_pindah, "field 'btnPermohonanPindah'", Button.class);
    // Kept so that unbind can detach the click listener later.
    btnPermohonanPindahView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a double
    // tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPermohonanPindah();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KwkFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nik = null;
    target.nama = null;
    target.jenisKelamin = null;
    target.namaTps = null;
    target.alamatTps = null;
    target.datiTps = null;
    target.transparentImage = null;
    target.btnPermohonanPindah = null;

    // Detaching the listener stops it from holding on to the cleared fragment.
    btnPermohonanPindahView.setOnClickListener(null);
    btnPermohonanPindahView = null;
  }
}
