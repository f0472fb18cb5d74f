/*
 * Binds HubMotorParmActivity's views. The constructor finds each view id under a root view, casts
 * it, and stores it in the matching activity field. Clickable views also get debounced listeners:
 * most call onViewClicked, but the three compensation radio buttons call onViewClicked1. Each
 * clickable view is also kept in a private field, so unbind can clear the activity's fields and
 * then detach those listeners. Binding must run on the UI thread before the activity reads any
 * bound field, and unbind works only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.xw.repo.BubbleSeekBar;

public class HubMotorParmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as a sign that it has
   * already run.
   */
  private HubMotorParmActivity target;

  /**
   * Each view* field holds a view that got a click listener, only so unbind can remove that
   * listener later. Views without listeners are not kept here.
   */
  private View viewTvResumeOutOfFactory;

  private View viewCbLeftComp;

  private View viewCbNoneComp;

  private View viewCbRightComp;

  private View viewRb5Percent;

  private View viewRb4Percent;

  private View viewRb3Percent;

  private View viewRb2Percent;

  private View viewRb1Percent;

  private View viewRb0Percent;

  private View viewRbD2Percent;

  private View viewRbD4Percent;

  private View viewRbD6Percent;

  /**
   * The back view has no field on the activity; the activity only receives its clicks through
   * onViewClicked.
   */
  private View viewBack;

  @UiThread
  public HubMotorParmActivity_ViewBinding(HubMotorParmActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HubMotorParmActivity_ViewBinding(final HubMotorParmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source and puts this description in the
    // message. A layout without one of these ids therefore fails at bind time, not later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_resume_out_of_factory, "field 'tvResumeOutFactory' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, again naming the field in the error.
    target.tvResumeOutFactory = Utils.castView(view, R.id.tv_resume_out_of_factory, "field 'tvResumeOutFactory'", TextView.class);
    viewTvResumeOutOfFactory = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in one call and are not kept in this
    // class, since unbind only has to null their activity fields.
    target.llMaxSpeed = Utils.findRequiredViewAsType(source, R.id.ll_max_speed, "field 'llMaxSpeed'", LinearLayout.class);
    target.llSpeedSeekbar = Utils.findRequiredViewAsType(source, R.id.ll_speed_seekbar, "field 'llSpeedSeekbar'", LinearLayout.class);
    target.turnSpeedSeekbar = Utils.findRequiredViewAsType(source, R.id.turn_speed_seekbar, "field 'turnSpeedSeekbar'", BubbleSeekBar.class);
    target.llAccSeekbar = Utils.findRequiredViewAsType(source, R.id.ll_acc_seekbar, "field 'llAccSeekbar'", LinearLayout.class);
    target.accSeekbar = Utils.findRequiredViewAsType(source, R.id.acc_seekbar, "field 'accSeekbar'", BubbleSeekBar.class);
    target.llVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.ll_volume_seekbar, "field 'llVolumeSeekbar'", LinearLayout.class);
    // The decSeekbar field is bound to the volume_seekbar id, so that id must stay in the layout
    // for this field to bind.
    target.decSeekbar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'decSeekbar'", BubbleSeekBar.class);
    target.speedgearSeekbar = Utils.findRequiredViewAsType(source, R.id.speedgear_seekbar, "field 'speedgearSeekbar'", BubbleSeekBar.class);
    target.seekbarPanel = Utils.findRequiredViewAsType(source, R.id.seekbar_panel, "field 'seekbarPanel'", LinearLayout.class);
    // The three compensation buttons route to onViewClicked1 rather than onViewClicked. They share
    // that one handler, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.cb_left_comp, "field 'cbLeftComp' and method 'onViewClicked1'");
    target.cbLeftComp = Utils.castView(view, R.id.cb_left_comp, "field 'cbLeftComp'", RadioButton.class);
    viewCbLeftComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_none_comp, "field 'cbNoneComp' and method 'onViewClicked1'");
    target.cbNoneComp = Utils.castView(view, R.id.cb_none_comp, "field 'cbNoneComp'", RadioButton.class);
    viewCbNoneComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_right_comp, "field 'cbRightComp' and method 'onViewClicked1'");
    target.cbRightComp = Utils.castView(view, R.id.cb_right_comp, "field 'cbRightComp'", RadioButton.class);
    viewCbRightComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Both radio groups are only looked up. Clicks are handled per button, not through group
    // listeners.
    target.cbComp = Utils.findRequiredViewAsType(source, R.id.cb_comp, "field 'cbComp'", RadioGroup.class);
    target.llSpeedGrade = Utils.findRequiredViewAsType(source, R.id.ll_speed_grade, "field 'llSpeedGrade'", LinearLayout.class);
    target.llSpeedComp = Utils.findRequiredViewAsType(source, R.id.ll_speed_comp, "field 'llSpeedComp'", LinearLayout.class);
    target.rgComp = Utils.findRequiredViewAsType(source, R.id.rg_comp, "field 'rgComp'", RadioGroup.class);
    // All nine percent buttons share target.onViewClicked with the reset text and back view; the
    // clicked view is passed in as the argument.
    view = Utils.findRequiredView(source, R.id.rb_5percent, "field 'rb5Percent' and method 'onViewClicked'");
    target.rb5Percent = Utils.castView(view, R.id.rb_5percent, "field 'rb5Percent'", RadioButton.class);
    viewRb5Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4percent, "field 'rb4Percent' and method 'onViewClicked'");
    target.rb4Percent = Utils.castView(view, R.id.rb_4percent, "field 'rb4Percent'", RadioButton.class);
    viewRb4Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3percent, "field 'rb3Percent' and method 'onViewClicked'");
    target.rb3Percent = Utils.castView(view, R.id.rb_3percent, "field 'rb3Percent'", RadioButton.class);
    viewRb3Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2percent, "field 'rb2Percent' and method 'onViewClicked'");
    target.rb2Percent = Utils.castView(view, R.id.rb_2percent, "field 'rb2Percent'", RadioButton.class);
    viewRb2Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_1percent, "field 'rb1Percent' and method 'onViewClicked'");
    target.rb1Percent = Utils.castView(view, R.id.rb_1percent, "field 'rb1Percent'", RadioButton.class);
    viewRb1Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_0percent, "field 'rb0Percent' and method 'onViewClicked'");
    target.rb0Percent = Utils.castView(view, R.id.rb_0percent, "field 'rb0Percent'", RadioButton.class);
    viewRb0Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_d2percent, "field 'rbd2Percent' and method 'onViewClicked'");
    target.rbd2Percent = Utils.castView(view, R.id.rb_d2percent, "field 'rbd2Percent'", RadioButton.class);
    viewRbD2Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_d4percent, "field 'rbd4Percent' and method 'onViewClicked'");
    target.rbd4Percent = Utils.castView(view, R.id.rb_d4percent, "field 'rbd4Percent'", RadioButton.class);
    viewRbD4Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_d6percent, "field 'rbd6Percent' and method 'onViewClicked'");
    target.rbd6Percent = Utils.castView(view, R.id.rb_d6percent, "field 'rbd6Percent'", RadioButton.class);
    viewRbD6Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description mentions only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    HubMotorParmActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that even if a later step throws, a repeat call still
    // stops at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so none are used after
    // unbinding.
    target.tvResumeOutFactory = null;
    target.llMaxSpeed = null;
    target.llSpeedSeekbar = null;
    target.turnSpeedSeekbar = null;
    target.llAccSeekbar = null;
    target.accSeekbar = null;
    target.llVolumeSeekbar = null;
    target.decSeekbar = null;
    target.speedgearSeekbar = null;
    target.seekbarPanel = null;
    target.cbLeftComp = null;
    target.cbNoneComp = null;
    target.cbRightComp = null;
    target.cbComp = null;
    target.llSpeedGrade = null;
    target.llSpeedComp = null;
    target.rgComp = null;
    target.rb5Percent = null;
    target.rb4Percent = null;
    target.rb3Percent = null;
    target.rb2Percent = null;
    target.rb1Percent = null;
    target.rb0Percent = null;
    target.rbd2Percent = null;
    target.rbd4Percent = null;
    target.rbd6Percent = null;

    // Each listener captures target, so removing the listeners stops the views from holding the
    // activity or calling into it after unbind.
    viewTvResumeOutOfFactory.setOnClickListener(null);
    viewTvResumeOutOfFactory = null;
    viewCbLeftComp.setOnClickListener(null);
    viewCbLeftComp = null;
    viewCbNoneComp.setOnClickListener(null);
    viewCbNoneComp = null;
    viewCbRightComp.setOnClickListener(null);
    viewCbRightComp = null;
    viewRb5Percent.setOnClickListener(null);
    viewRb5Percent = null;
    viewRb4Percent.setOnClickListener(null);
    viewRb4Percent = null;
    viewRb3Percent.setOnClickListener(null);
    viewRb3Percent = null;
    viewRb2Percent.setOnClickListener(null);
    viewRb2Percent = null;
    viewRb1Percent.setOnClickListener(null);
    viewRb1Percent = null;
    viewRb0Percent.setOnClickListener(null);
    viewRb0Percent = null;
    viewRbD2Percent.setOnClickListener(null);
    viewRbD2Percent = null;
    viewRbD4Percent.setOnClickListener(null);
    viewRbD4Percent = null;
    viewRbD6Percent.setOnClickListener(null);
    viewRbD6Percent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
