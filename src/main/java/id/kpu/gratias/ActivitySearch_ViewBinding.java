/*
 * Connects ActivitySearch's views and click handlers. The constructor finds each required view
 * under the given root, stores it in the activity's field and attaches a debouncing listener that
 * calls the matching activity method. The one-argument form uses the window's decor view as the
 * root. unbind reverses this: it nulls the activity fields and detaches the listeners, and it may
 * run only once per binding.
 */
package id.kpu.gratias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;

public class ActivitySearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ActivitySearch target;

  /**
   * These button views are kept here, apart from the activity fields, so that unbind can still
   * detach their listeners after nulling those fields.
   */
  private View viewBtnSearch;
  private View viewBtnTahapanPemilu;
  private View viewBtnNews;
  private View viewBtnFaq;
  private View viewBtnVideoSosialisasi;

  @UiThread
  public ActivitySearch_ViewBinding(ActivitySearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearch_ViewBinding(final ActivitySearch target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has the
    // wrong type; the description string names the field and method in that error.
    target.inputNIK = Utils.findRequiredViewAsType(source, R.id.ed_search_nik, "field 'inputNIK'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'gotoInformasiPemilih'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ActionProcessButton.class);
    viewBtnSearch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoInformasiPemilih();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tahapan_pemilu, "field 'btnTahapanPemilu' and method 'gotoTahapanPemilu'");
    target.btnTahapanPemilu = Utils.castView(view, R.id.btn_tahapan_pemilu, "field 'btnTahapanPemilu'", ActionProcessButton.class);
    viewBtnTahapanPemilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoTahapanPemilu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'gotoNews'");
    target.btnNews = Utils.castView(view, R.id.btn_news, "field 'btnNews'", ActionProcessButton.class);
    viewBtnNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFAQ' and method 'gotoFAQ'");
    target.btnFAQ = Utils.castView(view, R.id.btn_faq, "field 'btnFAQ'", ActionProcessButton.class);
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_sosialisasi, "field 'btnVideoSosialisasi' and method 'gotoVideo'");
    target.btnVideoSosialisasi = Utils.castView(view, R.id.btn_video_sosialisasi, "field 'btnVideoSosialisasi'", ActionProcessButton.class);
    viewBtnVideoSosialisasi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views, so bound fields are null again
    // until the next bind.
    target.inputNIK = null;
    target.btnSearch = null;
    target.btnTahapanPemilu = null;
    target.btnNews = null;
    target.btnFAQ = null;
    target.btnVideoSosialisasi = null;

    // The listeners hold the activity, so detaching them keeps the views from referring back to
    // it.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnTahapanPemilu.setOnClickListener(null);
    viewBtnTahapanPemilu = null;
    viewBtnNews.setOnClickListener(null);
    viewBtnNews = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
    viewBtnVideoSosialisasi.setOnClickListener(null);
    viewBtnVideoSosialisasi = null;
  }
}
