/*
 * Wires the "me" screen's twelve clickable rows to one fragment handler and detaches them again.
 * The constructor looks up each view by id in the fragment's root view, keeps it in a field, and
 * gives it a debouncing click listener that forwards the clicked view to target.onViewClicked. The
 * fragment tells the rows apart by the view's id. unbind must run once, after the constructor, and
 * it clears every listener and reference. A second call fails because target is already null.
 */
package com.garvinix.banghui.module.main.main.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets unbind tell whether it has already run.
   */
  private MeFragment target;

  /**
   * Each view field is kept only so unbind can remove its listener later.
   */
  private View feedbackView;

  private View fastSosView;

  private View settingsView;

  private View loginedView;

  private View unloginedView;

  private View facebookView;

  private View myCollectionView;

  private View myBindDeviceView;

  private View myDataView;

  private View myPhotoAlbumView;

  private View llRepairView;

  private View llHomeView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The text argument only names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so the fragment can branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_sos, "method 'onViewClicked'");
    fastSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined, "method 'onViewClicked'");
    loginedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlogined, "method 'onViewClicked'");
    unloginedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onViewClicked'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bind_device, "method 'onViewClicked'");
    myBindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data, "method 'onViewClicked'");
    myDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_photo_album, "method 'onViewClicked'");
    myPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "method 'onViewClicked'");
    llRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeView = view;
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
    // Guards against a double unbind. The check happens before anything is cleared, so a repeat
    // call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class that captured target. Nulling the field
    // alone would leave the fragment reachable from the view.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    fastSosView.setOnClickListener(null);
    fastSosView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    loginedView.setOnClickListener(null);
    loginedView = null;
    unloginedView.setOnClickListener(null);
    unloginedView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myBindDeviceView.setOnClickListener(null);
    myBindDeviceView = null;
    myDataView.setOnClickListener(null);
    myDataView = null;
    myPhotoAlbumView.setOnClickListener(null);
    myPhotoAlbumView = null;
    llRepairView.setOnClickListener(null);
    llRepairView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
