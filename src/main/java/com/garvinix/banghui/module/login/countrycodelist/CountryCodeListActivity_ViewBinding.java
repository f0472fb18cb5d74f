/*
 * Binds the back view of CountryCodeListActivity to its onViewClicked method and removes that link
 * on unbind.
 */
package com.garvinix.banghui.module.login.countrycodelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class CountryCodeListActivity_ViewBinding implements Unbinder {
  private CountryCodeListActivity target;

  private View backView;

  @UiThread
  public CountryCodeListActivity_ViewBinding(CountryCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeListActivity_ViewBinding(final CountryCodeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back view; the description names the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeat clicks delivered before it re-enables itself on the
    // next main-thread pass.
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
    // A second unbind throws, because clearing target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
