/*
 * Fills ActivityNews's list and progress-bar fields from the layout by id and type, and nulls both
 * again on unbind. The one-argument constructor uses the window's decor view as the root it
 * searches.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityNews_ViewBinding implements Unbinder {
  private ActivityNews target;

  @UiThread
  public ActivityNews_ViewBinding(ActivityNews target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNews_ViewBinding(ActivityNews target, View source) {
    this.target = target;

    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", ListView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.loading, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing it lets the binding be marked released before its
    // fields are nulled; calling unbind again throws.
    ActivityNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.spinner = null;
  }
}
