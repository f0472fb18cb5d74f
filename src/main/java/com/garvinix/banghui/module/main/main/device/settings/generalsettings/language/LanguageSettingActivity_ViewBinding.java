/*
 * Wires LanguageSettingActivity to its layout. For each of the ten language ids it looks up the
 * required view under the given root, casts it to RadioButton and writes it into the matching
 * activity field, then sets a click listener that calls onViewClicked2. The standby_back view gets
 * a listener calling onViewClicked3 but no field. Each looked-up view is also kept here so unbind
 * can clear the activity fields, detach every listener and drop its own references. The
 * constructor must run on the UI thread before any of those fields are read.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LanguageSettingActivity target;

  /**
   * This and the other ten View fields only hold the listener owners for unbind; the activity's
   * own fields are what its code uses.
   */
  private View zhView;

  private View enView;

  private View franView;

  private View yitanView;

  private View xibanyaView;

  private View koView;

  private View jpView;

  private View deView;

  private View puView;

  private View ruView;

  private View standbyBackView;

  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    // Uses the window's decor view as the search root, so the ids must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this description when
    // the id is absent, instead of returning null.
    view = Utils.findRequiredView(source, R.id.rb_lang_zh, "field 'rbLangZh' and method 'onViewClicked2'");
    // castView checks that the found view is a RadioButton, so a layout change to another widget
    // type fails here rather than at a later cast.
    target.rbLangZh = Utils.castView(view, R.id.rb_lang_zh, "field 'rbLangZh'", RadioButton.class);
    zhView = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous click's
    // re-enable has been posted and run, so rapid taps do not each reach onViewClicked2; p0 is the
    // clicked view, which onViewClicked2 uses to pick the language.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_en, "field 'rbLangEn' and method 'onViewClicked2'");
    target.rbLangEn = Utils.castView(view, R.id.rb_lang_en, "field 'rbLangEn'", RadioButton.class);
    enView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_fran, "field 'rbLangFran' and method 'onViewClicked2'");
    target.rbLangFran = Utils.castView(view, R.id.rb_lang_fran, "field 'rbLangFran'", RadioButton.class);
    franView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_yitan, "field 'rbLangYitan' and method 'onViewClicked2'");
    target.rbLangYitan = Utils.castView(view, R.id.rb_lang_yitan, "field 'rbLangYitan'", RadioButton.class);
    yitanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_xibanya, "field 'rbLangXibanya' and method 'onViewClicked2'");
    target.rbLangXibanya = Utils.castView(view, R.id.rb_lang_xibanya, "field 'rbLangXibanya'", RadioButton.class);
    xibanyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_ko, "field 'rbLangKo' and method 'onViewClicked2'");
    target.rbLangKo = Utils.castView(view, R.id.rb_lang_ko, "field 'rbLangKo'", RadioButton.class);
    koView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_jp, "field 'rbLangJp' and method 'onViewClicked2'");
    target.rbLangJp = Utils.castView(view, R.id.rb_lang_jp, "field 'rbLangJp'", RadioButton.class);
    jpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_de, "field 'rbLangDe' and method 'onViewClicked2'");
    target.rbLangDe = Utils.castView(view, R.id.rb_lang_de, "field 'rbLangDe'", RadioButton.class);
    deView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_pu, "field 'rbLangPu' and method 'onViewClicked2'");
    target.rbLangPu = Utils.castView(view, R.id.rb_lang_pu, "field 'rbLangPu'", RadioButton.class);
    puView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lang_ru, "field 'rbLangRu' and method 'onViewClicked2'");
    target.rbLangRu = Utils.castView(view, R.id.rb_lang_ru, "field 'rbLangRu'", RadioButton.class);
    ruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Only the listener is bound here; no activity field refers to this view, so unbind just
    // clears the listener.
    view = Utils.findRequiredView(source, R.id.standby_back, "method 'onViewClicked3'");
    standbyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSettingActivity target = this.target;
    // A second unbind call throws rather than touching views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields makes any use of them after unbind fail at once instead of
    // acting on stale views.
    target.rbLangZh = null;
    target.rbLangEn = null;
    target.rbLangFran = null;
    target.rbLangYitan = null;
    target.rbLangXibanya = null;
    target.rbLangKo = null;
    target.rbLangJp = null;
    target.rbLangDe = null;
    target.rbLangPu = null;
    target.rbLangRu = null;

    // Listeners are removed before the reference is dropped so the views no longer call back into
    // the activity.
    zhView.setOnClickListener(null);
    zhView = null;
    enView.setOnClickListener(null);
    enView = null;
    franView.setOnClickListener(null);
    franView = null;
    yitanView.setOnClickListener(null);
    yitanView = null;
    xibanyaView.setOnClickListener(null);
    xibanyaView = null;
    koView.setOnClickListener(null);
    koView = null;
    jpView.setOnClickListener(null);
    jpView = null;
    deView.setOnClickListener(null);
    deView = null;
    puView.setOnClickListener(null);
    puView = null;
    ruView.setOnClickListener(null);
    ruView = null;
    standbyBackView.setOnClickListener(null);
    standbyBackView = null;
  }
}
