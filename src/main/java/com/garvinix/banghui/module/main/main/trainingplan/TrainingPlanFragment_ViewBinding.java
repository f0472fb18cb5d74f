/*
 * Wires ten views of a TrainingPlanFragment's layout to its single onClick handler, and later
 * removes that wiring. The constructor looks up each view by id in the given source view and keeps
 * it in a private field. It then attaches a debouncing listener that forwards the clicked view to
 * target.onClick, so the fragment's handler tells the views apart by their ids. No view is written
 * into the fragment itself; the private fields exist only so that unbind can detach the listeners,
 * and unbind may run at most once per instance.
 */
package com.garvinix.banghui.module.main.main.trainingplan;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Holds the fragment and the bound views from construction until unbind; a null target marks an
 * instance that has already been unbound.
 */
public final class TrainingPlanFragment_ViewBinding implements Unbinder {
  private TrainingPlanFragment target;

  private View tvTemp;

  private View btStart;

  private View tvMyPlan;

  private View btTrainHistory;

  private View tvAgree;

  private View btDatepicker;

  private View ivXuzhi;

  private View tvTitle;

  private View ivGotorank;

  private View flGotoSeaWorldGame;

  @UiThread
  public TrainingPlanFragment_ViewBinding(final TrainingPlanFragment target, View source) {
    this.target = target;

    View view;
    // The description string only names this binding in the exception raised when the id cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.tv_temp, "method 'onClick'");
    tvTemp = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onClick'");
    btStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_plan, "method 'onClick'");
    tvMyPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_train_history, "method 'onClick'");
    btTrainHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_datepicker, "method 'onClick'");
    btDatepicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xuzhi, "method 'onClick'");
    ivXuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    tvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotorank, "method 'onClick'");
    ivGotorank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_goto_sea_world_game, "method 'onClick'");
    flGotoSeaWorldGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means this instance no longer keeps the fragment
    // reachable.
    target = null;

    // Each anonymous listener captures the fragment, so each one is removed; a view that outlives
    // the fragment would otherwise keep calling target.onClick.
    tvTemp.setOnClickListener(null);
    tvTemp = null;
    btStart.setOnClickListener(null);
    btStart = null;
    tvMyPlan.setOnClickListener(null);
    tvMyPlan = null;
    btTrainHistory.setOnClickListener(null);
    btTrainHistory = null;
    tvAgree.setOnClickListener(null);
    tvAgree = null;
    btDatepicker.setOnClickListener(null);
    btDatepicker = null;
    ivXuzhi.setOnClickListener(null);
    ivXuzhi = null;
    tvTitle.setOnClickListener(null);
    tvTitle = null;
    ivGotorank.setOnClickListener(null);
    ivGotorank = null;
    flGotoSeaWorldGame.setOnClickListener(null);
    flGotoSeaWorldGame = null;
  }
}
