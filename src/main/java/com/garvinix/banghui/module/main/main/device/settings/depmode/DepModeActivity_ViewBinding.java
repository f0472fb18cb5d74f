/*
 * Connects DepModeActivity's layout to its fields and handlers. The constructor looks up the two
 * text views and stores them in the activity's package-visible fields. It also attaches a
 * checked-change listener to the switch and click listeners to eleven rows, each forwarding to
 * onCheckedChanged or onViewClicked. Every wired view is kept in a field so unbind can detach its
 * listener and drop the reference. The constructor must run after the activity's layout is in
 * place, since every lookup requires its view to exist.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class DepModeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private DepModeActivity target;

    /**
     * These view fields exist only so unbind can later remove the listeners from the same views.
     */
    private View viewSwTestBleConnection;
    private View viewBack;
    private View viewFlBinSportliteToChild;
    private View viewFlMotorParm;
    private View viewFlOptionalAccessories;
    private View viewFlBatterySelection;
    private View viewFlSimImei;
    private View viewFlEraseExternalFlash;
    private View viewFlVersionRollback;
    private View viewFlDeviceUniqueId;
    private View viewFlControlSensorDataTransfer;
    private View viewFlCtrlMotorByPosition;

    @UiThread
    public DepModeActivity_ViewBinding(DepModeActivity target) {
        // With no explicit root, views are searched from the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepModeActivity_ViewBinding(final DepModeActivity target, View source) {
        this.target = target;

        // One temporary is reused for each lookup before its value is copied into the matching
        // field.
        View view;
        // The description string is used in the exception message if the id is missing or the view
        // has the wrong type.
        target.tvSimImei = Utils.findRequiredViewAsType(source, R.id.tv_sim_imei, "field 'tvSimImei'", TextView.class);
        target.tvDeviceUniqueId = Utils.findRequiredViewAsType(source, R.id.tv_device_unique_id, "field 'tvDeviceUniqueId'", TextView.class);
        // The cast is needed because setOnCheckedChangeListener is defined on CompoundButton; a
        // layout view of another type would fail here with ClassCastException.
        view = Utils.findRequiredView(source, R.id.sw_test_ble_connection, "method 'onCheckedChanged'");
        viewSwTestBleConnection = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not, for
        // example, open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Every row forwards to the same onViewClicked, which tells the rows apart by view id, so
        // a new row needs both a listener here and a case there.
        view = Utils.findRequiredView(source, R.id.fl_bin_sportlite_to_child, "method 'onViewClicked'");
        viewFlBinSportliteToChild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_motor_parm, "method 'onViewClicked'");
        viewFlMotorParm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_optional_accessories, "method 'onViewClicked'");
        viewFlOptionalAccessories = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_selection, "method 'onViewClicked'");
        viewFlBatterySelection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_sim_imei, "method 'onViewClicked'");
        viewFlSimImei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_erase_external_flash, "method 'onViewClicked'");
        viewFlEraseExternalFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_version_rollback, "method 'onViewClicked'");
        viewFlVersionRollback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_device_unique_id, "method 'onViewClicked'");
        viewFlDeviceUniqueId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_control_sensor_data_transfer, "method 'onViewClicked'");
        viewFlControlSensorDataTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_ctrl_motor_by_position, "method 'onViewClicked'");
        viewFlCtrlMotorByPosition = view;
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
        DepModeActivity target = this.target;
        // A second call throws instead of failing on the view fields that the first call already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The marker is cleared before the other fields so that even a partly completed unbind
        // makes any repeat call hit the check above.
        this.target = null;

        // Nulling the activity fields keeps it from holding views after unbinding.
        target.tvSimImei = null;
        target.tvDeviceUniqueId = null;
        ((CompoundButton) viewSwTestBleConnection).setOnCheckedChangeListener(null);
        viewSwTestBleConnection = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFlBinSportliteToChild.setOnClickListener(null);
        viewFlBinSportliteToChild = null;
        viewFlMotorParm.setOnClickListener(null);
        viewFlMotorParm = null;
        viewFlOptionalAccessories.setOnClickListener(null);
        viewFlOptionalAccessories = null;
        viewFlBatterySelection.setOnClickListener(null);
        viewFlBatterySelection = null;
        viewFlSimImei.setOnClickListener(null);
        viewFlSimImei = null;
        viewFlEraseExternalFlash.setOnClickListener(null);
        viewFlEraseExternalFlash = null;
        viewFlVersionRollback.setOnClickListener(null);
        viewFlVersionRollback = null;
        viewFlDeviceUniqueId.setOnClickListener(null);
        viewFlDeviceUniqueId = null;
        viewFlControlSensorDataTransfer.setOnClickListener(null);
        viewFlControlSensorDataTransfer = null;
        viewFlCtrlMotorByPosition.setOnClickListener(null);
        viewFlCtrlMotorByPosition = null;
    }
}
