/*
 * Keeps the LED state and links app calls to device messages. The update and query methods send
 * protocol requests, and a consumer bound in subscribeModelProvider receives the device's replies.
 * The consumer writes each reply into the shared LedInfo and passes it to the one registered
 * listener. The LedInfo field holds both caller-set values and device replies, and stays null
 * until a reply, a set or a clear.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.led;

import android.graphics.Color;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionConfigLEDBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryStateLEDBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSwitchLEDBbrl;

public abstract class AbsLed extends BaseModel implements ILed, IDeviceModelProviderHolder {
    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    private ILedListener mLedListener;
    private LedInfo mLedInfo;
    private AbsDeviceModelConsumer deviceModelConsumer;

    @Override
    public ILed setLedListener(ILedListener listener) {
        mLedListener = listener;
        return this;
    }

    @Override
    protected void subscribeModelProvider() {
        // One consumer object serves both bindings below; only its LED callbacks do anything, and
        // the rest are empty.
        deviceModelConsumer = new AbsDeviceModelConsumer() {
            @Override
            public void consumeActionQueryStateLED(int openState, int ledMode, int color) {
                // Created lazily on the first reply; otherwise the existing object is changed in
                // place, which also changes any LedInfo a caller passed to setLedInfo.
                if (mLedInfo == null) {
                    mLedInfo = new LedInfo();
                }

                mLedInfo.setOpenState(openState);
                mLedInfo.setLedMode(ledMode);
                mLedInfo.setColor(color);

                notifyQueryLedInfoUpdated(mLedInfo);
            }

            @Override
            public void consumeActionQueryStateStandby(int standby) {
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean switchOne, boolean switchTwo, boolean switchThree) {
            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] records) {
            }

            @Override
            public void consumeActionSwitchLED(boolean open) {
                // The reported open flag is forwarded as the control result.
                notifyCtrlLedUpdated(open);
            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int capacity, int voltage, int current, int temperature) {
            }

            @Override
            public void consumeActionOneRideRecode(String id, int singleRideNum, int startHighVoltage, int startBatteryCapacity, String date, String startTime, String endTime, String totalTime, int singleTotalMileage, int sumCal, int sumCadence, int sumHeartRate, int sumSpeed, int stop_num, int consumeCapacity, int starting_area_avgSpeed, int middle_area_avgSpeed) {
            }
        };
        // Switch LED:
        deviceModelProvider.bindActionSwitchLEDModelConsumer(deviceModelConsumer);
        // query Led:
        deviceModelProvider.bindActionQueryStateLEDModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Unbinds the same consumer instance from both channels it was bound to.
        deviceModelProvider.unbindActionSwitchLEDModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQueryStateLEDModelConsumer(deviceModelConsumer);
    }

    @Override
    public void clearInfo() {
        // A fresh LedInfo has all fields 0, so getLedInfo is non-null afterwards.
        mLedInfo = new LedInfo();
    }

    @Override
    public LedInfo getLedInfo() {
        return mLedInfo;
    }

    @Override
    public void setLedInfo(LedInfo ledInfo) {
        mLedInfo = ledInfo;
    }

    @Override
    public void updateSwitchLed(LedInfo ledInfo) {
        // Stores the caller's object itself before sending; a null argument is stored and then
        // throws on getOpenState.
        setLedInfo(ledInfo);
        PostActionSwitchLEDBbrl.sendOut(ledInfo.getOpenState());
    }

    @Override
    public void updateConfigLed(LedInfo ledInfo) {
        setLedInfo(ledInfo);
        // Splits the packed ARGB colour into 0–255 channels and drops alpha, e.g. 0xFF112233 sends
        // red 0x11, green 0x22, blue 0x33.
        PostActionConfigLEDBbrl.sendOut(ledInfo.getLedMode(), Color.red(ledInfo.getColor()), Color.green(ledInfo.getColor()), Color.blue(ledInfo.getColor()));
    }

    @Override
    public void queryLedInfo() {
        // Only sends the request; the result arrives later through consumeActionQueryStateLED and
        // the listener.
        PostActionQueryStateLEDBbrl.sendOut();
    }

    @Override
    public void notifyQueryLedInfoUpdated(LedInfo ledInfo) {
        if (mLedListener != null) {
            mLedListener.onInfoUpdated(ledInfo);
        }
    }

    @Override
    public void notifyCtrlLedUpdated(boolean isSuccess) {
        if (mLedListener != null) {
            mLedListener.onCtrlLedUpdated(isSuccess);
        }
    }
}
