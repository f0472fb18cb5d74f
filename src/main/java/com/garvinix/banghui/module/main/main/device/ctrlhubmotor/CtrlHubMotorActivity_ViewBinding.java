/*
 * Finds each view of CtrlHubMotorActivity by id and stores it in the activity's fields. The mode
 * label and the back button get debounced click listeners that call onViewClicked. unbind reverses
 * this: it nulls every field, removes both listeners and refuses to run a second time.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrJoyStick;

public class CtrlHubMotorActivity_ViewBinding implements Unbinder {
  private CtrlHubMotorActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners.
   */
  private View viewBack;

  private View viewCtrlMode;

  @UiThread
  public CtrlHubMotorActivity_ViewBinding(CtrlHubMotorActivity target) {
    // Binds against the window's decor view, so ids are searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtrlHubMotorActivity_ViewBinding(final CtrlHubMotorActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw when an id is missing or the view is the wrong type; the quoted
    // text names the field in that error.
    target.mJoyStick = Utils.findRequiredViewAsType(source, R.id.joystick, "field 'mJoyStick'", BbrJoyStick.class);
    view = Utils.findRequiredView(source, R.id.tv_ctrl_mode, "field 'tvSwitchCtrlMode' and method 'onViewClicked'");
    target.tvSwitchCtrlMode = Utils.castView(view, R.id.tv_ctrl_mode, "field 'tvSwitchCtrlMode'", TextView.class);
    viewCtrlMode = view;
    // The debouncing listener drops rapid repeat taps, so one tap toggles the control mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    // The view under ll_speed_unit must be a TextView, because setText is called on it.
    target.llSpeedUnit = Utils.findRequiredViewAsType(source, R.id.ll_speed_unit, "field 'llSpeedUnit'", TextView.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    target.gyroscopeControlView = Utils.findRequiredViewAsType(source, R.id.gyroscope_control_view, "field 'gyroscopeControlView'", GyroscopeControlView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CtrlHubMotorActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoyStick = null;
    target.tvSwitchCtrlMode = null;
    target.tvTest = null;
    target.tvSpeed = null;
    target.llSpeedUnit = null;
    target.llSpeed = null;
    target.gyroscopeControlView = null;

    // Listeners are removed so these views no longer point back to the activity.
    viewCtrlMode.setOnClickListener(null);
    viewCtrlMode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
