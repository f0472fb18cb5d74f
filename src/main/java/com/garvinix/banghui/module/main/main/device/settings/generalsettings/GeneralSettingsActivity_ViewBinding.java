/*
 * Binds the views of the general settings screen to fields of GeneralSettingsActivity and sends
 * clicks on each setting row, and on the back control, to the activity's one onViewClicked
 * handler. The constructor finds each view by resource id under a root view, casts it into the
 * matching activity field, and keeps its own reference to every view it gave a listener. unbind
 * later uses those references to detach the listeners and clears the activity's fields. Every id
 * listed must exist in the layout with the expected type, and unbind may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class GeneralSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is what marks the bindings
   * as already cleared.
   */
  private GeneralSettingsActivity target;

  /**
   * Kept so unbind can remove the listener from the same view the constructor set it on; each of
   * the other view fields below does the same for its own row.
   */
  private View flMpuSettingView;

  private View flAudioSettingView;

  private View flLanguageSettingView;

  private View flStandbySettingView;

  private View flLedSettingView;

  private View flLongTimeSitSettingView;

  private View flOpenCruiseView;

  private View flFoldControlView;

  private View flSpeedGearView;

  private View flGoldenSwitchView;

  private View flBatteryLightView;

  private View flBatteryCapacityView;

  private View flDriveModelView;

  private View flRemoteSwitchView;

  /**
   * The back control is the one clicked view with no activity field, so this is the only reference
   * to it.
   */
  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set; called before that, the required lookups find nothing and throw.
   */
  @UiThread
  public GeneralSettingsActivity_ViewBinding(GeneralSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each clickable row follows the same steps: find the required view,
   * cast and store it in the activity, remember it locally, then attach a click listener; views
   * without clicks only get the find-and-cast step.
   */
  @UiThread
  public GeneralSettingsActivity_ViewBinding(final GeneralSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is missing or the
    // view has another type, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.fl_mpu_setting, "field 'flMpuSetting' and method 'onViewClicked'");
    target.flMpuSetting = Utils.castView(view, R.id.fl_mpu_setting, "field 'flMpuSetting'", FrameLayout.class);
    flMpuSettingView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the main thread has
    // handled the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All rows pass the clicked view itself, so onViewClicked has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_audio_setting, "field 'flAudioSetting' and method 'onViewClicked'");
    target.flAudioSetting = Utils.castView(view, R.id.fl_audio_setting, "field 'flAudioSetting'", FrameLayout.class);
    flAudioSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_language_setting, "field 'flLanguageSetting' and method 'onViewClicked'");
    target.flLanguageSetting = Utils.castView(view, R.id.fl_language_setting, "field 'flLanguageSetting'", FrameLayout.class);
    flLanguageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_setting, "field 'flStandbySetting' and method 'onViewClicked'");
    target.flStandbySetting = Utils.castView(view, R.id.fl_standby_setting, "field 'flStandbySetting'", FrameLayout.class);
    flStandbySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_led_setting, "field 'flLedSetting' and method 'onViewClicked'");
    target.flLedSetting = Utils.castView(view, R.id.fl_led_setting, "field 'flLedSetting'", FrameLayout.class);
    flLedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_long_time_sit_setting, "field 'flLongTimeSitSetting' and method 'onViewClicked'");
    target.flLongTimeSitSetting = Utils.castView(view, R.id.fl_long_time_sit_setting, "field 'flLongTimeSitSetting'", FrameLayout.class);
    flLongTimeSitSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cruise switch and its progress bar are stored but get no listener; taps are taken only
    // by the surrounding row frame bound next.
    target.swOpenCruise = Utils.findRequiredViewAsType(source, R.id.sw_open_cruise, "field 'swOpenCruise'", Switch.class);
    target.pbOpenCruise = Utils.findRequiredViewAsType(source, R.id.pb_cruise, "field 'pbOpenCruise'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_open_cruise, "field 'flOpenCruise' and method 'onViewClicked'");
    target.flOpenCruise = Utils.castView(view, R.id.fl_open_cruise, "field 'flOpenCruise'", FrameLayout.class);
    flOpenCruiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fold_control, "field 'flFoldControl' and method 'onViewClicked'");
    target.flFoldControl = Utils.castView(view, R.id.fl_fold_control, "field 'flFoldControl'", FrameLayout.class);
    flFoldControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for fold control: the switch and progress bar are bound without listeners, so
    // unbind only nulls them.
    target.swFoldControl = Utils.findRequiredViewAsType(source, R.id.sw_fold_control, "field 'swFoldControl'", Switch.class);
    target.pbFoldControl = Utils.findRequiredViewAsType(source, R.id.pb_foldcontrol, "field 'pbFoldControl'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_speed_gear, "field 'flSpeedGear' and method 'onViewClicked'");
    target.flSpeedGear = Utils.castView(view, R.id.fl_speed_gear, "field 'flSpeedGear'", FrameLayout.class);
    flSpeedGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swSpeedGear = Utils.findRequiredViewAsType(source, R.id.sw_speed_gear, "field 'swSpeedGear'", Switch.class);
    target.pbSpeedGear = Utils.findRequiredViewAsType(source, R.id.pb_speedgear, "field 'pbSpeedGear'", ProgressBar.class);
    // The golden switch and progress bar are bound before their row frame; each lookup is
    // independent of the others, so this order has no effect.
    target.swGoldenSwitch = Utils.findRequiredViewAsType(source, R.id.sw_golden_switch, "field 'swGoldenSwitch'", Switch.class);
    target.pbGoldenSwitch = Utils.findRequiredViewAsType(source, R.id.pb_golden_switch, "field 'pbGoldenSwitch'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_golden_switch, "field 'flGoldenSwitch' and method 'onViewClicked'");
    target.flGoldenSwitch = Utils.castView(view, R.id.fl_golden_switch, "field 'flGoldenSwitch'", FrameLayout.class);
    flGoldenSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_battery_light, "field 'flBatteryLight' and method 'onViewClicked'");
    target.flBatteryLight = Utils.castView(view, R.id.fl_battery_light, "field 'flBatteryLight'", FrameLayout.class);
    flBatteryLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_battery_capacity, "field 'flBatteryCapacity' and method 'onViewClicked'");
    target.flBatteryCapacity = Utils.castView(view, R.id.fl_battery_capacity, "field 'flBatteryCapacity'", FrameLayout.class);
    flBatteryCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is flDriveModel while the id is fl_drive_mode; the message strings name the field.
    view = Utils.findRequiredView(source, R.id.fl_drive_mode, "field 'flDriveModel' and method 'onViewClicked'");
    target.flDriveModel = Utils.castView(view, R.id.fl_drive_mode, "field 'flDriveModel'", FrameLayout.class);
    flDriveModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subtitle frames for battery light and remote switch are bound without click listeners,
    // so they have no entry among the saved views.
    target.flBatteryLightSubTitle = Utils.findRequiredViewAsType(source, R.id.fl_battery_light_sub, "field 'flBatteryLightSubTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_remote_switch, "field 'flRemoteSwitch' and method 'onViewClicked'");
    target.flRemoteSwitch = Utils.castView(view, R.id.fl_remote_switch, "field 'flRemoteSwitch'", FrameLayout.class);
    flRemoteSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swRemoteSwitch = Utils.findRequiredViewAsType(source, R.id.sw_remote_switch, "field 'swRemoteSwitch'", Switch.class);
    target.flRemoteSwitchSubTitle = Utils.findRequiredViewAsType(source, R.id.fl_remote_switch_sub, "field 'flRemoteSwitchSubTitle'", FrameLayout.class);
    // The back view sets no activity field, so its message names only the handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; subclasses overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second call fails at the guard
    // instead of dereferencing view fields that are already null.
    GeneralSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned; code in the activity must not use these
    // views after unbinding.
    target.flMpuSetting = null;
    target.flAudioSetting = null;
    target.flLanguageSetting = null;
    target.flStandbySetting = null;
    target.flLedSetting = null;
    target.flLongTimeSitSetting = null;
    target.swOpenCruise = null;
    target.pbOpenCruise = null;
    target.flOpenCruise = null;
    target.flFoldControl = null;
    target.swFoldControl = null;
    target.pbFoldControl = null;
    target.flSpeedGear = null;
    target.swSpeedGear = null;
    target.pbSpeedGear = null;
    target.swGoldenSwitch = null;
    target.pbGoldenSwitch = null;
    target.flGoldenSwitch = null;
    target.flBatteryLight = null;
    target.flBatteryCapacity = null;
    target.flDriveModel = null;
    target.flBatteryLightSubTitle = null;
    target.flRemoteSwitch = null;
    target.swRemoteSwitch = null;
    target.flRemoteSwitchSubTitle = null;

    // Each listener holds a reference to the activity, so it is removed from its view before the
    // saved reference is dropped; the view fields are non-null here because the constructor sets
    // every one or throws.
    flMpuSettingView.setOnClickListener(null);
    flMpuSettingView = null;
    flAudioSettingView.setOnClickListener(null);
    flAudioSettingView = null;
    flLanguageSettingView.setOnClickListener(null);
    flLanguageSettingView = null;
    flStandbySettingView.setOnClickListener(null);
    flStandbySettingView = null;
    flLedSettingView.setOnClickListener(null);
    flLedSettingView = null;
    flLongTimeSitSettingView.setOnClickListener(null);
    flLongTimeSitSettingView = null;
    flOpenCruiseView.setOnClickListener(null);
    flOpenCruiseView = null;
    flFoldControlView.setOnClickListener(null);
    flFoldControlView = null;
    flSpeedGearView.setOnClickListener(null);
    flSpeedGearView = null;
    flGoldenSwitchView.setOnClickListener(null);
    flGoldenSwitchView = null;
    flBatteryLightView.setOnClickListener(null);
    flBatteryLightView = null;
    flBatteryCapacityView.setOnClickListener(null);
    flBatteryCapacityView = null;
    flDriveModelView.setOnClickListener(null);
    flDriveModelView = null;
    flRemoteSwitchView.setOnClickListener(null);
    flRemoteSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
