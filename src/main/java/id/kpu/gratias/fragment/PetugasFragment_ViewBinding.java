/*
 * Connects each @BindView field of PetugasFragment to its view in the inflated layout and clears
 * them again. The constructor, reached through ButterKnife.bind, looks up each of the twelve ids
 * in the source view and stores the cast result in the matching field. unbind nulls the same
 * twelve fields so the fragment stops holding views. One binding object supports exactly one
 * unbind.
 */
package id.kpu.gratias.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.kpu.gratias.R;

public class PetugasFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbind. It is null afterwards, which is how a second
   * unbind is detected.
   */
  private PetugasFragment target;

  @UiThread
  public PetugasFragment_ViewBinding(PetugasFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // source view or the view has another type. A layout change therefore fails at bind time
    // instead of leaving a null field.
    target.kabkotaKomisionerContainer = Utils.findRequiredViewAsType(source, R.id.kabkotaKomisioner_container, "field 'kabkotaKomisionerContainer'", LinearLayout.class);
    target.kabkotaSekretarisContainer = Utils.findRequiredViewAsType(source, R.id.kabkotaSekretaris_container, "field 'kabkotaSekretarisContainer'", LinearLayout.class);
    target.ppkContainer = Utils.findRequiredViewAsType(source, R.id.ppk_container, "field 'ppkContainer'", LinearLayout.class);
    target.ppsContainer = Utils.findRequiredViewAsType(source, R.id.pps_container, "field 'ppsContainer'", LinearLayout.class);
    target.kontakKabKotaContainer = Utils.findRequiredViewAsType(source, R.id.kontak_kpu_kabkota_container, "field 'kontakKabKotaContainer'", LinearLayout.class);
    target.transparentImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'transparentImage'", ImageView.class);
    target.txtHeaderKomisioner = Utils.findRequiredViewAsType(source, R.id.txtHeaderKomisioner, "field 'txtHeaderKomisioner'", TextView.class);
    target.txtHeaderSekretaris = Utils.findRequiredViewAsType(source, R.id.txtHeaderSekretaris, "field 'txtHeaderSekretaris'", TextView.class);
    target.txtHeaderPPK = Utils.findRequiredViewAsType(source, R.id.txtHeaderPPK, "field 'txtHeaderPPK'", TextView.class);
    target.txtHeaderPPS = Utils.findRequiredViewAsType(source, R.id.txtHeaderPPS, "field 'txtHeaderPPS'", TextView.class);
    target.txtHeaderKontak = Utils.findRequiredViewAsType(source, R.id.txtHeaderKontak, "field 'txtHeaderKontak'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container_petugas, "field 'mapContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetugasFragment target = this.target;
    // Copying target to a local first lets the field be cleared before the views are nulled. A
    // second call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kabkotaKomisionerContainer = null;
    target.kabkotaSekretarisContainer = null;
    target.ppkContainer = null;
    target.ppsContainer = null;
    target.kontakKabKotaContainer = null;
    target.transparentImage = null;
    target.txtHeaderKomisioner = null;
    target.txtHeaderSekretaris = null;
    target.txtHeaderPPK = null;
    target.txtHeaderPPS = null;
    target.txtHeaderKontak = null;
    target.mapContainer = null;
  }
}
