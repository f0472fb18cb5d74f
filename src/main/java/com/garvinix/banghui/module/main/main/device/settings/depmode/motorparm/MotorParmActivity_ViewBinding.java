/*
 * Connects MotorParmActivity's annotated fields and click handlers to views in the inflated
 * layout. The constructor looks up each view by id and casts the text views. It installs listeners
 * that forward the five tab clicks to onViewClicked1 and the back click to onViewClicked, keeping
 * its own references to those six clickable views. unbind reverses all of this and may be called
 * only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class MotorParmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MotorParmActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View viewFootPlate;

  private View viewSeat;

  private View viewUpperModule;

  private View viewBelt;

  private View viewSwingArm;

  private View viewBack;

  @UiThread
  public MotorParmActivity_ViewBinding(MotorParmActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorParmActivity_ViewBinding(final MotorParmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its message.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    // One view feeds both a field and a click handler, so the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_foot_plate, "field 'tvFootPlate' and method 'onViewClicked1'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvFootPlate = Utils.castView(view, R.id.tv_foot_plate, "field 'tvFootPlate'", TextView.class);
    viewFootPlate = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat, "field 'tvSeat' and method 'onViewClicked1'");
    target.tvSeat = Utils.castView(view, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    viewSeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upper_module, "field 'tvUpperModule' and method 'onViewClicked1'");
    target.tvUpperModule = Utils.castView(view, R.id.tv_upper_module, "field 'tvUpperModule'", TextView.class);
    viewUpperModule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_belt, "field 'tvBelt' and method 'onViewClicked1'");
    target.tvBelt = Utils.castView(view, R.id.tv_belt, "field 'tvBelt'", TextView.class);
    viewBelt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swing_arm, "field 'tvSwing' and method 'onViewClicked1'");
    target.tvSwing = Utils.castView(view, R.id.tv_swing_arm, "field 'tvSwing'", TextView.class);
    viewSwingArm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // back gets only a click handler, not an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    MotorParmActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer point at the layout's views.
    target.vIndicator = null;
    target.tvInfo = null;
    target.tvParam = null;
    target.tvFootPlate = null;
    target.tvSeat = null;
    target.tvUpperModule = null;
    target.tvBelt = null;
    target.tvSwing = null;

    // Removing the listeners drops the references from the views to the activity that the
    // anonymous listeners hold.
    viewFootPlate.setOnClickListener(null);
    viewFootPlate = null;
    viewSeat.setOnClickListener(null);
    viewSeat = null;
    viewUpperModule.setOnClickListener(null);
    viewUpperModule = null;
    viewBelt.setOnClickListener(null);
    viewBelt = null;
    viewSwingArm.setOnClickListener(null);
    viewSwingArm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
