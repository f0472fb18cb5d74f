/*
 * Wires AdvancedSettingsActivity's layout to its fields and click handlers in ButterKnife's
 * generated form. The constructor looks up each required view in the source tree and casts the six
 * row views into the activity's FrameLayout fields. Each row gets a debouncing click listener that
 * forwards to onViewClicked(View), while the back view forwards to the no-argument
 * onViewClicked(). Every looked-up view is also kept in a private field so that unbind can later
 * detach its listener. unbind may run once: it clears the activity's fields, removes every
 * listener and drops the stored views.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class AdvancedSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private AdvancedSettingsActivity target;

  /**
   * Held only so that unbind can remove this view's click listener. The other view fields below
   * serve the same purpose.
   */
  private View trainSettingView;

  private View calibSeatLowestPosView;

  private View calibSeatHighestPosView;

  private View calibFootZeroPosView;

  private View calibFootHighestPosView;

  private View calibBeltTightenedPosView;

  private View backView;

  @UiThread
  public AdvancedSettingsActivity_ViewBinding(AdvancedSettingsActivity target) {
    // Searches the whole window from its decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSettingsActivity_ViewBinding(final AdvancedSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is absent. A layout
    // that drops a row therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.fl_train_setting, "field 'flTrainSetting' and method 'onViewClicked'");
    // castView throws if the view found for this id is not a FrameLayout.
    target.flTrainSetting = Utils.castView(view, R.id.fl_train_setting, "field 'flTrainSetting'", FrameLayout.class);
    trainSettingView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled. This keeps rapid taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_calib_seat_lowest_pos, "field 'flCalibSeatLowestPos' and method 'onViewClicked'");
    target.flCalibSeatLowestPos = Utils.castView(view, R.id.fl_calib_seat_lowest_pos, "field 'flCalibSeatLowestPos'", FrameLayout.class);
    calibSeatLowestPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_calib_seat_highest_pos, "field 'flCalibSeatHighestPos' and method 'onViewClicked'");
    target.flCalibSeatHighestPos = Utils.castView(view, R.id.fl_calib_seat_highest_pos, "field 'flCalibSeatHighestPos'", FrameLayout.class);
    calibSeatHighestPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_calib_foot_zero_pos, "field 'flCalibFootZerPos' and method 'onViewClicked'");
    target.flCalibFootZerPos = Utils.castView(view, R.id.fl_calib_foot_zero_pos, "field 'flCalibFootZerPos'", FrameLayout.class);
    calibFootZeroPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_calib_foot_highest_pos, "field 'flCalibFootHighestPos' and method 'onViewClicked'");
    target.flCalibFootHighestPos = Utils.castView(view, R.id.fl_calib_foot_highest_pos, "field 'flCalibFootHighestPos'", FrameLayout.class);
    calibFootHighestPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_calib_belt_tightened_pos, "field 'flCalibBeltTightenedPos' and method 'onViewClicked'");
    target.flCalibBeltTightenedPos = Utils.castView(view, R.id.fl_calib_belt_tightened_pos, "field 'flCalibBeltTightenedPos'", FrameLayout.class);
    calibBeltTightenedPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity, so only its listener is bound, and it targets the
    // no-argument overload.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    AdvancedSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast instead of nulling the
    // fields again.
    this.target = null;

    // Nulling the activity's fields drops its references to views from the bound layout.
    target.flTrainSetting = null;
    target.flCalibSeatLowestPos = null;
    target.flCalibSeatHighestPos = null;
    target.flCalibFootZerPos = null;
    target.flCalibFootHighestPos = null;
    target.flCalibBeltTightenedPos = null;

    // Each anonymous listener captures the activity. Removing the listeners stops a view that
    // outlives the activity from keeping it reachable.
    trainSettingView.setOnClickListener(null);
    trainSettingView = null;
    calibSeatLowestPosView.setOnClickListener(null);
    calibSeatLowestPosView = null;
    calibSeatHighestPosView.setOnClickListener(null);
    calibSeatHighestPosView = null;
    calibFootZeroPosView.setOnClickListener(null);
    calibFootZeroPosView = null;
    calibFootHighestPosView.setOnClickListener(null);
    calibFootHighestPosView = null;
    calibBeltTightenedPosView.setOnClickListener(null);
    calibBeltTightenedPosView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
