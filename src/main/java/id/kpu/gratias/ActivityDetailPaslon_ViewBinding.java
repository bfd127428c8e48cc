/*
 * Links the fifteen view fields of ActivityDetailPaslon to views in its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root,
 * while the two-argument one accepts any root view. unbind clears every field and the stored
 * target, and a second call throws.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityDetailPaslon_ViewBinding implements Unbinder {
  private ActivityDetailPaslon target;

  @UiThread
  public ActivityDetailPaslon_ViewBinding(ActivityDetailPaslon target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailPaslon_ViewBinding(ActivityDetailPaslon target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all fifteen ids.
    target.kepalaDaerah = Utils.findRequiredViewAsType(source, R.id.tv_kepala_daerah, "field 'kepalaDaerah'", TextView.class);
    target.wakilKepalaDaerah = Utils.findRequiredViewAsType(source, R.id.tv_wakil_kepala_daerah, "field 'wakilKepalaDaerah'", TextView.class);
    target.kepalaDaerahGub = Utils.findRequiredViewAsType(source, R.id.tv_kepala_daerah_gub, "field 'kepalaDaerahGub'", TextView.class);
    target.wakilKepalaDaerahGub = Utils.findRequiredViewAsType(source, R.id.tv_wakil_kepala_daerah_gub, "field 'wakilKepalaDaerahGub'", TextView.class);
    target.img_kdwkd = Utils.findRequiredViewAsType(source, R.id.img_kdwkd, "field 'img_kdwkd'", ImageView.class);
    target.photoWakilKepalaDaerah = Utils.findRequiredViewAsType(source, R.id.iv_wakil_kepala_daerah, "field 'photoWakilKepalaDaerah'", ImageView.class);
    target.photoKepalaDaerah = Utils.findRequiredViewAsType(source, R.id.iv_kepala_daerah, "field 'photoKepalaDaerah'", ImageView.class);
    target.visi = Utils.findRequiredViewAsType(source, R.id.tv_visi, "field 'visi'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ll_jadwalDebat = Utils.findRequiredViewAsType(source, R.id.jadwal_debat_container, "field 'll_jadwalDebat'", LinearLayout.class);
    target.ll_gub = Utils.findRequiredViewAsType(source, R.id.ll_gub, "field 'll_gub'", LinearLayout.class);
    target.ll_nongub = Utils.findRequiredViewAsType(source, R.id.ll_nongub, "field 'll_nongub'", LinearLayout.class);
    // This id must match the one in ActivityDetailPaslon's BindView annotation and in the layout,
    // or the lookup fails.
    target.misiContainer = Utils.findRequiredViewAsType(source, R.id.misi_contaienr, "field 'misiContainer'", LinearLayout.class);
    target.btnCVKepalaDaerah = Utils.findRequiredViewAsType(source, R.id.btn_cv_kepala_daerah, "field 'btnCVKepalaDaerah'", Button.class);
    target.btnCVWakilKepalaDaerah = Utils.findRequiredViewAsType(source, R.id.btn_cv_wakil_kepala_daerah, "field 'btnCVWakilKepalaDaerah'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailPaslon target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the layout's views.
    target.kepalaDaerah = null;
    target.wakilKepalaDaerah = null;
    target.kepalaDaerahGub = null;
    target.wakilKepalaDaerahGub = null;
    target.img_kdwkd = null;
    target.photoWakilKepalaDaerah = null;
    target.photoKepalaDaerah = null;
    target.visi = null;
    target.gridView = null;
    target.ll_jadwalDebat = null;
    target.ll_gub = null;
    target.ll_nongub = null;
    target.misiContainer = null;
    target.btnCVKepalaDaerah = null;
    target.btnCVWakilKepalaDaerah = null;
  }
}
