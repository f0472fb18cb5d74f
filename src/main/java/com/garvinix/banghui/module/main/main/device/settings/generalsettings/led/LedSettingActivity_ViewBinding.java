/*
 * Connects LedSettingActivity's fields and handlers to the views under a root view, and later
 * disconnects them. The constructor looks up each required view by id, assigns it to the
 * activity's field and attaches listeners that call onViewClicked, onViewClicked1, onViewClicked2
 * or onViewCheckedChanged. Views that receive listeners are also kept in this object's fields.
 * unbind clears the activity's fields, removes those listeners and may succeed only once per
 * binding.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrColorPicker;

public class LedSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private LedSettingActivity target;

  /**
   * Only views that received listeners are kept here, so that unbind can remove those listeners;
   * views bound only as fields need no entry.
   */
  private View viewSwOpenLed;

  private View viewRbNormal;

  private View viewRbMarquee;

  private View viewRbBreathe;

  private View viewRbWhite;

  private View viewFlModeNormal;

  private View viewFlModeMarquee;

  private View viewFlModeBreathe;

  private View viewRbMulticolor;

  private View viewFlColorWhite;

  private View viewFlColorMulticolor;

  private View viewBack;

  @UiThread
  public LedSettingActivity_ViewBinding(LedSettingActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. The activity parameter is final so that each listener can call back
   * into it, and every id below must exist under source.
   */
  @UiThread
  public LedSettingActivity_ViewBinding(final LedSettingActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws, naming the description string, if the id is not found under the
    // root, so a layout lacking any of these views fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.sw_open_led, "field 'swOpenLed' and method 'onViewClicked1'");
    // castView checks the view against the Switch type and fails with the field description when
    // the type does not match.
    activity.swOpenLed = Utils.castView(view, R.id.sw_open_led, "field 'swOpenLed'", Switch.class);
    viewSwOpenLed = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked1(p0);
      }
    });
    // The progress bar, the picker, the two titles and the picker container are bound as fields
    // only, with no listener, so no view field is kept for them.
    activity.pbOpenLed = Utils.findRequiredViewAsType(source, R.id.pb_led, "field 'pbOpenLed'", ProgressBar.class);
    activity.bbrColorPickerLed = Utils.findRequiredViewAsType(source, R.id.color_picker_led, "field 'bbrColorPickerLed'", BbrColorPicker.class);
    // All mode and colour buttons and rows share onViewClicked2, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'onViewClicked2'");
    activity.rbNormal = Utils.castView(view, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    viewRbNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_marquee, "field 'rbMarquee' and method 'onViewClicked2'");
    activity.rbMarquee = Utils.castView(view, R.id.rb_marquee, "field 'rbMarquee'", RadioButton.class);
    viewRbMarquee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_breathe, "field 'rbBreathe' and method 'onViewClicked2'");
    activity.rbBreathe = Utils.castView(view, R.id.rb_breathe, "field 'rbBreathe'", RadioButton.class);
    viewRbBreathe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    // The white button gets two listeners. The checked-change listener fires on every change,
    // including setChecked from code; the click listener fires only on taps.
    view = Utils.findRequiredView(source, R.id.rb_white, "field 'rbWhite', method 'onViewCheckedChanged', and method 'onViewClicked2'");
    activity.rbWhite = Utils.castView(view, R.id.rb_white, "field 'rbWhite'", RadioButton.class);
    viewRbWhite = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        activity.onViewCheckedChanged(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mode_normal, "field 'flModeNormal' and method 'onViewClicked2'");
    activity.flModeNormal = Utils.castView(view, R.id.fl_mode_normal, "field 'flModeNormal'", FrameLayout.class);
    viewFlModeNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mode_marquee, "field 'flModeMarquee' and method 'onViewClicked2'");
    activity.flModeMarquee = Utils.castView(view, R.id.fl_mode_marquee, "field 'flModeMarquee'", FrameLayout.class);
    viewFlModeMarquee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mode_breathe, "field 'flModeBreathe' and method 'onViewClicked2'");
    activity.flModeBreathe = Utils.castView(view, R.id.fl_mode_breathe, "field 'flModeBreathe'", FrameLayout.class);
    viewFlModeBreathe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_multicolor, "field 'rbMulticolor' and method 'onViewClicked2'");
    activity.rbMulticolor = Utils.castView(view, R.id.rb_multicolor, "field 'rbMulticolor'", RadioButton.class);
    viewRbMulticolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_color_white, "field 'flColorWhite' and method 'onViewClicked2'");
    activity.flColorWhite = Utils.castView(view, R.id.fl_color_white, "field 'flColorWhite'", FrameLayout.class);
    viewFlColorWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_color_multicolor, "field 'flColorMulticolor' and method 'onViewClicked2'");
    activity.flColorMulticolor = Utils.castView(view, R.id.fl_color_multicolor, "field 'flColorMulticolor'", FrameLayout.class);
    viewFlColorMulticolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked2(p0);
      }
    });
    activity.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
    activity.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    activity.llColorPicker = Utils.findRequiredViewAsType(source, R.id.ll_color_picker, "field 'llColorPicker'", LinearLayout.class);
    // The back button has only a click binding and no activity field, so viewBack is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  /**
   * Marked CallSuper, so an override must still call this method for fields and listeners to be
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LedSettingActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them in
    // the activity would hit null.
    target.swOpenLed = null;
    target.pbOpenLed = null;
    target.bbrColorPickerLed = null;
    target.rbNormal = null;
    target.rbMarquee = null;
    target.rbBreathe = null;
    target.rbWhite = null;
    target.flModeNormal = null;
    target.flModeMarquee = null;
    target.flModeBreathe = null;
    target.rbMulticolor = null;
    target.flColorWhite = null;
    target.flColorMulticolor = null;
    target.tvModeTitle = null;
    target.tvColorTitle = null;
    target.llColorPicker = null;

    // Each stored view loses its click listener, which holds the captured activity. The white
    // button also loses its checked-change listener through the same CompoundButton cast used when
    // binding.
    viewSwOpenLed.setOnClickListener(null);
    viewSwOpenLed = null;
    viewRbNormal.setOnClickListener(null);
    viewRbNormal = null;
    viewRbMarquee.setOnClickListener(null);
    viewRbMarquee = null;
    viewRbBreathe.setOnClickListener(null);
    viewRbBreathe = null;
    ((CompoundButton) viewRbWhite).setOnCheckedChangeListener(null);
    viewRbWhite.setOnClickListener(null);
    viewRbWhite = null;
    viewFlModeNormal.setOnClickListener(null);
    viewFlModeNormal = null;
    viewFlModeMarquee.setOnClickListener(null);
    viewFlModeMarquee = null;
    viewFlModeBreathe.setOnClickListener(null);
    viewFlModeBreathe = null;
    viewRbMulticolor.setOnClickListener(null);
    viewRbMulticolor = null;
    viewFlColorWhite.setOnClickListener(null);
    viewFlColorWhite = null;
    viewFlColorMulticolor.setOnClickListener(null);
    viewFlColorMulticolor = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
