/*
 * Connects CalibMotorActivity to its layout. Each annotated view is looked up by id, cast to its
 * field type and stored on the activity. Clicks on the calibration button and the back view go to
 * onViewClicked through debouncing listeners. unbind reverses all of this by clearing the fields
 * and listeners and dropping the activity reference, and it may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class CalibMotorActivity_ViewBinding implements Unbinder {
  private CalibMotorActivity target;

  private View btCalibView;

  private View backView;

  @UiThread
  public CalibMotorActivity_ViewBinding(CalibMotorActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalibMotorActivity_ViewBinding(final CalibMotorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tvTipMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_calib, "field 'btCalib' and method 'onViewClicked'");
    target.btCalib = Utils.castView(view, R.id.bt_calib, "field 'btCalib'", Button.class);
    // The button view is also kept here so that unbind can remove its listener even after
    // target.btCalib has been nulled.
    btCalibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTipImg = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'ivTipImg'", ImageView.class);
    target.tvDeviceUnlockedTip = Utils.findRequiredViewAsType(source, R.id.tv_device_unlocked_tip, "field 'tvDeviceUnlockedTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibMotorActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipTitle = null;
    target.tvTipMsg = null;
    target.btCalib = null;
    target.tvTitle = null;
    target.ivTipImg = null;
    target.tvDeviceUnlockedTip = null;

    btCalibView.setOnClickListener(null);
    btCalibView = null;
    backView.setOnClickListener(null);
    backView = null;

  }
}
