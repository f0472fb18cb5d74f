/*
 * Binds MyPlanActivity's views into its fields and connects three of them to its onClick handler,
 * then undoes both on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form accepts any root view. The views for tv_re_evaluation,
 * bt_start and back are each cast into a target field and also kept in a private field with a
 * debouncing click listener. The five text views are only assigned. unbind clears the target's
 * fields and the listeners, and may run only once.
 */
package com.garvinix.banghui.module.main.main.trainingplan.myplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class MyPlanActivity_ViewBinding implements Unbinder {
  private MyPlanActivity target;

  private View reEvaluationView;

  private View startView;

  private View backView;

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPlanActivity_ViewBinding(final MyPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_re_evaluation, "field 'tvReEvaluation' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout's view type for this id
    // must match the field.
    target.tvReEvaluation = Utils.castView(view, R.id.tv_re_evaluation, "field 'tvReEvaluation'", TextView.class);
    // The private copy lets unbind remove the listener after the target's own field has been
    // nulled.
    reEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onClick'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.back, "field 'btBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type check in one call, for views
    // that need no listener.
    target.tvMyPlanDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_my_plan_describe1, "field 'tvMyPlanDescribe1'", TextView.class);
    target.tvMyPlanDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_my_plan_describe2, "field 'tvMyPlanDescribe2'", TextView.class);
    target.tvMyPlanDescribe3 = Utils.findRequiredViewAsType(source, R.id.tv_my_plan_describe3, "field 'tvMyPlanDescribe3'", TextView.class);
    target.tvMyPlanDescribe4 = Utils.findRequiredViewAsType(source, R.id.tv_my_plan_describe4, "field 'tvMyPlanDescribe4'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the method still clear the
    // activity's fields afterwards.
    MyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReEvaluation = null;
    target.btStart = null;
    target.btBack = null;
    target.tvMyPlanDescribe1 = null;
    target.tvMyPlanDescribe2 = null;
    target.tvMyPlanDescribe3 = null;
    target.tvMyPlanDescribe4 = null;
    target.tvMessage = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable or calling onClick after unbind.
    reEvaluationView.setOnClickListener(null);
    reEvaluationView = null;
    startView.setOnClickListener(null);
    startView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
