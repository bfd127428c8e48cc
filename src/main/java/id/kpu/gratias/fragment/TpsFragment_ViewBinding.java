/*
 * Links each view field of TpsFragment to its view in the inflated layout and clears those fields
 * again. The constructor looks up each id in the given source view and casts it to the field's
 * type, throwing when a view is missing or of another type. unbind sets the same fields back to
 * null and may run only once per instance. ButterKnife.bind in TpsFragment.onCreateView creates
 * this binding.
 */
package id.kpu.gratias.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.github.mikephil.charting.charts.BarChart;

import id.kpu.gratias.R;

public class TpsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null once unbind has run, which marks the binding as cleared.
   */
  private TpsFragment target;

  /**
   * Fills the sixteen view fields; each description string names its field in the error thrown
   * when the view cannot be found, so a layout change shows which field failed.
   */
  @UiThread
  public TpsFragment_ViewBinding(TpsFragment target, View source) {
    this.target = target;

    target.ppdpContainer = Utils.findRequiredViewAsType(source, R.id.ppdp_container, "field 'ppdpContainer'", LinearLayout.class);
    target.kppsContainer = Utils.findRequiredViewAsType(source, R.id.kpps_container, "field 'kppsContainer'", LinearLayout.class);
    target.perhitunganSuaraKabKotaContainer = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_kabkota_container, "field 'perhitunganSuaraKabKotaContainer'", LinearLayout.class);
    target.disclaimerKotaContainer = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_container, "field 'disclaimerKotaContainer'", LinearLayout.class);
    target.pemilihContainer = Utils.findRequiredViewAsType(source, R.id.pemilih_container, "field 'pemilihContainer'", LinearLayout.class);
    target.chartPerhitunganGubernur = Utils.findRequiredViewAsType(source, R.id.chart_perhitungan_suara_gubernur, "field 'chartPerhitunganGubernur'", BarChart.class);
    target.chartPerhitunganKabKota = Utils.findRequiredViewAsType(source, R.id.chart_perhitungan_suara_kabkota, "field 'chartPerhitunganKabKota'", BarChart.class);
    target.perhitunganSuaraGubernurTitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_gubernur_title, "field 'perhitunganSuaraGubernurTitle'", TextView.class);
    target.perhitunganSuaraGubernurSubtitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_gubernur_subtitle, "field 'perhitunganSuaraGubernurSubtitle'", TextView.class);
    target.perhitunganSuaraKabKotaTitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_kabkota_title, "field 'perhitunganSuaraKabKotaTitle'", TextView.class);
    target.perhitunganSuaraKabKotaSubtitle = Utils.findRequiredViewAsType(source, R.id.perhitungan_suara_kabkota_subtitle, "field 'perhitunganSuaraKabKotaSubtitle'", TextView.class);
    target.disclaimerProvinsiLine1 = Utils.findRequiredViewAsType(source, R.id.disclaimer_provinsi_1, "field 'disclaimerProvinsiLine1'", TextView.class);
    target.disclaimerProvinsiLine2 = Utils.findRequiredViewAsType(source, R.id.disclaimer_provinsi_2, "field 'disclaimerProvinsiLine2'", TextView.class);
    target.disclaimerKotaLine1 = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_1, "field 'disclaimerKotaLine1'", TextView.class);
    target.disclaimerKotaLine2 = Utils.findRequiredViewAsType(source, R.id.disclaimer_kota_2, "field 'disclaimerKotaLine2'", TextView.class);
    target.tpsImage = Utils.findRequiredViewAsType(source, R.id.tps_image, "field 'tpsImage'", NetworkImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TpsFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.ppdpContainer = null;
    target.kppsContainer = null;
    target.perhitunganSuaraKabKotaContainer = null;
    target.disclaimerKotaContainer = null;
    target.pemilihContainer = null;
    target.chartPerhitunganGubernur = null;
    target.chartPerhitunganKabKota = null;
    target.perhitunganSuaraGubernurTitle = null;
    target.perhitunganSuaraGubernurSubtitle = null;
    target.perhitunganSuaraKabKotaTitle = null;
    target.perhitunganSuaraKabKotaSubtitle = null;
    target.disclaimerProvinsiLine1 = null;
    target.disclaimerProvinsiLine2 = null;
    target.disclaimerKotaLine1 = null;
    target.disclaimerKotaLine2 = null;
    target.tpsImage = null;
  }
}
