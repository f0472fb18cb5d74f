/*
 * Translates SportDevice status events into per-flag calls on a DeviceErrorModelCallback. The
 * BaseModel hook subscribeModelProvider registers one listener on the SportDevice singleton. Each
 * event method of that listener unpacks its info object and forwards every flag, whatever its
 * value, in a fixed order. The listener is kept in a field so that unsubscribeModelProvider
 * removes that same instance. Subscribe has to run before unsubscribe, because until then the
 * field is still null.
 */
package com.garvinix.banghui.module.main.main.device.deviceerror;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class DeviceErrorModelImpl extends BaseModel implements DeviceErrorModel {

    /**
     * Set once in the constructor and never null-checked, so a null callback throws
     * NullPointerException on the first device event.
     */
    private DeviceErrorModelCallback mDeviceErrorModelCallback;
    /**
     * Every subscribe call replaces this value, so unsubscribeModelProvider can remove only the
     * most recently registered listener.
     */
    private IDeviceListener deviceListener;

    public DeviceErrorModelImpl(DeviceErrorModelCallback deviceErrorModelCallback) {
        mDeviceErrorModelCallback = deviceErrorModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The assignment inside the argument stores the listener in the field before it is
        // registered, which keeps the field and the registered object identical.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                // All three battery flags are sent on every battery update, even when none of them
                // changed.
                mDeviceErrorModelCallback.callbackBatteryBrokenLine(batteryInfo.isBrokenLine());
                mDeviceErrorModelCallback.callbackBatteryCharging(batteryInfo.isCharging());
                mDeviceErrorModelCallback.callbackBatteryError(batteryInfo.isError());
            }

            @Override
            public void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {
                // Fifteen hub motor flags are sent in a fixed order: the left/right hall sensor,
                // overcurrent and brake lock pairs, then the controller-wide flags, then the A/B
                // broken line and high power pairs.
                mDeviceErrorModelCallback.callbackHubMotorLeftHallSensorError(hubMotorInfo.isLeftHubMotorHallSensorError());
                mDeviceErrorModelCallback.callbackHubMotorRightHallSensorError(hubMotorInfo.isRightHubMotorHallSensorError());
                mDeviceErrorModelCallback.callbackHubMotorLeftOvercurrent(hubMotorInfo.isLeftHubMotorOvercurrent());
                mDeviceErrorModelCallback.callbackHubMotorRightOvercurrent(hubMotorInfo.isRightHubMotorOvercurrent());
                mDeviceErrorModelCallback.callbackHubMotorLeftBrakeLockError(hubMotorInfo.isLeftHubMotorBrakeLockError());
                mDeviceErrorModelCallback.callbackHubMotorRightBrakeLockError(hubMotorInfo.isRightHubMotorBrakeLockError());
                mDeviceErrorModelCallback.callbackHubMotorControllerError(hubMotorInfo.isControllerError());
                mDeviceErrorModelCallback.callbackHubMotorCommunicationError(hubMotorInfo.isCommunicationError());
                mDeviceErrorModelCallback.callbackHubMotorJoyStickNotInCenterWhenTurnOn(hubMotorInfo.isJoyStickNotInCenterWhenTurnOn());
                mDeviceErrorModelCallback.callbackHubMotorBrokenLine(hubMotorInfo.isHubMotorBrokenLine());
                mDeviceErrorModelCallback.callbackHubMotorVoltag(hubMotorInfo.isHubMotorVoltag());
                mDeviceErrorModelCallback.callbackHubMotorABrokenLine(hubMotorInfo.isHubMotorABrokenLine());
                mDeviceErrorModelCallback.callbackHubMotorBBrokenLine(hubMotorInfo.isHubMotorBBrokenLine());
                mDeviceErrorModelCallback.callbackHubMotorAHightPower(hubMotorInfo.isHubMotorAHightPower());
                mDeviceErrorModelCallback.callbackHubMotorBHightPower(hubMotorInfo.isHubMotorBHightPower());
            }

            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                // Thirteen device-level flags are sent, among them a separate CAN or communication
                // timeout flag for each link the device reports.
                mDeviceErrorModelCallback.callbackDeviceJoyStickBrokenLine(deviceInfo.isJoyStickBrokenLine());
                mDeviceErrorModelCallback.callbackDeviceBrakeUnlocked(deviceInfo.isBrakeUnlocked());
                mDeviceErrorModelCallback.callbackDeviceLocked(deviceInfo.isDeviceLocked());
                mDeviceErrorModelCallback.callbackDeviceSpeedLimited(deviceInfo.isSpeedLimited());
                mDeviceErrorModelCallback.callbackDeviceSwingArmNotCalibed(deviceInfo.isSwingArmNotCalibed());
                mDeviceErrorModelCallback.callbackDeviceMasterCANCommunicationTimeOut(deviceInfo.isMasterCANCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceDrive1CANCommunicationTimeOut(deviceInfo.isDrive1CANCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceDrive2CANCommunicationTimeOut(deviceInfo.isDrive2CANCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceSwingCountingCommunicationTimeOut(deviceInfo.isSwingCountingCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceFollowCommunicationTimeOut(deviceInfo.isFollowCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceMagneticCommunicationTimeOut(deviceInfo.isMagneticCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceDropCommunicationTimeOut(deviceInfo.isDropCommunicationTimeOut());
                mDeviceErrorModelCallback.callbackDeviceFollowOpened(deviceInfo.isFollowOpened());
            }

            @Override
            public void onMotorInfoUpdated(AbsMotor absMotor, MotorInfo motorInfo) {
                // The reduced set applies only when both conditions hold. Because of the
                // short-circuit, getMotorPort is read only when isNoPotentio is true. Example: a
                // port A motor with isNoPotentio true produces 7 calls. A port A motor with a
                // potentiometer, or a motor on another port with no potentiometer, takes the else
                // branch and produces 10 calls. In the reduced case the callback gets no new
                // NotInTightenedPos, NotCalibed or PotentiometerDamaged value for that motor.
                if (motorInfo.isNoPotentio() && absMotor.getMotorPort().equals(MotorPort.A)) {
                    mDeviceErrorModelCallback.callbackMotorOvercurrent(absMotor, motorInfo.isOvercurrent());
                    mDeviceErrorModelCallback.callbackMotorNotInMaximumExtendedPos(absMotor, motorInfo.isNotInMaximumExtendedPos());
                    mDeviceErrorModelCallback.callbackMotorExceedingAlarmPos(absMotor, motorInfo.isExceedingAlarmPos());
                    mDeviceErrorModelCallback.callbackMotorPotentiometerBrokenLine(absMotor, motorInfo.isPotentiometerBrokenLine());
                    mDeviceErrorModelCallback.callbackMotorBrokenLine(absMotor, motorInfo.isMotorBrokenLine());
                    mDeviceErrorModelCallback.callbackMotorNotMatchPotentiometer(absMotor, motorInfo.isMotorNotMatchPotentiometer());
                    mDeviceErrorModelCallback.callbackMotorNoPotentio(absMotor, motorInfo.isNoPotentio());
                } else {
                    // Full set of ten per-motor flags. callbackMotorNoPotentio is still sent here
                    // with its real value, which can be true for motors not on port A.
                    mDeviceErrorModelCallback.callbackMotorOvercurrent(absMotor, motorInfo.isOvercurrent());
                    mDeviceErrorModelCallback.callbackMotorNotInTightenedPos(absMotor, motorInfo.isNotInTightenedPos());
                    mDeviceErrorModelCallback.callbackMotorNotInMaximumExtendedPos(absMotor, motorInfo.isNotInMaximumExtendedPos());
                    mDeviceErrorModelCallback.callbackMotorNotCalibed(absMotor, motorInfo.isNotCalibed());
                    mDeviceErrorModelCallback.callbackMotorExceedingAlarmPos(absMotor, motorInfo.isExceedingAlarmPos());
                    mDeviceErrorModelCallback.callbackMotorPotentiometerBrokenLine(absMotor, motorInfo.isPotentiometerBrokenLine());
                    mDeviceErrorModelCallback.callbackMotorBrokenLine(absMotor, motorInfo.isMotorBrokenLine());
                    mDeviceErrorModelCallback.callbackMotorNotMatchPotentiometer(absMotor, motorInfo.isMotorNotMatchPotentiometer());
                    mDeviceErrorModelCallback.callbackMotorPotentiometerDamaged(absMotor, motorInfo.isPotentiometerDamaged());
                    mDeviceErrorModelCallback.callbackMotorNoPotentio(absMotor, motorInfo.isNoPotentio());
                }
            }

            // Overridden with an empty body, so these events reach no callback.
            @Override
            public void onRemoteOpenSwitchTip(int leftJoyStick, int rightJoyStick, int totalScreen, int shortcut) {

            }

            @Override
            public void onQueryInfoMPU(MPUInfo mpuInfo) {
                // Each MPU query reply forwards all three flags in the order tilted, bumped, sharp
                // turn.
                mDeviceErrorModelCallback.callbackMPUTilted(mpuInfo.isTilted());
                mDeviceErrorModelCallback.callbackMPUBumped(mpuInfo.isBumped());
                mDeviceErrorModelCallback.callbackMPUSharpTurn(mpuInfo.isSharpTurn());
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes the exact instance stored at subscription. If subscribeModelProvider never ran,
        // null is passed here.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
