/*
 * Connects ActivityVideoSosialisasi to its layout. The constructor finds the required ListView by
 * id in the window's decor view and stores it in the activity's field. unbind clears that field
 * and this object's own reference.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityVideoSosialisasi_ViewBinding implements Unbinder {
  private ActivityVideoSosialisasi target;

  @UiThread
  public ActivityVideoSosialisasi_ViewBinding(ActivityVideoSosialisasi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoSosialisasi_ViewBinding(ActivityVideoSosialisasi target, View source) {
    this.target = target;

    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVideoSosialisasi target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
  }
}
