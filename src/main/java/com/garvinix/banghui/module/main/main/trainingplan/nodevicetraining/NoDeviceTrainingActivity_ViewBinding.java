/*
 * Binds two clickable views of NoDeviceTrainingActivity to its single onClick(View) handler and
 * detaches them again in unbind(). The constructor must run after the activity's layout is in
 * place, because each lookup requires the view to exist.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the back and bt_trainning_start_or_over views of the activity to its onClick(View) handler, and releases
 * them again in unbind().
 */
public final class NoDeviceTrainingActivity_ViewBinding implements Unbinder {
  private NoDeviceTrainingActivity target;

  private View viewBack;

  /**
   * Holds the bt_trainning_start_or_over view so that unbind() can remove its listener later.
   */
  private View viewIvVideo;

  @UiThread
  public NoDeviceTrainingActivity_ViewBinding(NoDeviceTrainingActivity target) {
    // Searches the whole window by using the decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDeviceTrainingActivity_ViewBinding(final NoDeviceTrainingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, and the message string names what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_trainning_start_or_over, "method 'onClick'");
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind() fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
  }
}
