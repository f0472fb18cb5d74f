/*
 * Routes clicks on the back view to TrainingEvaluationActivity's onClick through a debouncing
 * listener. unbind() detaches that listener once.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public final class TrainingEvaluationActivity_ViewBinding implements Unbinder {
  private TrainingEvaluationActivity target;

  /**
   * Kept so that unbind() can remove the listener.
   */
  private View viewBack;

  @UiThread
  public TrainingEvaluationActivity_ViewBinding(TrainingEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingEvaluationActivity_ViewBinding(final TrainingEvaluationActivity target,
      View source) {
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
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
