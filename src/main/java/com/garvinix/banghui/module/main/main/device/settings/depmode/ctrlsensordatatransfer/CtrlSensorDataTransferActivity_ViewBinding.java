/*
 * ButterKnife view binding that wires the activity's annotated handlers to its views. The
 * constructor looks up each of the five sensor switches and the back button under a root view. It
 * attaches a listener to each view that forwards to the activity, and keeps each view in a field.
 * unbind later clears those listeners and fields and drops the activity reference, so the views
 * stop calling into it.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class CtrlSensorDataTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private CtrlSensorDataTransferActivity target;

  /**
   * Each view field is kept only so unbind can remove the listener attached to it.
   */
  private View footPressureSwitchView;

  private View swingArmPositionSwitchView;

  private View magneticGuideSwitchView;

  private View chargingInfraredSwitchView;

  private View followingSwitchView;

  private View backView;

  @UiThread
  public CtrlSensorDataTransferActivity_ViewBinding(CtrlSensorDataTransferActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtrlSensorDataTransferActivity_ViewBinding(final CtrlSensorDataTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the id is not found under the
    // root, so every one of these ids must be in the layout.
    view = Utils.findRequiredView(source, R.id.sw_open_foot_pressure_sensor_data_transfer, "method 'onCheckedChanged'");
    footPressureSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All five switches forward to the same activity method, which tells them apart by the
        // button's id.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_open_swing_arm_position_sensor_data_transfer, "method 'onCheckedChanged'");
    swingArmPositionSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_open_magnetic_guide_sensor_data_transfer, "method 'onCheckedChanged'");
    magneticGuideSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_open_automatic_charging_infrared_sensor_data_transfer, "method 'onCheckedChanged'");
    chargingInfraredSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_open_automatic_following_sensor_data_transfer, "method 'onCheckedChanged'");
    followingSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a fast
    // double tap triggers back navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CtrlSensorDataTransferActivity target = this.target;
    // A second call to unbind finds target already null here and throws, because target is cleared
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) footPressureSwitchView).setOnCheckedChangeListener(null);
    footPressureSwitchView = null;
    ((CompoundButton) swingArmPositionSwitchView).setOnCheckedChangeListener(null);
    swingArmPositionSwitchView = null;
    ((CompoundButton) magneticGuideSwitchView).setOnCheckedChangeListener(null);
    magneticGuideSwitchView = null;
    ((CompoundButton) chargingInfraredSwitchView).setOnCheckedChangeListener(null);
    chargingInfraredSwitchView = null;
    ((CompoundButton) followingSwitchView).setOnCheckedChangeListener(null);
    followingSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
