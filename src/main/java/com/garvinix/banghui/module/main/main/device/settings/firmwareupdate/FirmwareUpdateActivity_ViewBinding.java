/*
 * Binds the activity's annotated view fields and its click handler by view id, and later clears
 * them. The constructor looks up each view in the given root, casting it where a field needs a
 * specific type, and routes the four clickable views to onViewClicked through debouncing
 * listeners. It keeps its own references to those four views so that unbind can detach their
 * listeners after the activity's fields are nulled. unbind may run only once per binding.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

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

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View btCheckVersionView;

  private View tvBackToLastVersionView;

  private View tvTitleView;

  private View backView;

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException naming the field when the id is missing
    // from the layout, so a layout mismatch fails at bind time rather than later.
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check_version, "field 'btCheckOrUpdate' and method 'onViewClicked'");
    target.btCheckOrUpdate = Utils.castView(view, R.id.bt_check_version, "field 'btCheckOrUpdate'", Button.class);
    btCheckVersionView = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap does not start two version checks.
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
    tvBackToLastVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field on the activity, so it is kept only in backView, where unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    FirmwareUpdateActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of clearing
    // fields twice.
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

    // Removing the listeners stops the views from holding the listener objects, which capture the
    // activity.
    btCheckVersionView.setOnClickListener(null);
    btCheckVersionView = null;
    tvBackToLastVersionView.setOnClickListener(null);
    tvBackToLastVersionView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
