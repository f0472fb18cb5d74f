/*
 * Binds the fragment's view pager and six tab containers from the inflated layout and routes
 * clicks on every tab to onViewClicked. The constructor looks up each view by id, failing if one
 * is absent or of the wrong type, and keeps the clickable views so unbind can detach their
 * listeners. unbind clears the fragment's fields and these references, and may run only once per
 * binding.
 */
package com.garvinix.banghui.module.main.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.MyViewPager;

public class MainV2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which uses it to detect a second call.
   */
  private MainV2Fragment target;

  /**
   * Kept only so unbind can remove the click listeners from the same views.
   */
  private View handpickTabView;
  private View homePageTabView;
  private View deviceTabView;
  private View analyzeTabView;
  private View meTabView;
  private View newTrainTabView;

  @UiThread
  public MainV2Fragment_ViewBinding(final MainV2Fragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view is not a MyViewPager.
    fragment.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_handpick, "field 'tabHandpick' and method 'onViewClicked'");
    fragment.tabHandpick = Utils.castView(view, R.id.tab_handpick, "field 'tabHandpick'", RelativeLayout.class);
    handpickTabView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one is
    // processed. All six tabs share one handler that branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_homepage, "field 'tabHomePage' and method 'onViewClicked'");
    fragment.tabHomePage = Utils.castView(view, R.id.tab_homepage, "field 'tabHomePage'", RelativeLayout.class);
    homePageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_device, "field 'tabDevice' and method 'onViewClicked'");
    fragment.tabDevice = Utils.castView(view, R.id.tab_device, "field 'tabDevice'", RelativeLayout.class);
    deviceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_analyze, "field 'tabAnalyze' and method 'onViewClicked'");
    fragment.tabAnalyze = Utils.castView(view, R.id.tab_analyze, "field 'tabAnalyze'", RelativeLayout.class);
    analyzeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'tabMe' and method 'onViewClicked'");
    fragment.tabMe = Utils.castView(view, R.id.tab_me, "field 'tabMe'", RelativeLayout.class);
    meTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_newtrain, "field 'tabNewTrain' and method 'onViewClicked'");
    fragment.tabNewTrain = Utils.castView(view, R.id.tab_newtrain, "field 'tabNewTrain'", RelativeLayout.class);
    newTrainTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MainV2Fragment target = this.target;
    // A second call throws. Clearing target before the rest means a failure later in this method
    // still blocks a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabHandpick = null;
    target.tabHomePage = null;
    target.tabDevice = null;
    target.tabAnalyze = null;
    target.tabMe = null;
    target.tabNewTrain = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment.
    handpickTabView.setOnClickListener(null);
    handpickTabView = null;
    homePageTabView.setOnClickListener(null);
    homePageTabView = null;
    deviceTabView.setOnClickListener(null);
    deviceTabView = null;
    analyzeTabView.setOnClickListener(null);
    analyzeTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
    newTrainTabView.setOnClickListener(null);
    newTrainTabView = null;
  }
}
