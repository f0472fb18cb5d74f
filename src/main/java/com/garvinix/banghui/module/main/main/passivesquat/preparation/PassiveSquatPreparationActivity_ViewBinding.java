/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view under the decor view, casts it into the matching field, and wires five
 * buttons to onViewClicked through DebouncingOnClickListener. unbind does the reverse: it clears
 * the fields, removes the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * 被动深蹲准备页的视图绑定
 */
public class PassiveSquatPreparationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and set to null there so that a second unbind can be detected.
   */
  private PassiveSquatPreparationActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View tvStartView;
  private View backView;
  private View squatAngleView;
  private View squatCountView;
  private View recalibView;

  @UiThread
  public PassiveSquatPreparationActivity_ViewBinding(PassiveSquatPreparationActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassiveSquatPreparationActivity_ViewBinding(final PassiveSquatPreparationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    // tv_start is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro_1, "field 'tvIntro1'", TextView.class);
    target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro_2, "field 'tvIntro2'", TextView.class);
    target.tvIntro3 = Utils.findRequiredViewAsType(source, R.id.tv_intro_3, "field 'tvIntro3'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_squat_angle, "method 'onViewClicked'");
    squatAngleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_squat_count, "method 'onViewClicked'");
    squatCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recalib_stand_ready, "method 'onViewClicked'");
    recalibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveSquatPreparationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivTip = null;
    target.tvStart = null;
    target.tvIntro1 = null;
    target.tvIntro2 = null;
    target.tvIntro3 = null;
    target.root = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    backView.setOnClickListener(null);
    backView = null;
    squatAngleView.setOnClickListener(null);
    squatAngleView = null;
    squatCountView.setOnClickListener(null);
    squatCountView = null;
    recalibView.setOnClickListener(null);
    recalibView = null;
  }
}
