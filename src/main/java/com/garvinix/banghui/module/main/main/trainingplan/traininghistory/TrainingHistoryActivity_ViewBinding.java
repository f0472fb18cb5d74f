/*
 * Puts one debounced click listener on the back view of the training history screen, forwarding to
 * the activity's onClick, and removes it on unbind.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public final class TrainingHistoryActivity_ViewBinding implements Unbinder {
  private TrainingHistoryActivity target;

  private View viewBack;

  @UiThread
  public TrainingHistoryActivity_ViewBinding(TrainingHistoryActivity target) {
    // Binds against the decor view, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingHistoryActivity_ViewBinding(final TrainingHistoryActivity target, View source) {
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
  }

  @Override
  public void unbind() {
    // A repeat unbind throws. The listener is removed because it keeps the target captured at
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
