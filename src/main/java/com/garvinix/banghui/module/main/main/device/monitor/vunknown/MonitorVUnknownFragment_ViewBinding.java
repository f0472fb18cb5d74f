/*
 * Connects MonitorVUnknownFragment's tv_cutup_ble view to its onViewClicked method. The
 * constructor looks up the view under the given root and fails if the view is absent. It then
 * attaches a debouncing click listener, so rapid repeated taps are not all forwarded to the
 * fragment. unbind detaches that listener and drops both references.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class MonitorVUnknownFragment_ViewBinding implements Unbinder {
  private MonitorVUnknownFragment target;

  private View tvCutupBle;

  @UiThread
  public MonitorVUnknownFragment_ViewBinding(final MonitorVUnknownFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cutup_ble, "method 'onViewClicked'");
    tvCutupBle = view;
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
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCutupBle.setOnClickListener(null);
    tvCutupBle = null;
  }
}
