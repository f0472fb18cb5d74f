/*
 * Finds the activity's pager by id and assigns it to the activity's field, and clears that field
 * on unbind.
 */
package com.garvinix.banghui.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.MyViewPager;

public class MainV2Activity_ViewBinding implements Unbinder {
  private MainV2Activity target;

  @UiThread
  public MainV2Activity_ViewBinding(MainV2Activity target) {
    // With no root view given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainV2Activity_ViewBinding(MainV2Activity target, View source) {
    this.target = target;

    target.viewpager =
        Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainV2Activity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
