/*
 * Connects CtrlMotorActivity's bound fields and click handlers to views found under a root view.
 * The constructor looks up each id, casts the view to the field's type and stores it in the
 * activity. The five tab views all pass their clicks, with the clicked view, to onViewClicked1,
 * and the back view calls onViewClicked. The tab and back views are also kept here so that unbind
 * can detach their listeners before clearing every reference.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrLineStyleJoyStick;

public class CtrlMotorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that as the sign that the bindings were already cleared.
   */
  private CtrlMotorActivity target;

  /**
   * The views that have click listeners are held only so unbind can remove those listeners.
   */
  private View footPlateClick;
  private View seatClick;
  private View upperModuleClick;
  private View beltClick;
  private View swingArmClick;
  private View backClick;

  @UiThread
  public CtrlMotorActivity_ViewBinding(CtrlMotorActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtrlMotorActivity_ViewBinding(final CtrlMotorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout;
    // castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_foot_plate, "field 'tvFootPlate' and method 'onViewClicked1'");
    target.tvFootPlate = Utils.castView(view, R.id.tv_foot_plate, "field 'tvFootPlate'", TextView.class);
    footPlateClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not start two tab changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked1 tell the five tabs apart by id.
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat, "field 'tvSeat' and method 'onViewClicked1'");
    target.tvSeat = Utils.castView(view, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    seatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upper_module, "field 'tvUpperModule' and method 'onViewClicked1'");
    target.tvUpperModule = Utils.castView(view, R.id.tv_upper_module, "field 'tvUpperModule'", TextView.class);
    upperModuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_belt, "field 'tvBelt' and method 'onViewClicked1'");
    target.tvBelt = Utils.castView(view, R.id.tv_belt, "field 'tvBelt'", TextView.class);
    beltClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swing_arm, "field 'tvSwing' and method 'onViewClicked1'");
    target.tvSwing = Utils.castView(view, R.id.tv_swing_arm, "field 'tvSwing'", TextView.class);
    swingArmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // These views have no click handler, so only their fields are set.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvRev = Utils.findRequiredViewAsType(source, R.id.tv_rev, "field 'tvRev'", TextView.class);
    target.tvFwd = Utils.findRequiredViewAsType(source, R.id.tv_fwd, "field 'tvFwd'", TextView.class);
    target.bbrLineStyleJoystick = Utils.findRequiredViewAsType(source, R.id.bbr_line_style_joystick, "field 'bbrLineStyleJoystick'", BbrLineStyleJoyStick.class);
    target.ivDeivce = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDeivce'", ImageView.class);
    target.ivDeivce2 = Utils.findRequiredViewAsType(source, R.id.iv_device2, "field 'ivDeivce2'", ImageView.class);
    // Back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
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
    CtrlMotorActivity target = this.target;
    // A second unbind throws here instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFootPlate = null;
    target.tvSeat = null;
    target.tvUpperModule = null;
    target.tvBelt = null;
    target.tvSwing = null;
    target.vIndicator = null;
    target.tvPos = null;
    target.tvRev = null;
    target.tvFwd = null;
    target.bbrLineStyleJoystick = null;
    target.ivDeivce = null;
    target.ivDeivce2 = null;

    // Each listener holds the activity, so listeners are removed before the views are dropped.
    footPlateClick.setOnClickListener(null);
    footPlateClick = null;
    seatClick.setOnClickListener(null);
    seatClick = null;
    upperModuleClick.setOnClickListener(null);
    upperModuleClick = null;
    beltClick.setOnClickListener(null);
    beltClick = null;
    swingArmClick.setOnClickListener(null);
    swingArmClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
