/*
 * Connects NewFirmwareUpdateActivity's annotated fields to views in its layout. It routes clicks
 * on the back arrow, check button, rollback link and title to onViewClicked. The constructor does
 * every lookup at once, and unbind clears the fields and click listeners so the activity's views
 * can be released. Binding must come before unbind, and unbind may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrProgressCircle;

public class NewFirmwareUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewFirmwareUpdateActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; the back arrow has no field
   * on the activity, so viewBack is its only stored reference.
   */
  private View viewCheckVersion;

  private View viewBack;

  private View viewBackToLastVersion;

  private View viewTitle;

  @UiThread
  public NewFirmwareUpdateActivity_ViewBinding(NewFirmwareUpdateActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFirmwareUpdateActivity_ViewBinding(final NewFirmwareUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check_version, "field 'btCheckOrUpdate' and method 'onViewClicked'");
    target.btCheckOrUpdate = Utils.castView(view, R.id.bt_check_version, "field 'btCheckOrUpdate'", Button.class);
    viewCheckVersion = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the check button
    // does not start two version queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bbrProgressCircle = Utils.findRequiredViewAsType(source, R.id.bbr_progress_circle, "field 'bbrProgressCircle'", BbrProgressCircle.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to_last_version, "field 'tvBackToLastVersion' and method 'onViewClicked'");
    target.tvBackToLastVersion = Utils.castView(view, R.id.tv_back_to_last_version, "field 'tvBackToLastVersion'", TextView.class);
    viewBackToLastVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow has only a method binding, so it is found and given a listener but not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFirmwareUpdateActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceVersion = null;
    target.btCheckOrUpdate = null;
    target.bbrProgressCircle = null;
    target.tvProgress = null;
    target.tvProgressTitle = null;
    target.rlProgress = null;
    target.tvBackToLastVersion = null;
    target.tvTitle = null;

    // Clearing each listener stops the views from holding this binding and, through it, the
    // activity.
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewBackToLastVersion.setOnClickListener(null);
    viewBackToLastVersion = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
