/*
 * Wires the settings screen's layout views into fields of DeviceSettingsV2Activity and sends their
 * clicks to the activity's handlers, following the ButterKnife binding pattern. The constructor
 * looks up each required view by id. It casts and assigns the views the activity keeps as fields,
 * and it holds its own reference to every clickable view so the listener can be removed later.
 * Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, to
 * onViewClicked(View), onViewClicked1, onViewClicked2, or the no-argument onViewClicked for back.
 * unbind undoes all of this once: it nulls the activity fields, detaches every listener and
 * forgets the target.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class DeviceSettingsV2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null to detect a second unbind
     * call.
     */
    private DeviceSettingsV2Activity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; the general
     * settings, device info, battery info and back views have no activity field and are reachable
     * only through these.
     */
    private View viewSwBrakeUnlock;
    private View viewFlAdvancedSettings;
    private View viewFlDriveParmSetting;
    private View viewSwBbrChildrenForeverAllowDrive;
    private View viewSwBleLock;
    private View viewSwBbrChildrenForeverAllowHighspeedDrive;
    private View viewFlDeviceVersion;
    private View viewFlGeneralSettings;
    private View viewFlDeviceInfo;
    private View viewFlBatteryInfo;
    private View viewBack;

    @UiThread
    public DeviceSettingsV2Activity_ViewBinding(DeviceSettingsV2Activity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // when this runs; otherwise the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSettingsV2Activity_ViewBinding(final DeviceSettingsV2Activity target, View source) {
        this.target = target;

        // view is reused for every clickable lookup, and each per-view field captures that
        // instance before view is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.sw_brake_unlock, "field 'swBrakeUnlock' and method 'onViewClicked'");
        target.swBrakeUnlock = Utils.castView(view, R.id.sw_brake_unlock, "field 'swBrakeUnlock'", Switch.class);
        viewSwBrakeUnlock = view;
        // The handler receives the clicked View, so one method can serve several ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound as fields but get no listener, so unbind only has to null
        // them.
        target.pbBrakeUnlock = Utils.findRequiredViewAsType(source, R.id.pb_brake_unlock, "field 'pbBrakeUnlock'", ProgressBar.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_advanced_settings, "field 'flAdvancedSettings' and method 'onViewClicked'");
        target.flAdvancedSettings = Utils.castView(view, R.id.fl_advanced_settings, "field 'flAdvancedSettings'", FrameLayout.class);
        viewFlAdvancedSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flBleLock = Utils.findRequiredViewAsType(source, R.id.fl_ble_lock, "field 'flBleLock'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_drive_parm_setting, "field 'flDriveParmSettings' and method 'onViewClicked'");
        target.flDriveParmSettings = Utils.castView(view, R.id.fl_drive_parm_setting, "field 'flDriveParmSettings'", FrameLayout.class);
        viewFlDriveParmSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBbrChildrenExtraSettings = Utils.findRequiredViewAsType(source, R.id.ll_bbr_children_extra_settings, "field 'llBbrChildrenExtraSettings'", LinearLayout.class);
        // Both children-drive switches share onViewClicked1 instead of the general onViewClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.sw_bbr_children_forever_allow_drive, "field 'swBbrChildrenForeverAllowDrive' and method 'onViewClicked1'");
        target.swBbrChildrenForeverAllowDrive = Utils.castView(view, R.id.sw_bbr_children_forever_allow_drive, "field 'swBbrChildrenForeverAllowDrive'", Switch.class);
        viewSwBbrChildrenForeverAllowDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // The BLE lock switch has its own handler, onViewClicked2.
        view = Utils.findRequiredView(source, R.id.sw_ble_lock, "field 'swBleLock' and method 'onViewClicked2'");
        target.swBleLock = Utils.castView(view, R.id.sw_ble_lock, "field 'swBleLock'", Switch.class);
        viewSwBleLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_bbr_children_forever_allow_highspeed_drive, "field 'swBbrChildrenForeverAllowHighspeedDrive' and method 'onViewClicked1'");
        target.swBbrChildrenForeverAllowHighspeedDrive = Utils.castView(view, R.id.sw_bbr_children_forever_allow_highspeed_drive, "field 'swBbrChildrenForeverAllowHighspeedDrive'", Switch.class);
        viewSwBbrChildrenForeverAllowHighspeedDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // The id fl_device_version is bound to the activity field versionUpdate and also gets the
        // general click handler.
        view = Utils.findRequiredView(source, R.id.fl_device_version, "field 'versionUpdate' and method 'onViewClicked'");
        target.versionUpdate = Utils.castView(view, R.id.fl_device_version, "field 'versionUpdate'", FrameLayout.class);
        viewFlDeviceVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row and the two below it, like the back button, are bound for clicks only; the
        // activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.fl_general_settings, "method 'onViewClicked'");
        viewFlGeneralSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_device_info, "method 'onViewClicked'");
        viewFlDeviceInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_info, "method 'onViewClicked'");
        viewFlBatteryInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back calls the no-argument onViewClicked overload, not the View variant that the
                // other rows use.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceSettingsV2Activity target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields means the activity no longer references the views after
        // unbinding.
        target.swBrakeUnlock = null;
        target.pbBrakeUnlock = null;
        target.tvTest = null;
        target.flAdvancedSettings = null;
        target.flBleLock = null;
        target.flDriveParmSettings = null;
        target.llBbrChildrenExtraSettings = null;
        target.swBbrChildrenForeverAllowDrive = null;
        target.swBleLock = null;
        target.swBbrChildrenForeverAllowHighspeedDrive = null;
        target.versionUpdate = null;

        // Each anonymous listener captures target, so listeners are removed before the references
        // are dropped; otherwise a view would keep the activity reachable.
        viewSwBrakeUnlock.setOnClickListener(null);
        viewSwBrakeUnlock = null;
        viewFlAdvancedSettings.setOnClickListener(null);
        viewFlAdvancedSettings = null;
        viewFlDriveParmSetting.setOnClickListener(null);
        viewFlDriveParmSetting = null;
        viewSwBbrChildrenForeverAllowDrive.setOnClickListener(null);
        viewSwBbrChildrenForeverAllowDrive = null;
        viewSwBleLock.setOnClickListener(null);
        viewSwBleLock = null;
        viewSwBbrChildrenForeverAllowHighspeedDrive.setOnClickListener(null);
        viewSwBbrChildrenForeverAllowHighspeedDrive = null;
        viewFlDeviceVersion.setOnClickListener(null);
        viewFlDeviceVersion = null;
        viewFlGeneralSettings.setOnClickListener(null);
        viewFlGeneralSettings = null;
        viewFlDeviceInfo.setOnClickListener(null);
        viewFlDeviceInfo = null;
        viewFlBatteryInfo.setOnClickListener(null);
        viewFlBatteryInfo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
