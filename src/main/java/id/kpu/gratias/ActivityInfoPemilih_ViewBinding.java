/*
 * Finds the bottom navigation view by id, stores it in ActivityInfoPemilih's field, and nulls that
 * field again on unbind. The short constructor searches the activity's decor view, so it has to
 * run after the content view is set.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityInfoPemilih_ViewBinding implements Unbinder {
  private ActivityInfoPemilih target;

  @UiThread
  public ActivityInfoPemilih_ViewBinding(ActivityInfoPemilih target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInfoPemilih_ViewBinding(ActivityInfoPemilih target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInfoPemilih target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
  }
}
