/*
 * Looks up three views by id in an item layout, stores them in the fields of a TimelineViewHolder,
 * and clears those fields again in unbind, which may run only once per binding.
 */
package id.kpu.gratias.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

import id.kpu.gratias.R;

public class TimelineViewHolder_ViewBinding implements Unbinder {
  private TimelineViewHolder target;

  @UiThread
  public TimelineViewHolder_ViewBinding(TimelineViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tv_tanggal, "field 'tanggal'", TextView.class);
    target.deskripsi = Utils.findRequiredViewAsType(source, R.id.tv_deskripsi, "field 'deskripsi'", TextView.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline_tahapan_pemilu, "field 'timelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineViewHolder target = this.target;
    // Here a second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanggal = null;
    target.deskripsi = null;
    target.timelineView = null;
  }
}
