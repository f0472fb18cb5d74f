/*
 * Binds BatteryInfoActivity's views. It finds the two text views by id, stores them in the
 * activity's fields, and wires a debounced click on the back view to onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class BatteryInfoActivity_ViewBinding implements Unbinder {
  private BatteryInfoActivity target;

  private View viewBack;

  @UiThread
  public BatteryInfoActivity_ViewBinding(BatteryInfoActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryInfoActivity_ViewBinding(final BatteryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvBatteryState = Utils.findRequiredViewAsType(source, R.id.tv_battery_state, "field 'tvBatteryState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops clicks that arrive right after one has just been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryInfoActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoc = null;
    target.tvBatteryState = null;

    // viewBack was kept so that its listener can be removed here, which releases the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
