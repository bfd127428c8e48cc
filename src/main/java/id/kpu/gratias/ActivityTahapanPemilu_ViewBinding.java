/*
 * Connects ActivityTahapanPemilu to its layout. The constructor finds the required RecyclerView by
 * id in the window's decor view and stores it in the activity's field. unbind clears both that
 * field and this object's own reference.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityTahapanPemilu_ViewBinding implements Unbinder {
  private ActivityTahapanPemilu target;

  @UiThread
  public ActivityTahapanPemilu_ViewBinding(ActivityTahapanPemilu target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTahapanPemilu_ViewBinding(ActivityTahapanPemilu target, View source) {
    this.target = target;

    target.rvTahapanPemilu = Utils.findRequiredViewAsType(source, R.id.rv_tahapan_pemilu, "field 'rvTahapanPemilu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTahapanPemilu target = this.target;
    // A second unbind finds the reference already null and throws, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTahapanPemilu = null;
  }
}
