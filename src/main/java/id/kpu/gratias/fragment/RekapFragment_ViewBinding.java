/*
 * Connects RekapFragment's annotated view fields to views inside an inflated layout, and later
 * disconnects them. The constructor looks up each id under the source view and casts the result to
 * the field's type. The quoted field name is used in the error raised when a view is missing or of
 * the wrong type. unbind sets the same thirteen fields back to null and may run only once per
 * binding.
 */
package id.kpu.gratias.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import id.kpu.gratias.R;

public class RekapFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private RekapFragment target;

  @UiThread
  public RekapFragment_ViewBinding(RekapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view does not match the class,
    // so a layout lacking any of these ids fails at bind time instead of later.
    target.perhitunganSuaraGubernurContainer = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_gubernur_container, "field 'perhitunganSuaraGubernurContainer'", LinearLayout.class);
    target.perhitunganSuaraKabKotaContainer = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_kabkota_container, "field 'perhitunganSuaraKabKotaContainer'", LinearLayout.class);
    target.disclaimerKotaContainer = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_container, "field 'disclaimerKotaContainer'", LinearLayout.class);
    target.chartPerhitunganGubernur = Utils.findRequiredViewAsType(source, R.id.chart_perhitungan_suara_gubernur, "field 'chartPerhitunganGubernur'", BarChart.class);
    target.chartPerhitunganKabKota = Utils.findRequiredViewAsType(source, R.id.chart_perhitungan_suara_kabkota, "field 'chartPerhitunganKabKota'", BarChart.class);
    target.perhitunganSuaraGubernurTitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_gubernur_title, "field 'perhitunganSuaraGubernurTitle'", TextView.class);
    target.perhitunganSuaraKabKotaTitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_kabkota_title, "field 'perhitunganSuaraKabKotaTitle'", TextView.class);
    target.disclaimerProvinsiLine1 = Utils.findRequiredViewAsType(source, R.id.disclaimer_provinsi_1, "field 'disclaimerProvinsiLine1'", TextView.class);
    target.disclaimerProvinsiLine2 = Utils.findRequiredViewAsType(source, R.id.disclaimer_provinsi_2, "field 'disclaimerProvinsiLine2'", TextView.class);
    target.disclaimerKotaLine1 = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_1, "field 'disclaimerKotaLine1'", TextView.class);
    target.disclaimerKotaLine2 = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_2, "field 'disclaimerKotaLine2'", TextView.class);
    target.dataMasukTPSGubernur = Utils.findRequiredViewAsType(source, R.id.data_masuk_tps_gubernur, "field 'dataMasukTPSGubernur'", TextView.class);
    target.dataMasukTPSKabKota = Utils.findRequiredViewAsType(source, R.id.data_masuk_tps_kabkota, "field 'dataMasukTPSKabKota'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RekapFragment target = this.target;
    // A second call to unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment afterwards.
    this.target = null;

    // The field list mirrors the constructor's assignments; an added binding needs a matching line
    // both there and here.
    target.perhitunganSuaraGubernurContainer = null;
    target.perhitunganSuaraKabKotaContainer = null;
    target.disclaimerKotaContainer = null;
    target.chartPerhitunganGubernur = null;
    target.chartPerhitunganKabKota = null;
    target.perhitunganSuaraGubernurTitle = null;
    target.perhitunganSuaraKabKotaTitle = null;
    target.disclaimerProvinsiLine1 = null;
    target.disclaimerProvinsiLine2 = null;
    target.disclaimerKotaLine1 = null;
    target.disclaimerKotaLine2 = null;
    target.dataMasukTPSGubernur = null;
    target.dataMasukTPSKabKota = null;
  }
}
