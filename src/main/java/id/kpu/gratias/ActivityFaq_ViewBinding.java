/*
 * Binds the layout's FAQ list view into ActivityFaq's faqList field, then clears it on unbind. The
 * one-argument constructor searches the activity's whole decor view, and each binding can be
 * released only once.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityFaq_ViewBinding implements Unbinder {
  private ActivityFaq target;

  @UiThread
  public ActivityFaq_ViewBinding(ActivityFaq target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFaq_ViewBinding(ActivityFaq target, View source) {
    this.target = target;

    target.faqList = Utils.findRequiredViewAsType(source, R.id.faq_list, "field 'faqList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFaq target = this.target;
    // A second unbind finds target already null and throws, so the field is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqList = null;
  }
}
