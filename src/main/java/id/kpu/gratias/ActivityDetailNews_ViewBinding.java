/*
 * Connects the five view fields of ActivityDetailNews to their layout views and later clears them.
 * The one-argument constructor searches the activity window's decor view, and unbind may run only
 * once.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityDetailNews_ViewBinding implements Unbinder {
  private ActivityDetailNews target;

  @UiThread
  public ActivityDetailNews_ViewBinding(ActivityDetailNews target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailNews_ViewBinding(ActivityDetailNews target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to the given class; a
    // missing view fails with the quoted field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'author'", TextView.class);
    target.publishedDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'publishedDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailNews target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.author = null;
    target.publishedDate = null;
    target.content = null;
    target.thumbnail = null;
  }
}
