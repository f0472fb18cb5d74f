/*
 * Binds the back and bt_send views of the training results screen to the activity's onClick
 * through debounced listeners, and keeps them so unbind can detach both. The class is final, and
 * unbind may run once.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public final class TrainingResultsActivity_ViewBinding implements Unbinder {
  private TrainingResultsActivity target;

  private View viewBack;

  private View viewBtSend;

  @UiThread
  public TrainingResultsActivity_ViewBinding(TrainingResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups throw if an id is missing from source. onClick receives the clicked view and must
   * tell back from send by it.
   */
  @UiThread
  public TrainingResultsActivity_ViewBinding(final TrainingResultsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    viewBtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
  }
}
