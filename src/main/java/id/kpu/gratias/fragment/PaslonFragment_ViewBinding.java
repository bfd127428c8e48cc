/*
 * Connects PaslonFragment's annotated fields to views in the inflated layout. The constructor
 * looks up all seven views at once, and unbind sets each of them back to null. No click listeners
 * are attached here. unbind may run only once per binding.
 */
package id.kpu.gratias.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.kpu.gratias.R;

public class PaslonFragment_ViewBinding implements Unbinder {
  private PaslonFragment target;

  @UiThread
  public PaslonFragment_ViewBinding(PaslonFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.gubernurContainer = Utils.findRequiredViewAsType(source, R.id.gubernur_container, "field 'gubernurContainer'", LinearLayout.class);
    target.kabkotaContainer = Utils.findRequiredViewAsType(source, R.id.kabkota_container, "field 'kabkotaContainer'", LinearLayout.class);
    target.gubernurTitle = Utils.findRequiredViewAsType(source, R.id.gubernur_title, "field 'gubernurTitle'", TextView.class);
    target.kabkotaTitle = Utils.findRequiredViewAsType(source, R.id.kabkota_title, "field 'kabkotaTitle'", TextView.class);
    target.gubernurList = Utils.findRequiredViewAsType(source, R.id.gubernur_list, "field 'gubernurList'", ListView.class);
    target.kabkotaList = Utils.findRequiredViewAsType(source, R.id.kabkota_list, "field 'kabkotaList'", ListView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_27, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaslonFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.gubernurContainer = null;
    target.kabkotaContainer = null;
    target.gubernurTitle = null;
    target.kabkotaTitle = null;
    target.gubernurList = null;
    target.kabkotaList = null;
    target.logo = null;
  }
}
