/*
 * Fills TrainingDetailsActivity's view fields from its layout and sends clicks on bt_start and
 * back to onClick. unbind() nulls those fields and removes both listeners, and it may be called
 * only once.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingdetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

import pl.droidsonroids.gif.GifImageView;

public class TrainingDetailsActivity_ViewBinding implements Unbinder {
  private TrainingDetailsActivity target;

  /**
   * Kept so that unbind() can remove the start button's listener.
   */
  private View viewBtStart;

  private View viewBack;

  @UiThread
  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailsActivity_ViewBinding(final TrainingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.tvTrainingName = Utils.findRequiredViewAsType(source, R.id.tv_training_name, "field 'tvTrainingName'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvCommonMisunderstandings = Utils.findRequiredViewAsType(source, R.id.tv_common_misunderstandings, "field 'tvCommonMisunderstandings'", TextView.class);
    target.giv = Utils.findRequiredViewAsType(source, R.id.giv, "field 'giv'", GifImageView.class);
    // bt_start is looked up once and used both as the btStart field and as a click source, which
    // is why the message mentions both.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onClick'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    viewBtStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and a repeat call fails
    // on the null check.
    TrainingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrainingName = null;
    target.tvFunction = null;
    target.tvStep = null;
    target.tvCommonMisunderstandings = null;
    target.giv = null;
    target.btStart = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
