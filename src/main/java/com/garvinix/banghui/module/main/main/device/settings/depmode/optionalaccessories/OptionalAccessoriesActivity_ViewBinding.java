/*
 * Binds OptionalAccessoriesActivity's layout to the activity through the ButterKnife runtime, and
 * undoes that binding on unbind. The constructor looks up 21 check boxes by id, writes them into
 * the activity's fields and gives each a debouncing click listener that calls
 * target.onViewClicked. It then does the same lookup and listener wiring for 21 cb-paired
 * container views, which get no activity field, and for back and tv_set, which call onViewClicked1
 * instead. Every looked-up view is also kept in a private field here, so unbind can later detach
 * its listener. Unbind runs at most once per binding; it clears the activity's check box fields,
 * detaches every listener and drops every held view.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * 可选配件
 */
public class OptionalAccessoriesActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and the clicks. It is non-null from construction until
     * unbind, and unbind uses a null here as its marker that the bindings were already cleared.
     */
    private OptionalAccessoriesActivity target;

    /**
     * Each cb field holds the same object the constructor writes into the matching activity field,
     * kept here as a plain View only so unbind can remove its click listener.
     */
    private View cbSwingArmMotorView;
    private View cbMpuView;
    private View cbColorfulLedView;
    private View cbSeatOneKeyLiftingView;
    private View cbBeltOneKeyLiftingView;
    private View cbAdvancedSosView;
    private View cbUpperModuleMotorView;
    private View cbFootplateMotorView;
    private View cbFootplatePressureSwitchSensorView;
    private View cbSwingArmSquatCountView;
    private View cbDownhillModeView;
    private View cbCruiseModeView;
    private View cbFollowModeView;
    private View cbMsNavigationModeView;
    private View cbDropModeView;
    private View cbGpsModeView;
    private View cbAutoFoldModeView;
    private View cbAutoFoldProtectionView;
    private View cbUltrasonicSensorView;
    private View cbLaserSensorView;
    private View cbCushionPressureSensorView;


    /**
     * Container views matched to the check boxes above by name; the activity gets no field for
     * them, so these references are the only handle unbind has to detach their listeners.
     */
    private View flSwingArmMotorView;
    private View flMpuView;
    private View flColorfulLedView;
    private View flSeatOneKeyLiftingView;
    private View flBeltOneKeyLiftingView;
    private View flAdvancedSosView;
    private View flUpperModuleMotorView;
    private View flFootplateMotorView;
    private View flFootplatePressureSwitchSensorView;
    private View flSwingArmSquatCountView;
    private View flDownhillModeView;
    private View flCruiseModeView;
    private View flFollowModeView;
    private View flMsNavigationModeView;
    private View flDropModeView;
    private View flGpsModeView;
    private View flAutoFoldModeView;
    private View flAutoFoldProtectionView;
    private View flUltrasonicSensorView;
    private View flLaserSensorView;
    private View flCushionPressureSensorView;



    /**
     * back and tv_set are the two views routed to onViewClicked1 rather than onViewClicked.
     */
    private View backView;
    private View tvSetView;

    /**
     * Searches the window's decor view, so every bound id must already be in the activity's view
     * tree when this runs; otherwise the lookup in the other constructor throws.
     */
    @UiThread
    public OptionalAccessoriesActivity_ViewBinding(OptionalAccessoriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Either every one of the 44 lookups succeeds and all held fields are set, or an exception
     * leaves no usable binding; unbind therefore never meets a null held view on its first call.
     */
    @UiThread
    public OptionalAccessoriesActivity_ViewBinding(final OptionalAccessoriesActivity target, View source) {
        this.target = target;

        // One local reused for each lookup in turn; its value is copied into a dedicated field
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source; the
        // description string is used only to name the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.cb_swing_arm_motor, "field 'cbSwingArmMotor' and method 'onViewClicked'");
        // castView fails if the view with this id is not a CheckBox, so the layout must keep this
        // id on a CheckBox or a subclass of it.
        target.cbSwingArmMotor = Utils.castView(view, R.id.cb_swing_arm_motor, "field 'cbSwingArmMotor'", CheckBox.class);
        cbSwingArmMotorView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it with a post to the view, so of several clicks landing before that post
        // runs, on any of the 44 views wired here, only the first reaches doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures target, so while it stays attached the view
                // keeps the activity reachable; unbind removes it for that reason.
                target.onViewClicked(clickedView);
            }
        });
        // Same lookup, cast, store and listener steps as the block above, repeated for each of the
        // 21 check boxes; only the id, description and field differ.
        view = Utils.findRequiredView(source, R.id.cb_mpu, "field 'cbMpu' and method 'onViewClicked'");
        target.cbMpu = Utils.castView(view, R.id.cb_mpu, "field 'cbMpu'", CheckBox.class);
        cbMpuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_colorful_led, "field 'cbColorfulLed' and method 'onViewClicked'");
        target.cbColorfulLed = Utils.castView(view, R.id.cb_colorful_led, "field 'cbColorfulLed'", CheckBox.class);
        cbColorfulLedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_seat_one_key_lifting, "field 'cbSeatOneKeyLifting' and method 'onViewClicked'");
        target.cbSeatOneKeyLifting = Utils.castView(view, R.id.cb_seat_one_key_lifting, "field 'cbSeatOneKeyLifting'", CheckBox.class);
        cbSeatOneKeyLiftingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_belt_one_key_lifting, "field 'cbBeltOneKeyLifting' and method 'onViewClicked'");
        target.cbBeltOneKeyLifting = Utils.castView(view, R.id.cb_belt_one_key_lifting, "field 'cbBeltOneKeyLifting'", CheckBox.class);
        cbBeltOneKeyLiftingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_advanced_sos, "field 'cbAdvancedSos' and method 'onViewClicked'");
        target.cbAdvancedSos = Utils.castView(view, R.id.cb_advanced_sos, "field 'cbAdvancedSos'", CheckBox.class);
        cbAdvancedSosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_upper_module_motor, "field 'cbUpperModuleMotor' and method 'onViewClicked'");
        target.cbUpperModuleMotor = Utils.castView(view, R.id.cb_upper_module_motor, "field 'cbUpperModuleMotor'", CheckBox.class);
        cbUpperModuleMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_footplate_motor, "field 'cbFootplateMotor' and method 'onViewClicked'");
        target.cbFootplateMotor = Utils.castView(view, R.id.cb_footplate_motor, "field 'cbFootplateMotor'", CheckBox.class);
        cbFootplateMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_footplate_pressure_switch_sensor, "field 'cbFootplatePressureSwitchSensor' and method 'onViewClicked'");
        target.cbFootplatePressureSwitchSensor = Utils.castView(view, R.id.cb_footplate_pressure_switch_sensor, "field 'cbFootplatePressureSwitchSensor'", CheckBox.class);
        cbFootplatePressureSwitchSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_swing_arm_squat_count, "field 'cbSwingArmSquatCount' and method 'onViewClicked'");
        target.cbSwingArmSquatCount = Utils.castView(view, R.id.cb_swing_arm_squat_count, "field 'cbSwingArmSquatCount'", CheckBox.class);
        cbSwingArmSquatCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_downhill_mode, "field 'cbDownhillMode' and method 'onViewClicked'");
        target.cbDownhillMode = Utils.castView(view, R.id.cb_downhill_mode, "field 'cbDownhillMode'", CheckBox.class);
        cbDownhillModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_cruise_mode, "field 'cbCruiseMode' and method 'onViewClicked'");
        target.cbCruiseMode = Utils.castView(view, R.id.cb_cruise_mode, "field 'cbCruiseMode'", CheckBox.class);
        cbCruiseModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_follow_mode, "field 'cbFollowMode' and method 'onViewClicked'");
        target.cbFollowMode = Utils.castView(view, R.id.cb_follow_mode, "field 'cbFollowMode'", CheckBox.class);
        cbFollowModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_ms_navigation_mode, "field 'cbMsNavigationMode' and method 'onViewClicked'");
        target.cbMsNavigationMode = Utils.castView(view, R.id.cb_ms_navigation_mode, "field 'cbMsNavigationMode'", CheckBox.class);
        cbMsNavigationModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_drop_mode, "field 'cbDropMode' and method 'onViewClicked'");
        target.cbDropMode = Utils.castView(view, R.id.cb_drop_mode, "field 'cbDropMode'", CheckBox.class);
        cbDropModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id here is cb_gps_updata while the field is cbGpsMode, so renaming either one must
        // keep this pairing and the matching unbind lines in step.
        view = Utils.findRequiredView(source, R.id.cb_gps_updata, "field 'cbGpsMode' and method 'onViewClicked'");
        target.cbGpsMode = Utils.castView(view, R.id.cb_gps_updata, "field 'cbGpsMode'", CheckBox.class);
        cbGpsModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_auto_fold_mode, "field 'cbAutoFoldMode' and method 'onViewClicked'");
        target.cbAutoFoldMode = Utils.castView(view, R.id.cb_auto_fold_mode, "field 'cbAutoFoldMode'", CheckBox.class);
        cbAutoFoldModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_auto_fold_protection, "field 'cbAutoFoldProtection' and method 'onViewClicked'");
        target.cbAutoFoldProtection = Utils.castView(view, R.id.cb_auto_fold_protection, "field 'cbAutoFoldProtection'", CheckBox.class);
        cbAutoFoldProtectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_ultrasonic_sensor, "field 'cbUltrasonicSensor' and method 'onViewClicked'");
        target.cbUltrasonicSensor = Utils.castView(view, R.id.cb_ultrasonic_sensor, "field 'cbUltrasonicSensor'", CheckBox.class);
        cbUltrasonicSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_laser_sensor, "field 'cbLaserSensor' and method 'onViewClicked'");
        target.cbLaserSensor = Utils.castView(view, R.id.cb_laser_sensor, "field 'cbLaserSensor'", CheckBox.class);
        cbLaserSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last check box; after this all 21 activity check box fields are set and all 21 cb held
        // views carry listeners.
        view = Utils.findRequiredView(source, R.id.cb_cushion_pressure_sensor, "field 'cbCushionPressureSensor' and method 'onViewClicked'");
        target.cbCushionPressureSensor = Utils.castView(view, R.id.cb_cushion_pressure_sensor, "field 'cbCushionPressureSensor'", CheckBox.class);
        cbCushionPressureSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });



        // Containers are only looked up, not cast, so any View type is accepted for these ids, and
        // nothing is written into the activity.
        view = Utils.findRequiredView(source, R.id.fl_swing_arm_motor, "method 'onViewClicked'");
        flSwingArmMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Clicks on a container go to the same onViewClicked as the check boxes, so that
                // handler sees 42 possible sources and has only the clicked view to tell them
                // apart.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_mpu, "method 'onViewClicked'");
        flMpuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_colorful_led, "method 'onViewClicked'");
        flColorfulLedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_seat_one_key_lifting, "method 'onViewClicked'");
        flSeatOneKeyLiftingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_belt_one_key_lifting, "method 'onViewClicked'");
        flBeltOneKeyLiftingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_advanced_sos, "method 'onViewClicked'");
        flAdvancedSosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_upper_module_motor, "method 'onViewClicked'");
        flUpperModuleMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_footplate_motor, "method 'onViewClicked'");
        flFootplateMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_footplate_pressure_switch_sensor, "method 'onViewClicked'");
        flFootplatePressureSwitchSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_swing_arm_squat_count, "method 'onViewClicked'");
        flSwingArmSquatCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_downhill_mode, "method 'onViewClicked'");
        flDownhillModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cruise_mode, "method 'onViewClicked'");
        flCruiseModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_follow_mode, "method 'onViewClicked'");
        flFollowModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_ms_navigation_mode, "method 'onViewClicked'");
        flMsNavigationModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_drop_mode, "method 'onViewClicked'");
        flDropModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like its check box, the GPS container uses an id ending in gps_updata while the field is
        // named flGpsModeView.
        view = Utils.findRequiredView(source, R.id.fl_gps_updata, "method 'onViewClicked'");
        flGpsModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_auto_fold_mode, "method 'onViewClicked'");
        flAutoFoldModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_auto_fold_protection, "method 'onViewClicked'");
        flAutoFoldProtectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_ultrasonic_sensor, "method 'onViewClicked'");
        flUltrasonicSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_laser_sensor, "method 'onViewClicked'");
        flLaserSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last container; all 21 fl held views are set once this listener is attached.
        view = Utils.findRequiredView(source, R.id.fl_cushion_pressure_sensor, "method 'onViewClicked'");
        flCushionPressureSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });



        // back has no activity field; its clicks reach onViewClicked1 with the clicked view.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked1'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
        // tv_set shares onViewClicked1 with back, so that handler receives only these two views.
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked1'");
        tvSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
    }

    /**
     * CallSuper means any subclass that overrides unbind has to call this version, or the activity
     * fields and listeners would stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // second call finds null and throws at once instead of touching views already dropped.
        OptionalAccessoriesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's check box fields are null, so activity code that reads
        // them after unbind gets a NullPointerException; the containers, back and tv_set have no
        // activity fields to clear.
        target.cbSwingArmMotor = null;
        target.cbMpu = null;
        target.cbColorfulLed = null;
        target.cbSeatOneKeyLifting = null;
        target.cbBeltOneKeyLifting = null;
        target.cbAdvancedSos = null;
        target.cbUpperModuleMotor = null;
        target.cbFootplateMotor = null;
        target.cbFootplatePressureSwitchSensor = null;
        target.cbSwingArmSquatCount = null;
        target.cbDownhillMode = null;
        target.cbCruiseMode = null;
        target.cbFollowMode = null;
        target.cbMsNavigationMode = null;
        target.cbDropMode = null;
        target.cbGpsMode = null;
        target.cbAutoFoldMode = null;
        target.cbAutoFoldProtection = null;
        target.cbUltrasonicSensor = null;
        target.cbLaserSensor = null;
        target.cbCushionPressureSensor = null;


        // Passing null to setOnClickListener removes the listener that captured target, so the
        // view no longer holds the activity; the held field is dropped right after. This
        // dereference relies on the constructor having set every held view.
        cbSwingArmMotorView.setOnClickListener(null);
        cbSwingArmMotorView = null;
        cbMpuView.setOnClickListener(null);
        cbMpuView = null;
        cbColorfulLedView.setOnClickListener(null);
        cbColorfulLedView = null;
        cbSeatOneKeyLiftingView.setOnClickListener(null);
        cbSeatOneKeyLiftingView = null;
        cbBeltOneKeyLiftingView.setOnClickListener(null);
        cbBeltOneKeyLiftingView = null;
        cbAdvancedSosView.setOnClickListener(null);
        cbAdvancedSosView = null;
        cbUpperModuleMotorView.setOnClickListener(null);
        cbUpperModuleMotorView = null;
        cbFootplateMotorView.setOnClickListener(null);
        cbFootplateMotorView = null;
        cbFootplatePressureSwitchSensorView.setOnClickListener(null);
        cbFootplatePressureSwitchSensorView = null;
        cbSwingArmSquatCountView.setOnClickListener(null);
        cbSwingArmSquatCountView = null;
        cbDownhillModeView.setOnClickListener(null);
        cbDownhillModeView = null;
        cbCruiseModeView.setOnClickListener(null);
        cbCruiseModeView = null;
        cbFollowModeView.setOnClickListener(null);
        cbFollowModeView = null;
        cbMsNavigationModeView.setOnClickListener(null);
        cbMsNavigationModeView = null;
        cbDropModeView.setOnClickListener(null);
        cbDropModeView = null;
        cbGpsModeView.setOnClickListener(null);
        cbGpsModeView = null;
        cbAutoFoldModeView.setOnClickListener(null);
        cbAutoFoldModeView = null;
        cbAutoFoldProtectionView.setOnClickListener(null);
        cbAutoFoldProtectionView = null;
        cbUltrasonicSensorView.setOnClickListener(null);
        cbUltrasonicSensorView = null;
        cbLaserSensorView.setOnClickListener(null);
        cbLaserSensorView = null;
        cbCushionPressureSensorView.setOnClickListener(null);
        cbCushionPressureSensorView = null;

        // Same detach-then-drop pair for each container view; they are cleared only here because
        // the activity never held them.
        flSwingArmMotorView.setOnClickListener(null);
        flSwingArmMotorView = null;
        flMpuView.setOnClickListener(null);
        flMpuView = null;
        flColorfulLedView.setOnClickListener(null);
        flColorfulLedView = null;
        flSeatOneKeyLiftingView.setOnClickListener(null);
        flSeatOneKeyLiftingView = null;
        flBeltOneKeyLiftingView.setOnClickListener(null);
        flBeltOneKeyLiftingView = null;
        flAdvancedSosView.setOnClickListener(null);
        flAdvancedSosView = null;
        flUpperModuleMotorView.setOnClickListener(null);
        flUpperModuleMotorView = null;
        flFootplateMotorView.setOnClickListener(null);
        flFootplateMotorView = null;
        flFootplatePressureSwitchSensorView.setOnClickListener(null);
        flFootplatePressureSwitchSensorView = null;
        flSwingArmSquatCountView.setOnClickListener(null);
        flSwingArmSquatCountView = null;
        flDownhillModeView.setOnClickListener(null);
        flDownhillModeView = null;
        flCruiseModeView.setOnClickListener(null);
        flCruiseModeView = null;
        flFollowModeView.setOnClickListener(null);
        flFollowModeView = null;
        flMsNavigationModeView.setOnClickListener(null);
        flMsNavigationModeView = null;
        flDropModeView.setOnClickListener(null);
        flDropModeView = null;
        flGpsModeView.setOnClickListener(null);
        flGpsModeView = null;
        flAutoFoldModeView.setOnClickListener(null);
        flAutoFoldModeView = null;
        flAutoFoldProtectionView.setOnClickListener(null);
        flAutoFoldProtectionView = null;
        flUltrasonicSensorView.setOnClickListener(null);
        flUltrasonicSensorView = null;
        flLaserSensorView.setOnClickListener(null);
        flLaserSensorView = null;
        flCushionPressureSensorView.setOnClickListener(null);
        flCushionPressureSensorView = null;

        // back and tv_set are detached last; after this no view bound here still points to a
        // listener that calls the activity.
        backView.setOnClickListener(null);
        backView = null;
        // With this the binding holds no views and no target, so calling unbind again throws
        // IllegalStateException.
        tvSetView.setOnClickListener(null);
        tvSetView = null;
    }
}
