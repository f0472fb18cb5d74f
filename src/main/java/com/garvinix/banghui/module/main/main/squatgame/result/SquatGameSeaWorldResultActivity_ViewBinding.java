/*
 * Connects the result activity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field and attaches the click and checked-change listeners. All three rating
 * buttons feed one checked handler, and the back and send buttons feed one click handler. unbind
 * reverses all of this and may run only once per binding.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.github.mikephil.charting.charts.LineChart;
import com.rd.PageIndicatorView;

public class SquatGameSeaWorldResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SquatGameSeaWorldResultActivity target;

  /**
   * Each listener-bearing view is kept so unbind can remove its listener.
   */
  private View viewBtSend;

  private View viewRbYiban;

  private View viewRbKunnan;

  private View viewRbQingsong;

  private View viewBack;

  @UiThread
  public SquatGameSeaWorldResultActivity_ViewBinding(SquatGameSeaWorldResultActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquatGameSeaWorldResultActivity_ViewBinding(final SquatGameSeaWorldResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the message names the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvSquatCount = Utils.findRequiredViewAsType(source, R.id.tv_squat_count, "field 'tvSquatCount'", TextView.class);
    target.tvMaxSquatAngle = Utils.findRequiredViewAsType(source, R.id.tv_max_squat_angle, "field 'tvMaxSquatAngle'", TextView.class);
    target.tvMinSquatAngle = Utils.findRequiredViewAsType(source, R.id.tv_min_squat_angle, "field 'tvMinSquatAngle'", TextView.class);
    target.lcSquatAngle = Utils.findRequiredViewAsType(source, R.id.lc_squat_angle, "field 'lcSquatAngle'", LineChart.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicatorView.class);
    target.rgFeel = Utils.findRequiredViewAsType(source, R.id.rg_feel, "field 'rgFeel'", RadioGroup.class);
    // The view is cast to CompoundButton to take a checked listener. A layout whose view is not a
    // CompoundButton fails here.
    view = Utils.findRequiredView(source, R.id.rb_qingsong, "method 'onViewCheckedChanged'");
    viewRbQingsong = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yiban, "method 'onViewCheckedChanged'");
    viewRbYiban = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kunnan, "method 'onViewCheckedChanged'");
    viewRbKunnan = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
    viewBtSend = view;
    // The send button goes to the same handler as back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquatGameSeaWorldResultActivity target = this.target;
    // A second call throws instead of acting on a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding its views after unbind.
    target.viewpager = null;
    target.tvSquatCount = null;
    target.tvMaxSquatAngle = null;
    target.tvMinSquatAngle = null;
    target.lcSquatAngle = null;
    target.recyclerview = null;
    target.pageIndicator = null;
    target.rgFeel = null;

    ((CompoundButton) viewRbQingsong).setOnCheckedChangeListener(null);
    viewRbQingsong = null;
    ((CompoundButton) viewRbYiban).setOnCheckedChangeListener(null);
    viewRbYiban = null;
    ((CompoundButton) viewRbKunnan).setOnCheckedChangeListener(null);
    viewRbKunnan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
  }
}
