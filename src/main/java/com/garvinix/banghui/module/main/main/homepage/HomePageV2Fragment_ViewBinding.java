/*
 * Wires five views of the home page fragment's layout to the fragment's single click handler, and
 * later releases them. The constructor looks up each required view by id and attaches a debouncing
 * listener that forwards the clicked view to onViewClicked. unbind clears the target, detaches
 * each listener and drops each view reference. It may run only once per binding, because a second
 * call finds the target already null and throws.
 */
package com.garvinix.banghui.module.main.main.homepage;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public final class HomePageV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private HomePageV2Fragment target;

  private View viewTvHandpickTab;

  private View viewTvTraintopicsTab;

  private View viewTvSickcaseTab;

  private View viewMsgCenter;

  private View viewPost;

  @UiThread
  public HomePageV2Fragment_ViewBinding(final HomePageV2Fragment fragment, View source) {
    target = fragment;

    // findRequiredView fails if source has no view with this id, using the description to name the
    // method that needed it.
    viewTvHandpickTab = Utils.findRequiredView(source, R.id.tv_handpick_tab, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // fast double tap reaches the fragment once.
    viewTvHandpickTab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    viewTvTraintopicsTab = Utils.findRequiredView(source, R.id.tv_traintopics_tab, "method 'onViewClicked'");
    viewTvTraintopicsTab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    viewTvSickcaseTab = Utils.findRequiredView(source, R.id.tv_sickcase_tab, "method 'onViewClicked'");
    viewTvSickcaseTab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    viewMsgCenter = Utils.findRequiredView(source, R.id.msg_center, "method 'onViewClicked'");
    viewMsgCenter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    viewPost = Utils.findRequiredView(source, R.id.post, "method 'onViewClicked'");
    viewPost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise call methods on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;


    // Each listener is detached before its field is nulled, so the view no longer holds an
    // anonymous listener that captures the fragment.
    viewTvHandpickTab.setOnClickListener(null);
    viewTvHandpickTab = null;
    viewTvTraintopicsTab.setOnClickListener(null);
    viewTvTraintopicsTab = null;
    viewTvSickcaseTab.setOnClickListener(null);
    viewTvSickcaseTab = null;
    viewMsgCenter.setOnClickListener(null);
    viewMsgCenter = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
  }
}
