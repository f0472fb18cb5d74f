/*
 * Uses ButterKnife to connect TrainSettingActivity's back button and two position rows to
 * onViewClicked. It binds no fields, only click listeners. unbind detaches the three listeners and
 * drops the references.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class TrainSettingActivity_ViewBinding implements Unbinder {
  private TrainSettingActivity target;

  private View backView;
  private View squatPositionView;
  private View standPositionView;

  @UiThread
  public TrainSettingActivity_ViewBinding(TrainSettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSettingActivity_ViewBinding(final TrainSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so these three ids must match the
    // ids onViewClicked handles.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_set_squat_identification_position, "method 'onViewClicked'");
    squatPositionView = view;
    // Debouncing ignores a quick second tap, so one press opens the position screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_set_stand_identification_position, "method 'onViewClicked'");
    standPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainSettingActivity target = this.target;
    // Throws on a second unbind because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    squatPositionView.setOnClickListener(null);
    squatPositionView = null;
    standPositionView.setOnClickListener(null);
    standPositionView = null;
  }
}
