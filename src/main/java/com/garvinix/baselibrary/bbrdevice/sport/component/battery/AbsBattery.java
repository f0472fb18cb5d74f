/*
 * Keeps the last known battery state and relays battery commands and replies. queryInfo and
 * selectType send requests, and the consumer built in subscribeModelProvider writes query replies
 * into the current BatteryInfo and forwards both kinds of reply to one listener. Replies arrive
 * later through the consumer, not as return values of the send calls. The BatteryInfo is shared:
 * getInfo hands out the live object, which later replies overwrite in place, while clearInfo and
 * setInfo swap in a different object.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryInfoBatteryBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSelectBatteryBbrl;

public abstract class AbsBattery extends BaseModel implements IBattery, IDeviceModelProviderHolder {

    /**
     * Starts as a fresh BatteryInfo so replies have an object to write into before any setInfo
     * call.
     */
    private BatteryInfo mBatteryInfo = new BatteryInfo();
    private IBatteryListener mBatteryListener;
    private AbsDeviceModelConsumer deviceModelConsumer;

    @Override
    public BatteryInfo getInfo() {
        return mBatteryInfo;
    }

    @Override
    public void queryInfo() {
        PostActionQueryInfoBatteryBbrl.sendOut();
    }

    @Override
    public void selectType(int type) {
        PostActionSelectBatteryBbrl.sendOut(type);
    }

    @Override
    public void clearInfo() {
        // Swaps in a new object rather than resetting fields, so a reference taken earlier from
        // getInfo keeps the old values.
        mBatteryInfo = new BatteryInfo();
    }

    @Override
    public IBattery setBatteryListener(IBatteryListener batteryListener) {
        mBatteryListener = batteryListener;
        return this;
    }

    @Override
    public void setInfo(BatteryInfo info) {
        // Later query replies write into this object, since the consumer reads the field at the
        // time each reply arrives.
        mBatteryInfo = info;
    }

    @Override
    public void notifyInfoUpdated(BatteryInfo info) {
        if (mBatteryListener != null) {
            mBatteryListener.onInfoUpdated(info);
        }
    }

    @Override
    public void notifySelectBatteryUpdated(boolean select) {
        if (mBatteryListener != null) {
            mBatteryListener.onSelectBatteryUpdated(select);
        }
    }

    @Override
    protected void subscribeModelProvider() {
        // Only the select-battery and query-info callbacks are bound and do work; the rest are
        // empty.
        deviceModelConsumer = new AbsDeviceModelConsumer() {
            @Override
            public void consumeActionSelectBattery(boolean result) {
                notifySelectBatteryUpdated(result);
            }

            @Override
            public void consumeActionQueryInfoBattery(int batteryType, int remainingCapacity, boolean isCharging, boolean isDisconnected, boolean isUnderVoltage) {
                // Maps reply fields to BatteryInfo: remainingCapacity becomes soc, isDisconnected
                // becomes brokenLine and isUnderVoltage becomes error; the listener then receives
                // this same mutated instance.
                mBatteryInfo.setBatteryType(batteryType);
                mBatteryInfo.setSoc(remainingCapacity);
                mBatteryInfo.setCharging(isCharging);
                mBatteryInfo.setBrokenLine(isDisconnected);
                mBatteryInfo.setError(isUnderVoltage);
                notifyInfoUpdated(mBatteryInfo);
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean adjustFootrestSwitchOne, boolean seatMotor, boolean footRestMotor) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int brake, int temperature, int voltage, int capacity) {

            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] values) {

            }

            @Override
            public void consumeActionOneRideRecode(String remoteId, int startTime, int totalTime,
                                                   int totalMileage, String averageSpeed, String maxSpeed,
                                                   String joystickUtilization, String motorPower, int brakeCmd,
                                                   int autoFoldMotorCmd, int remoteSpeed, int period, int status,
                                                   int frontLeftWheelSpeed, int frontRightWheelSpeed,
                                                   int backLeftWheelSpeed, int backRightWheelSpeed) {

            }

            @Override
            public void remoteOpenTime(int time1, int time2, int time3, int time4) {

            }
        };
        deviceModelProvider.bindActionSelectBatteryModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionQueryInfoBatteryModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Unbinds the same consumer instance that subscribeModelProvider created, so subscription
        // must have run first.
        deviceModelProvider.unbindActionSelectBatteryModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQueryInfoBatteryModelConsumer(deviceModelConsumer);
    }
}
