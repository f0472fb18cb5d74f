/*
 * Connects the activity's fields to views in its layout and routes taps to its three click
 * handlers, then undoes both in unbind. The constructor looks up each view by id under a root view
 * and stores it in the matching activity field. For clickable views it attaches a debouncing
 * listener that calls onViewClicked, onViewClicked2 or onViewClicked3. Each clickable view is also
 * kept in a field of its own, because unbind needs it to detach the listener after the activity
 * fields are cleared. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class MpuSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MpuSettingActivity target;

  /**
   * This field and the ten like it hold every view that got a click listener, only so that unbind
   * can remove those listeners.
   */
  private View viewRbGear1;

  private View viewRbGear2;

  private View viewRbGear3;

  private View viewFlDisableMpuProtect;

  private View viewRbDisableMpuProtect;

  private View viewBack;

  private View viewFlStartCalibMpu;

  private View viewFlGearDown;

  private View viewFlGear1;

  private View viewFlGear2;

  private View viewFlGear3;

  @UiThread
  public MpuSettingActivity_ViewBinding(MpuSettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MpuSettingActivity_ViewBinding(final MpuSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, rather than leaving the field null.
    target.tvPitchAngle = Utils.findRequiredViewAsType(source, R.id.tv_pitch_angle, "field 'tvPitchAngle'", TextView.class);
    target.tvRollAngle = Utils.findRequiredViewAsType(source, R.id.tv_roll_angle, "field 'tvRollAngle'", TextView.class);
    target.tvYawAngle = Utils.findRequiredViewAsType(source, R.id.tv_yaw_angle, "field 'tvYawAngle'", TextView.class);
    // The gear radio buttons fill a field and also call onViewClicked2, as the gear rows below do,
    // so tapping either the row or its button picks the same gear.
    view = Utils.findRequiredView(source, R.id.rb_gear_1, "field 'rbProtectGear1' and method 'onViewClicked2'");
    target.rbProtectGear1 = Utils.castView(view, R.id.rb_gear_1, "field 'rbProtectGear1'", RadioButton.class);
    viewRbGear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gear_2, "field 'rbProtectGear2' and method 'onViewClicked2'");
    target.rbProtectGear2 = Utils.castView(view, R.id.rb_gear_2, "field 'rbProtectGear2'", RadioButton.class);
    viewRbGear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gear_3, "field 'rbProtectGear3' and method 'onViewClicked2'");
    target.rbProtectGear3 = Utils.castView(view, R.id.rb_gear_3, "field 'rbProtectGear3'", RadioButton.class);
    viewRbGear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.llMpuProtectGear = Utils.findRequiredViewAsType(source, R.id.ll_mpu_protect_gear, "field 'llMpuProtectGear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_disable_mpu_protect, "field 'flDisableMpuProtect' and method 'onViewClicked2'");
    target.flDisableMpuProtect = Utils.castView(view, R.id.fl_disable_mpu_protect, "field 'flDisableMpuProtect'", FrameLayout.class);
    viewFlDisableMpuProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_disable_mpu_protect, "field 'rbDisableMpuProtect' and method 'onViewClicked2'");
    target.rbDisableMpuProtect = Utils.castView(view, R.id.rb_disable_mpu_protect, "field 'rbDisableMpuProtect'", RadioButton.class);
    viewRbDisableMpuProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.llMpuGearDown = Utils.findRequiredViewAsType(source, R.id.ll_mpu_gear_down, "field 'llMpuGearDown'", LinearLayout.class);
    target.swGearDown = Utils.findRequiredViewAsType(source, R.id.sw_gear_down, "field 'swGearDown'", Switch.class);
    // The back button and the calibration row are bound for clicks only and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_start_calib_mpu, "method 'onViewClicked'");
    viewFlStartCalibMpu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gear-down row toggles through onViewClicked3. The switch itself has a field but no
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_gear_down, "method 'onViewClicked3'");
    viewFlGearDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gear_1, "method 'onViewClicked2'");
    viewFlGear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gear_2, "method 'onViewClicked2'");
    viewFlGear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gear_3, "method 'onViewClicked2'");
    viewFlGear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MpuSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.tvPitchAngle = null;
    target.tvRollAngle = null;
    target.tvYawAngle = null;
    target.rbProtectGear1 = null;
    target.rbProtectGear2 = null;
    target.rbProtectGear3 = null;
    target.llMpuProtectGear = null;
    target.flDisableMpuProtect = null;
    target.rbDisableMpuProtect = null;
    target.llMpuGearDown = null;
    target.swGearDown = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // activity.
    viewRbGear1.setOnClickListener(null);
    viewRbGear1 = null;
    viewRbGear2.setOnClickListener(null);
    viewRbGear2 = null;
    viewRbGear3.setOnClickListener(null);
    viewRbGear3 = null;
    viewFlDisableMpuProtect.setOnClickListener(null);
    viewFlDisableMpuProtect = null;
    viewRbDisableMpuProtect.setOnClickListener(null);
    viewRbDisableMpuProtect = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFlStartCalibMpu.setOnClickListener(null);
    viewFlStartCalibMpu = null;
    viewFlGearDown.setOnClickListener(null);
    viewFlGearDown = null;
    viewFlGear1.setOnClickListener(null);
    viewFlGear1 = null;
    viewFlGear2.setOnClickListener(null);
    viewFlGear2 = null;
    viewFlGear3.setOnClickListener(null);
    viewFlGear3 = null;
  }
}
