/*
 * Looks up the views of a sport-monitor screen inside a given root view, stores them in fields of
 * a MonitorSportFragment, and routes taps on selected views to that fragment's onViewClicked or
 * onViewClicked1 handlers. The constructor does all lookups and listener wiring at once, and
 * unbind undoes them. The binding keeps the fragment and every view that received a listener, so
 * unbind can clear the fragment's view fields and detach each listener. unbind may run only once
 * per binding; a second call throws.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrDashBoard;

/**
 * Pairs one fragment with one root view; one instance should be created per inflated layout and
 * released through unbind when the fragment's views go away.
 */
public class MonitorSportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the "still bound" flag, so a
   * null here means the bindings were already cleared.
   */
  private MonitorSportFragment target;

  /**
   * This and the following View fields keep each view that got a click listener, including ones
   * with no matching fragment field, so unbind can remove the listeners without looking the views
   * up again.
   */
  private View cutBleView;

  private View turnOffView;

  private View titleView;

  private View turnOnView;

  private View ctrlMotorView;

  private View ctrlHubMotorView;

  private View adjustSpeedGearView;

  private View speedModeView;

  private View ledView;

  private View questionView;

  private View settingsView;

  private View slideToLeftPageView;

  private View slideToRightPageView;

  /**
   * Must run on the main thread because it sets listeners on views. Any id missing from source
   * makes the lookup throw, so the fragment's layout has to contain every id used below.
   */
  @UiThread
  public MonitorSportFragment_ViewBinding(final MonitorSportFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view so the same object can be cast into
    // the fragment field, saved for unbind and given a listener.
    View view;
    // Finds the view by id and casts it to the given class, throwing if it is absent or of another
    // type; the quoted text only names the field in that error message.
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvSpeedMode = Utils.findRequiredViewAsType(source, R.id.tv_speed_mode, "field 'tvSpeedMode'", TextView.class);
    target.tvLed = Utils.findRequiredViewAsType(source, R.id.tv_led, "field 'tvLed'", TextView.class);
    target.bbrDashboard = Utils.findRequiredViewAsType(source, R.id.bbr_dashboard, "field 'bbrDashboard'", BbrDashBoard.class);
    target.pbSpeedMode = Utils.findRequiredViewAsType(source, R.id.pb_speed_mode, "field 'pbSpeedMode'", ProgressBar.class);
    target.ivSpeedMode = Utils.findRequiredViewAsType(source, R.id.iv_speed_mode, "field 'ivSpeedMode'", ImageView.class);
    target.pbLed = Utils.findRequiredViewAsType(source, R.id.pb_led, "field 'pbLed'", ProgressBar.class);
    target.ivLed = Utils.findRequiredViewAsType(source, R.id.iv_led, "field 'ivLed'", ImageView.class);
    target.tvRemainingBatteryMileage = Utils.findRequiredViewAsType(source, R.id.tv_remaining_battery_mileage, "field 'tvRemainingBatteryMileage'", TextView.class);
    // Clickable views take three steps: an untyped lookup whose error text names both the field
    // and the handler, a cast into the fragment field, and saving the view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_cut_ble, "field 'ivCutBle' and method 'onViewClicked'");
    target.ivCutBle = Utils.castView(view, R.id.iv_cut_ble, "field 'ivCutBle'", TextView.class);
    cutBleView = view;
    // Each listener holds the final target parameter, so the fragment stays reachable from the
    // view until unbind removes the listener. The debouncing base class filters rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Several views share this handler, so onViewClicked has to tell them apart by the View
        // passed in, typically by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn_off, "field 'llTurnOff' and method 'onViewClicked'");
    target.llTurnOff = Utils.castView(view, R.id.ll_turn_off, "field 'llTurnOff'", LinearLayout.class);
    turnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only read or updated by the fragment and get no listener, so nothing about
    // them is kept for unbind.
    target.tvPercentageUnit = Utils.findRequiredViewAsType(source, R.id.tv_percentage_unit, "field 'tvPercentageUnit'", TextView.class);
    target.llSocTitle = Utils.findRequiredViewAsType(source, R.id.ll_soc_title, "field 'llSocTitle'", LinearLayout.class);
    target.tvDisconnectedTitle = Utils.findRequiredViewAsType(source, R.id.tv_disconnected_title, "field 'tvDisconnectedTitle'", TextView.class);
    target.tvRemoteOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_remote_open_tip, "field 'tvRemoteOpenTip'", TextView.class);
    target.tvDisconnectedTip = Utils.findRequiredViewAsType(source, R.id.tv_disconnected_tip, "field 'tvDisconnectedTip'", TextView.class);
    target.btConnect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'btConnect'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_turnon, "field 'ivTurnon' and method 'onViewClicked'");
    target.ivTurnon = Utils.castView(view, R.id.iv_turnon, "field 'ivTurnon'", ImageView.class);
    turnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAdjustingMode = Utils.findRequiredViewAsType(source, R.id.ll_adjusting_mode, "field 'llAdjustingMode'", LinearLayout.class);
    target.tvDeviceVersionName = Utils.findRequiredViewAsType(source, R.id.tv_device_version_name, "field 'tvDeviceVersionName'", TextView.class);
    target.tvCtrlMotorMessage = Utils.findRequiredViewAsType(source, R.id.tv_ctrl_motor_message, "field 'tvCtrlMotorMessage'", TextView.class);
    target.tvCtrlHubMotorMessage = Utils.findRequiredViewAsType(source, R.id.tv_ctrl_hub_motor_message, "field 'tvCtrlHubMotorMessage'", TextView.class);
    target.tvCtrlMotorTitle = Utils.findRequiredViewAsType(source, R.id.tv_ctrl_motor_title, "field 'tvCtrlMotorTitle'", TextView.class);
    target.tvCtrlHubMotorTitle = Utils.findRequiredViewAsType(source, R.id.tv_ctrl_hub_motor_title, "field 'tvCtrlHubMotorTitle'", TextView.class);
    // The two motor-control frames go to onViewClicked1 rather than onViewClicked, so their taps
    // are handled apart from the other controls.
    view = Utils.findRequiredView(source, R.id.bt_ctrl_motor, "field 'flCtrlMotor' and method 'onViewClicked1'");
    target.flCtrlMotor = Utils.castView(view, R.id.bt_ctrl_motor, "field 'flCtrlMotor'", FrameLayout.class);
    ctrlMotorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ctrl_hub_motor, "field 'flCtrlHubMotor' and method 'onViewClicked1'");
    target.flCtrlHubMotor = Utils.castView(view, R.id.bt_ctrl_hub_motor, "field 'flCtrlHubMotor'", FrameLayout.class);
    ctrlHubMotorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.ivCtrlHubMotorLogo = Utils.findRequiredViewAsType(source, R.id.iv_ctrl_hub_motor_logo, "field 'ivCtrlHubMotorLogo'", ImageView.class);
    target.ivCtrlMotorLogo = Utils.findRequiredViewAsType(source, R.id.iv_ctrl_motor_logo, "field 'ivCtrlMotorLogo'", ImageView.class);
    target.tvWheelchairErrorcode = Utils.findRequiredViewAsType(source, R.id.tv_wheelchair_errorcode, "field 'tvWheelchairErrorcode'", TextView.class);
    // Bound as the stub itself; any layout it inflates later is not looked up here, and the
    // fragment must find those views on its own.
    target.vsChildrenControlPanel = Utils.findRequiredViewAsType(source, R.id.vs_children_control_panel, "field 'vsChildrenControlPanel'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_adjust_speed_gear, "field 'tvAdjustSpeedGear' and method 'onViewClicked'");
    target.tvAdjustSpeedGear = Utils.castView(view, R.id.tv_adjust_speed_gear, "field 'tvAdjustSpeedGear'", TextView.class);
    adjustSpeedGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMotionModeQuestion = Utils.findRequiredViewAsType(source, R.id.iv_motion_mode_question, "field 'ivMotionModeQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_speed_mode, "field 'llSpeedMode' and method 'onViewClicked'");
    target.llSpeedMode = Utils.castView(view, R.id.ll_speed_mode, "field 'llSpeedMode'", LinearLayout.class);
    speedModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_led, "field 'llLed' and method 'onViewClicked'");
    target.llLed = Utils.castView(view, R.id.ll_led, "field 'llLed'", LinearLayout.class);
    ledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The question, settings and two page-slide views have no fragment field: only the listener is
    // set, and the saved reference exists only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_slide_to_left_page, "method 'onViewClicked'");
    slideToLeftPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_slide_to_right_page, "method 'onViewClicked'");
    slideToRightPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fragment's fields and the listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorSportFragment target = this.target;
    // A second call finds target already null and throws, which surfaces double unbinding instead
    // of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the fragment, and a
    // repeat call fails at the check above even if this one is interrupted later.
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment holds no views after its
    // layout is torn down and any later use of them fails fast.
    target.tvSoc = null;
    target.tvSpeedMode = null;
    target.tvLed = null;
    target.bbrDashboard = null;
    target.pbSpeedMode = null;
    target.ivSpeedMode = null;
    target.pbLed = null;
    target.ivLed = null;
    target.tvRemainingBatteryMileage = null;
    target.ivCutBle = null;
    target.llTurnOff = null;
    target.tvTitle = null;
    target.tvPercentageUnit = null;
    target.llSocTitle = null;
    target.tvDisconnectedTitle = null;
    target.tvRemoteOpenTip = null;
    target.tvDisconnectedTip = null;
    target.btConnect = null;
    target.ivTurnon = null;
    target.llAdjustingMode = null;
    target.tvDeviceVersionName = null;
    target.tvCtrlMotorMessage = null;
    target.tvCtrlHubMotorMessage = null;
    target.tvCtrlMotorTitle = null;
    target.tvCtrlHubMotorTitle = null;
    target.flCtrlMotor = null;
    target.flCtrlHubMotor = null;
    target.ivCtrlHubMotorLogo = null;
    target.ivCtrlMotorLogo = null;
    target.tvWheelchairErrorcode = null;
    target.vsChildrenControlPanel = null;
    target.tvAdjustSpeedGear = null;
    target.ivMotionModeQuestion = null;
    target.llSpeedMode = null;
    target.llLed = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives this binding no longer keeps the fragment reachable. Each saved view is nulled
    // after its listener is removed.
    cutBleView.setOnClickListener(null);
    cutBleView = null;
    turnOffView.setOnClickListener(null);
    turnOffView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    turnOnView.setOnClickListener(null);
    turnOnView = null;
    ctrlMotorView.setOnClickListener(null);
    ctrlMotorView = null;
    ctrlHubMotorView.setOnClickListener(null);
    ctrlHubMotorView = null;
    adjustSpeedGearView.setOnClickListener(null);
    adjustSpeedGearView = null;
    speedModeView.setOnClickListener(null);
    speedModeView = null;
    ledView.setOnClickListener(null);
    ledView = null;
    // The three views with no fragment field are cleared the same way, since they also received
    // listeners in the constructor.
    questionView.setOnClickListener(null);
    questionView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    slideToLeftPageView.setOnClickListener(null);
    slideToLeftPageView = null;
    slideToRightPageView.setOnClickListener(null);
    slideToRightPageView = null;
  }
}
