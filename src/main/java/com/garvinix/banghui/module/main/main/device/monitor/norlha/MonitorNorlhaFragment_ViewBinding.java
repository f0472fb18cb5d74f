/*
 * Binds views from the fragment's layout into fields of MonitorNorlhaFragment and attaches
 * debounced click listeners that forward each tap to one of four fragment handlers. The
 * constructor must run before unbind, and unbind may run only once. Settings, back, speed-gear,
 * cut-BLE and remote views go to onViewClicked1, volume views to onViewClicked2, and back-level
 * views to onViewClicked3, so each handler has to tell its views apart by id. Each radio button
 * and its surrounding frame go to the same handler. Only tvSpeedMode uses onViewClickedCommon.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrDashBoard;

public class MonitorNorlhaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null and uses that as the marker
   * that bindings are already cleared.
   */
  private MonitorNorlhaFragment target;

  /**
   * Each clickable view is also kept in a field of its own, because unbind has to detach its
   * listener even when the fragment has no field for that view.
   */
  private View viewIvSettings;

  private View viewBack;

  private View viewTvAdjustSpeedGear;

  private View viewRbVolumeHigh;

  private View viewRbVolumeLow;

  private View viewRbBackHigh;

  private View viewRbBackMiddle;

  private View viewRbBackLow;

  private View viewTvSpeedMode;

  /**
   * tv_cutup_ble, tv_adjust_remote and the five fl_ frames are held only here, since the fragment
   * has no field for them.
   */
  private View viewTvCutupBle;

  private View viewTvAdjustRemote;

  private View viewFlVolumeHigh;

  private View viewFlVolumeLow;

  private View viewFlBackHigh;

  private View viewFlBackMiddle;

  private View viewFlBackLow;

  @UiThread
  public MonitorNorlhaFragment_ViewBinding(MonitorNorlhaFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view in turn, then copied into that view's own
    // field.
    View view;
    // These six views have fields but no click handler, so a single typed lookup is enough.
    target.bbrDashboard = Utils.findRequiredViewAsType(source, R.id.bbr_dashboard, "field 'bbrDashboard'", BbrDashBoard.class);
    target.tvPercentageUnit = Utils.findRequiredViewAsType(source, R.id.tv_percentage_unit, "field 'tvPercentageUnit'", TextView.class);
    target.llSocTitle = Utils.findRequiredViewAsType(source, R.id.ll_soc_title, "field 'llSocTitle'", LinearLayout.class);
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvRemainingBatteryMileage = Utils.findRequiredViewAsType(source, R.id.tv_remaining_battery_mileage, "field 'tvRemainingBatteryMileage'", TextView.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    // For clickable views, the lookup and the cast are split so that the same uncast View can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked1'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    viewIvSettings = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener holds the constructor's target argument, not this.target, so it keeps the
        // fragment reachable until unbind removes it.
        target.onViewClicked1(v);
      }
    });
    // Back shares onViewClicked1 with settings and the speed-gear view, so that handler must
    // branch on v.getId().
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onViewClicked1'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_speed_gear, "field 'tvAdjustSpeed' and method 'onViewClicked1'");
    target.tvAdjustSpeed = Utils.castView(view, R.id.tv_adjust_speed_gear, "field 'tvAdjustSpeed'", TextView.class);
    viewTvAdjustSpeedGear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Both volume radio buttons route to onViewClicked2.
    view = Utils.findRequiredView(source, R.id.rb_volume_high, "field 'rbVolumeHigh' and method 'onViewClicked2'");
    target.rbVolumeHigh = Utils.castView(view, R.id.rb_volume_high, "field 'rbVolumeHigh'", RadioButton.class);
    viewRbVolumeHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_volume_low, "field 'rbVolumeLow' and method 'onViewClicked2'");
    target.rbVolumeLow = Utils.castView(view, R.id.rb_volume_low, "field 'rbVolumeLow'", RadioButton.class);
    viewRbVolumeLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    // The high, middle and low back radio buttons all route to onViewClicked3.
    view = Utils.findRequiredView(source, R.id.rb_back_high, "field 'rbBackHigh' and method 'onViewClicked3'");
    target.rbBackHigh = Utils.castView(view, R.id.rb_back_high, "field 'rbBackHigh'", RadioButton.class);
    viewRbBackHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_back_middle, "field 'rbBackMiddle' and method 'onViewClicked3'");
    target.rbBackMiddle = Utils.castView(view, R.id.rb_back_middle, "field 'rbBackMiddle'", RadioButton.class);
    viewRbBackMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_back_low, "field 'rbBackLow' and method 'onViewClicked3'");
    target.rbBackLow = Utils.castView(view, R.id.rb_back_low, "field 'rbBackLow'", RadioButton.class);
    viewRbBackLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
    // The speed-mode text is the only view routed to onViewClickedCommon.
    view = Utils.findRequiredView(source, R.id.tv_speed_mode, "field 'tvSpeedMode' and method 'onViewClickedCommon'");
    target.tvSpeedMode = Utils.castView(view, R.id.tv_speed_mode, "field 'tvSpeedMode'", TextView.class);
    viewTvSpeedMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedCommon(v);
      }
    });
    // The description names only the method because the fragment has no field for this view, so
    // nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_cutup_ble, "method 'onViewClicked1'");
    viewTvCutupBle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_remote, "method 'onViewClicked1'");
    viewTvAdjustRemote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Each frame shares a handler with its radio button, but the handler receives the frame's own
    // view, whose id differs from the button's, so both ids need handling.
    view = Utils.findRequiredView(source, R.id.fl_volume_high, "method 'onViewClicked2'");
    viewFlVolumeHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_volume_low, "method 'onViewClicked2'");
    viewFlVolumeLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back_high, "method 'onViewClicked3'");
    viewFlBackHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back_middle, "method 'onViewClicked3'");
    viewFlBackMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back_low, "method 'onViewClicked3'");
    viewFlBackLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked3(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; the fragment is expected to call this when its
   * view goes away.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorNorlhaFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a call that fails partway still counts as unbound.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout has been
    // released; it also means those fields must not be read after unbind.
    target.bbrDashboard = null;
    target.tvPercentageUnit = null;
    target.llSocTitle = null;
    target.tvSoc = null;
    target.tvRemainingBatteryMileage = null;
    target.llSettings = null;
    target.ivSettings = null;
    target.ivBack = null;
    target.tvAdjustSpeed = null;
    target.rbVolumeHigh = null;
    target.rbVolumeLow = null;
    target.rbBackHigh = null;
    target.rbBackMiddle = null;
    target.rbBackLow = null;
    target.tvSpeedMode = null;

    // Removing each listener drops the anonymous instance that captured the fragment, and then the
    // stored view is released.
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvAdjustSpeedGear.setOnClickListener(null);
    viewTvAdjustSpeedGear = null;
    viewRbVolumeHigh.setOnClickListener(null);
    viewRbVolumeHigh = null;
    viewRbVolumeLow.setOnClickListener(null);
    viewRbVolumeLow = null;
    viewRbBackHigh.setOnClickListener(null);
    viewRbBackHigh = null;
    viewRbBackMiddle.setOnClickListener(null);
    viewRbBackMiddle = null;
    viewRbBackLow.setOnClickListener(null);
    viewRbBackLow = null;
    viewTvSpeedMode.setOnClickListener(null);
    viewTvSpeedMode = null;
    viewTvCutupBle.setOnClickListener(null);
    viewTvCutupBle = null;
    viewTvAdjustRemote.setOnClickListener(null);
    viewTvAdjustRemote = null;
    viewFlVolumeHigh.setOnClickListener(null);
    viewFlVolumeHigh = null;
    viewFlVolumeLow.setOnClickListener(null);
    viewFlVolumeLow = null;
    viewFlBackHigh.setOnClickListener(null);
    viewFlBackHigh = null;
    viewFlBackMiddle.setOnClickListener(null);
    viewFlBackMiddle = null;
    viewFlBackLow.setOnClickListener(null);
    viewFlBackLow = null;
  }
}
