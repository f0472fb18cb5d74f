/*
 * Relays the device's global exception state to a listener. When the inherited subscription runs,
 * it builds a device-model consumer whose only active callback forwards the exception flag to the
 * listener, and binds that consumer to the global-exception slot of deviceModelProvider.
 * Unsubscribing unbinds that same instance, and destroy reaches it through the inherited
 * unsubscribe().
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.exception;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;

/**
 * 全局异常帧处理，包括系统异常时，或系统恢复正常时
 */
@Deprecated
public class FrameV2ExceptionHandler extends BaseModel implements IDeviceModelProviderHolder {

    /**
     * Kept so unbinding removes exactly the consumer that was bound; each subscribe replaces it
     * with a new instance.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    private GlobalExceptionListener globalExceptionListener;

    public void destroy() {
        unsubscribe();
    }

    /**
     * Set this before the provider can report an exception, since the consumer calls the listener
     * with no null check.
     */
    public void setGlobalExceptionListener(GlobalExceptionListener globalExceptionListener) {
        this.globalExceptionListener = globalExceptionListener;
    }

    @Override
    protected void subscribeModelProvider() {
        // The ride record, switch, battery and remote-timing callbacks are left empty, so only the
        // exception flag is acted on here.
        deviceModelConsumer = new AbsDeviceModelConsumer() {
            @Override
            public void consumeActionOneRideRecode(String rideNo, int everyMileage,
                                                   int beginTime, int endTime, String beginAddress, String endAddress,
                                                   String beginLatLng, String endLatLng, int totalMileage, int averageSpeed,
                                                   int beginPercent, int endPercent,
                                                   int handbrake, int currentRatio, int muteMode, int beginTimePassage, int endtimePassage) {

            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] totalData) {

            }

            @Override
            public void consumeGlobalException(boolean existGlobalException) {
                globalExceptionListener.onGlobalException(existGlobalException);
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean remoteSwitch, boolean extractPile, boolean headLampIsOn) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int batteryPercent, int batteryVoltage, int batteryCurrent, int batteryTemperature) {

            }

            @Override
            public void remoteOpenTime(int enableRemoteTime,int remoteOpenTiming,int startHour,int endHour) {

            }
        };
        deviceModelProvider.bindGlobalExceptionModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Passes the stored field because unbinding goes by the consumer instance that was bound.
        deviceModelProvider.unbindGlobalExceptionModelConsumer(deviceModelConsumer);
    }
}
