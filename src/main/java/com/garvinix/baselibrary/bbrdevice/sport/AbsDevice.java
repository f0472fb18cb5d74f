/*
 * Models one connected sport device as a hub. A subclass supplies each hardware component through
 * the abstract getters. The instance initializers attach one shared listener per component kind
 * and keep the component that each setter returns. Every component event is passed through a
 * notify method to each registered IDeviceListener. Commands go out as static sendOut calls on
 * protocol post classes and return nothing. Replies come in through the consumer built in
 * subscribeModelProvider, which for some reply kinds first writes into the held DeviceInfo,
 * MPUInfo, accessories or Norlha object and then notifies. Call subscribeModelProvider to start
 * receiving replies and unsubscribeModelProvider to stop.
 */
package com.garvinix.baselibrary.bbrdevice.sport;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.IAutoFoldMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.IBattery;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.ILed;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.INetwork;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.listener.INetworkListener;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.IPairedSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.listener.ISensorListener;
import com.garvinix.baselibrary.bbrdevice.sport.entity.BbrChildrenDriveControlModeInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCalibMPUZeroPosBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrStandbyBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlAudioBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlBleLockBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlLanguageBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlLongTimeSitBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlMpuGearDownBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlMpuProtectGearBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionDeviceOptionalAccessoriesSettingBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionEraseExternalFlash;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryBatteryCapacityBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDeviceOptionalAccessoriesBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryInfoDeviceBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryInfoMPUBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryLongTimeSitBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryOneRideRecodeBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryRideRecodeBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQuerySimICCIDBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryStateAudioBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryStateLanguageBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryStateStandbyBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionRehabTrainBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSquatTrainCountBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostIDQueryUniqueIdBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostIDSetUniqueIdBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostTimeSetRTCTimeBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostVerQueryVersionBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostVerRollbackVersionBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionBbrChildrenDriveControlBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSwitchCruiseBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSwitchGoldenBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetVersionCountryBbrlV2;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclass contract: the abstract component getters are called from this class's instance
 * initializer. That happens before any subclass field initializer or constructor body runs, so a
 * getter must build or return its component without relying on the subclass's own instance fields.
 * Each getter, and each setXListener it is chained with, must return a non-null object, because
 * the result is stored and later dereferenced without checks.
 */
public abstract class AbsDevice extends BaseModel implements IDevice, IDeviceModelProviderHolder {

    /**
     * Written only by setMac and read by getMac. clearInfo does not touch it, so a cleared device
     * keeps its address.
     */
    private String mMac;
    /**
     * Each component field holds the value returned by the matching setXListener call in the
     * initializer, not the getter's raw result. clearInfo and getSensorOf work only on these
     * stored references.
     */
    private INetwork mNetwork;
    private IHubMotor mHubMotor;
    private IAutoFoldMotor mAutoFoldMotorOfWheelChair;
    private IMotor mSeatMotor;
    // 放脚踏
    private IMotor mFootplateMotor;
    private IMotor mFakeFootplateMotor;
    private IMotor mBeltMotor;
    private IMotor mUpperModuleMotor;
    private IMotor mSwingMotor;
    private IBattery mBattery;
    /**
     * Declared as IPairedSensor, so the initializer casts the ISensor that setSensorListener
     * returns. If that result is not an IPairedSensor, a ClassCastException is thrown during
     * construction.
     */
    private IPairedSensor mFootPressureSensor;
    private ISensor mSwingArmPositionSensor;
    private ISensor mMagneticGuideSensor;
    private ISensor mAutomaticChargingInfraredSensor;

    private ISensor mAutomaticFollowingSensor;
    private ILed mLed;
    /**
     * Holds the five listener-attached sensors in the order the second initializer adds them.
     * getSensorOf returns the first entry whose type matches, so this order decides the winner
     * when two sensors report the same type.
     */
    private List<ISensor> mSensors = new ArrayList<>();

    /**
     * Holds only the consumer from the latest subscribeModelProvider call, and the unbind calls
     * pass exactly this instance. A second subscribe without an unsubscribe in between overwrites
     * the field, and the earlier consumer can no longer be handed to the unbind methods.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    /**
     * Passes each network callback, with its arguments unchanged, to the matching notify method.
     * This field and the other listener fields must stay declared above the instance initializers.
     * Java runs field initializers and initializer blocks in textual order, so moving a listener
     * below them would pass null to its setXListener call.
     */
    private INetworkListener mNetworkListener = new INetworkListener() {
        @Override
        public void onDeleteConnection(boolean success) {
            notifyNetworkDeleteConnection(success);
        }

        @Override
        public void onGlobalException(boolean exceptionEnable) {
            notifyNetworkGlobalException(exceptionEnable);
        }

        // The heartbeat value arrives as timeOut and reaches device listeners under the name
        // txErrorRate. Only the name changes; the value is the same int.
        @Override
        public void onHeartbeat(int timeOut) {
            notifyNetworkHeartbeat(timeOut);
        }

        // Passed on positionally: cmdType becomes cmdDataType, NodeType becomes socketNo, and
        // result becomes setUpResult in the notify method and the listener callback.
        @Override
        public void onSetUpConnection(int cmdType, int NodeType, int result) {
            notifyNetworkSetUpConnection(cmdType, NodeType, result);
        }

        @Override
        public void onSetUpConnectionTimeOut() {
            notifyNetworkSetUpConnectionTimeOut();
        }

        @Override
        public void onTurnOnOff(boolean success) {
            notifyNetworkTurnOnOff(success);
        }

        @Override
        public void onUpdateFileMD5(boolean completed) {
            notifyNetworkUpdateFileMD5(completed);
        }

        // completed and seq keep their order. In notifyNetworkUpdatePackageData they are named
        // success and seq.
        @Override
        public void onUpdatePackageData(boolean completed, int seq) {
            notifyNetworkUpdatePackageData(completed, seq);
        }

        // seq is passed as the second argument of notifyNetworkUpdateRequest, where it is named
        // updateVersion, and completed becomes isSuccess.
        @Override
        public void onUpdateRequest(boolean completed, int seq) {
            notifyNetworkUpdateRequest(completed, seq);
        }

    };
    /**
     * Relays hub motor events. There is one hub motor, so the callbacks carry no motor argument,
     * unlike the shared motor listener below.
     */
    private IHubMotor.IHubMotorListener mHubMotorListener = new IHubMotor.IHubMotorListener() {
        @Override
        public void onBrakeUnlockUpdated(boolean success) {
            notifyHubMotorBrakeUnlockUpdated(success);
        }

        @Override
        public void onCtrlHubMotor(boolean success) {
            notifyHubMotorCtrl(success);
        }

        @Override
        public void onInfoUpdated(HubMotorInfo info) {
            notifyHubMotorInfoUpdated(info);
        }

        @Override
        public void onParmUpdated(HubMotorParm parm) {
            notifyHubMotorParmUpdated(parm);
        }

        @Override
        public void onReleaseCtrl(boolean success) {
            notifyHubMotorReleaseCtrl(success);
        }

        @Override
        public void onRequestCtrl(boolean success) {
            notifyHubMotorRequestCtrl(success);
        }

        // onSetParmHubMotor reports completed, and notifyHubMotorSetParm receives that value under
        // the name success.
        @Override
        public void onSetParmHubMotor(boolean completed) {
            notifyHubMotorSetParm(completed);
        }

        @Override
        public void onSpeedModeUpdated(boolean success) {
            notifyHubMotorSpeedModeUpdated(success);
        }
    };
    /**
     * Relays the auto-fold motor's control request, release and command results. It is attached
     * only to mAutoFoldMotorOfWheelChair.
     */
    private IAutoFoldMotor.IAutoFoldMotorListener mAutoFoldMotorListener = new IAutoFoldMotor.IAutoFoldMotorListener() {
        @Override
        public void onCtrlAutoFoldMotor(boolean success) {
            notifyAutoFoldMotorCtrl(success);
        }

        @Override
        public void onReleaseCtrl(boolean success) {
            notifyAutoFoldMotorReleaseCtrl(success);
        }

        @Override
        public void onRequestCtrl(boolean success) {
            notifyAutoFoldMotorRequestCtrl(success);
        }
    };
    /**
     * One instance is attached to all seven IMotor fields, so a device listener tells the motors
     * apart by the AbsMotor argument. onQueryCalibParamFakeFootplateMotor carries no motor and
     * goes to its own notify method.
     */
    private IMotor.IMotorListener mMotorListener = new IMotor.IMotorListener() {
        @Override
        public void onCalibMotorZeroPosition(AbsMotor motor, boolean success) {
            notifyMotorCalibZeroPosition(motor, success);
        }

        @Override
        public void onCalibSwingArm(AbsMotor motor, boolean success) {
            notifyMotorCalibSwingArm(motor, success);
        }

        @Override
        public void onCtrlMotor(AbsMotor motor, boolean success) {
            notifyMotorCtrl(motor, success);
        }

        @Override
        public void onInfoUpdated(AbsMotor motor, MotorInfo info) {
            notifyMotorInfoUpdated(motor, info);
        }

        @Override
        public void onParmUpdated(AbsMotor motor, MotorParm parm) {
            notifyMotorParmUpdated(motor, parm);
        }

        // The three calibration ints keep the order parmS, parmM, parmE all the way to
        // onFakeFootplateMotorCalibParamUpdated.
        @Override
        public void onQueryCalibParamFakeFootplateMotor(int parmS, int parmM, int parmE) {
            notifyFakeFootplateMotorCalibParamUpdated(parmS, parmM, parmE);
        }

        @Override
        public void onReleaseCtrl(AbsMotor motor, boolean success) {
            notifyMotorReleaseCtrl(motor, success);
        }

        @Override
        public void onRequestCtrl(AbsMotor motor, boolean success) {
            notifyMotorRequestCtrl(motor, success);
        }

        @Override
        public void onSetParmMotor(AbsMotor motor, boolean completed) {
            notifyMotorSetParm(motor, completed);
        }

    };
    /**
     * Relays battery info snapshots and select-battery results from the single battery component.
     */
    private IBattery.IBatteryListener mBatteryListener = new IBattery.IBatteryListener() {
        @Override
        public void onInfoUpdated(BatteryInfo info) {
            notifyBatteryInfoUpdated(info);
        }

        @Override
        public void onSelectBatteryUpdated(boolean success) {
            notifySelectBatteryUpdated(success);
        }
    };
    /**
     * Relays LED control results and LED info from the single LED component.
     */
    private ILed.ILedListener mLedListener = new ILed.ILedListener() {
        @Override
        public void onCtrlLedUpdated(boolean success) {
            notifyCtrlLedUpdated(success);
        }

        @Override
        public void onInfoUpdated(LedInfo info) {
            notifyLedInfoUpdated(info);
        }
    };

    /**
     * One instance is shared by all five sensors in mSensors. As with motors, the AbsSensor
     * argument identifies which sensor reported.
     */
    private ISensorListener mSensorListener = new ISensorListener() {
        @Override
        public void onCalibFakeFootplate(AbsSensor sensor, boolean success) {
            notifySensorCalibFakeFootplate(sensor, success);
        }

        // The zero-position calibration result is forwarded to
        // notifySensorCalibFootPressureZeroPos. That method calls the listener method
        // onSensorCalibFootPressureSensorData, which has a different name.
        @Override
        public void onCalibFootPressureZeroPos(AbsSensor sensor, boolean success) {
            notifySensorCalibFootPressureZeroPos(sensor, success);
        }

        // pressureData passes through this class as the same array reference with no copy. Any
        // listener that changes it changes what later listeners in the same loop see.
        @Override
        public void onQueryFootPressureSensorData(AbsSensor sensor, boolean valid,
                double[] pressureData) {
            notifySensorQueryFootPressureSensorData(sensor, valid, pressureData);
        }

        @Override
        public void onQuerySwingArmSensorData(AbsSensor sensor, int ratio) {
            notifySensorQuerySwingArmSensorData(sensor, ratio);
        }

        @Override
        public void onSwitchSensorDataTransfer(AbsSensor sensor, boolean success) {
            notifySensorSwitchSensorDataTransfer(sensor, success);
        }
    };
    /**
     * A CopyOnWriteArrayList, so each notify loop walks a snapshot taken when the loop starts. A
     * listener that adds or removes listeners inside a callback causes no
     * ConcurrentModificationException, and the change does not affect who receives the current
     * event. Every add or remove copies the array, which suits a small number of listeners.
     */
    private List<IDeviceListener> mDeviceListeners = new CopyOnWriteArrayList<>();
    /**
     * Changed in place by consumeActionQueryInfoDevice and handed to listeners as this same
     * object. setInfo and clearInfo put a different object here, after which results returned
     * earlier by getInfo stop receiving updates.
     */
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    /**
     * Changed in place by the Norlha battery and device-info consumer callbacks. The
     * change-detection logic compares each new frame with the values stored here by the previous
     * frame.
     */
    private NorlhaDeviceInfo mNorlhaDeviceInfo = new NorlhaDeviceInfo();
    /**
     * Filled in field by field by consumeActionQueryDeviceOptionalAccessories. Listeners receive
     * the result of its doClone() call, not this field.
     */
    private DeviceOptionalAccessoriesInfo mDeviceOptionalAccessoriesInfo
            = new DeviceOptionalAccessoriesInfo();
    /**
     * Overwritten field by field on each MPU info reply and then passed to listeners as the same
     * object.
     */
    private MPUInfo mMpuInfo = new MPUInfo();

    {
        // Runs while AbsDevice itself is being constructed. At this point every subclass instance
        // field still holds its default value (null, 0 or false), so the getters called here must
        // not read those fields. Each setXListener result is stored, which means a setter that
        // returns null leaves the field null and makes clearInfo throw.
        mNetwork = getNetwork().setNetworkListener(mNetworkListener);
        mHubMotor = getHubMotor().setHubMotorListener(mHubMotorListener);
        mFootplateMotor = getFootplateMotor().setMotorListener(mMotorListener);
        mFakeFootplateMotor = getFakeFootplateMotor().setMotorListener(mMotorListener);
        mSeatMotor = getSeatMotor().setMotorListener(mMotorListener);
        mUpperModuleMotor = getUpperModuleMotor().setMotorListener(mMotorListener);
        mBeltMotor = getBeltMotor().setMotorListener(mMotorListener);
        mSwingMotor = getSwingArmMotor().setMotorListener(mMotorListener);
        mAutoFoldMotorOfWheelChair = getAutoFoldMotorOfWheelChair().setAutoFoldMotorListener(mAutoFoldMotorListener);
        mBattery = getBattery().setBatteryListener(mBatteryListener);
        mLed = getLed().setLedListener(mLedListener);
        // setSensorListener returns an ISensor, so the cast is needed to store the result in the
        // IPairedSensor field. The cast fails at construction if the foot pressure sensor's setter
        // returns any other type.
        mFootPressureSensor = (IPairedSensor) getFootPressureSensor().setSensorListener(mSensorListener);
        mSwingArmPositionSensor = getSwingArmPositionSensor().setSensorListener(mSensorListener);
        mMagneticGuideSensor = getMagneticGuideSensor().setSensorListener(mSensorListener);
        mAutomaticChargingInfraredSensor = getAutomaticChargingInfraredSensor().setSensorListener(mSensorListener);
        mAutomaticFollowingSensor = getAutomaticFollowingSensor().setSensorListener(mSensorListener);
    }

    {
        // This block must follow the previous one, because blocks run in textual order. Swapping
        // them would add five nulls to mSensors, since the sensor fields would not yet be
        // assigned. The foot pressure sensor goes in first, so it wins in getSensorOf over any
        // later sensor that reports the same type.
        mSensors.add(mFootPressureSensor);
        mSensors.add(mSwingArmPositionSensor);
        mSensors.add(mMagneticGuideSensor);
        mSensors.add(mAutomaticChargingInfraredSensor);
        mSensors.add(mAutomaticFollowingSensor);
    }

    /**
     * Skips a listener that is already registered by equals, so registering twice still delivers
     * each event once. It returns this so calls can be chained. Listeners must be non-null,
     * because a null entry would make every later notify loop throw NullPointerException.
     */
    @Override
    public IDevice addDeviceListener(IDeviceListener listener) {
        if (!mDeviceListeners.contains(listener)) {
            this.mDeviceListeners.add(listener);
        }
        return this;
    }

    /**
     * Resets the held info objects, including the Norlha info, and asks each component to clear
     * its own state. Of the sensors, only the foot pressure sensor is cleared here. mMac and the
     * stored device name are left as they are.
     */
    @Override
    public void clearInfo() {
        // Puts in new objects rather than resetting fields. Anything that already holds the old
        // object from getInfo or a notify callback keeps its last values and stops seeing updates.
        mDeviceInfo = new DeviceInfo();
        mDeviceOptionalAccessoriesInfo = new DeviceOptionalAccessoriesInfo();
        mMpuInfo = new MPUInfo();
        mNetwork.clearInfo();
        mHubMotor.clearInfo();
        mFootplateMotor.clearInfo();
        mFakeFootplateMotor.clearInfo();
        mSeatMotor.clearInfo();
        mUpperModuleMotor.clearInfo();
        mBeltMotor.clearInfo();
        mSwingMotor.clearInfo();
        mAutoFoldMotorOfWheelChair.clearInfo();
        mBattery.clearInfo();
        mLed.clearInfo();
        mFootPressureSensor.clearInfo();
        mNorlhaDeviceInfo=new NorlhaDeviceInfo();
    }

    /**
     * start sends code 1 and stop sends code 2, and count is passed unchanged in both cases. The
     * device's answer comes back later through consumeActionSquatTrain and notifySquatTrain.
     */
    @Override
    public void enterSquatTrain(boolean start, int count) {


        if (start) {
            PostActionRehabTrainBbrl.sendOut(1, count);
        } else {
            PostActionRehabTrainBbrl.sendOut(2, count);
        }
    }

    /**
     * Only sends the request. The erase result comes back through consumeActionEraseExternalFlash
     * and is then delivered by notifyEraseExternalFlash.
     */
    @Override
    public void eraseExternalFlash() {

        PostActionEraseExternalFlash.sendOut();
    }

    /**
     * Returns the live held object, which the next device-info reply overwrites in place, so
     * callers that need a stable snapshot must copy it themselves.
     */
    @Override
    public DeviceInfo getInfo() {
        return mDeviceInfo;
    }

    @Override
    public NorlhaDeviceInfo getNorlhaDeviceInfo(){
        return mNorlhaDeviceInfo;
    }

    @Override
    public DeviceOptionalAccessoriesInfo getOptionalAccessoriesInfo() {
        return mDeviceOptionalAccessoriesInfo;
    }

    @Override
    public String getMac() {
        return mMac;
    }

    /**
     * Reads a fixed key from the app-private preferences file (mode 0 is MODE_PRIVATE) and returns
     * an empty string when nothing is stored. The key does not depend on mMac, so every device
     * instance in the process shares one name.
     */
    @Override
    public String getName() {
        return ContextUtil.getContext()
                .getSharedPreferences("SP_NAME", 0)
                .getString("SP_KEY_DEVICE_NAME", "");
    }

    /**
     * Scans mSensors in insertion order and returns the first sensor whose getSensorType() equals
     * sensorType, or null when none matches, so callers must check for null. Each stored sensor is
     * cast to AbsSensor; a component that implements only ISensor would throw ClassCastException
     * here.
     */
    public ISensor getSensorOf(int sensorType) {
        for (ISensor sensor : mSensors) {
            if (((AbsSensor) sensor).getSensorType() == sensorType) {
                return sensor;
            }
        }
        return null;
    }

    /**
     * Each notify method below loops over a snapshot of mDeviceListeners in registration order and
     * calls one callback. There is no try/catch, so an exception thrown by one listener ends the
     * loop, and listeners registered after it miss that event.
     */
    @Override
    public void notifyAutoFoldMotorCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onAutoFoldMotorCtrl(success);
        }
    }

    @Override
    public void notifyAutoFoldMotorReleaseCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onAutoFoldMotorReleaseCtrl(success);
        }
    }

    @Override
    public void notifyAutoFoldMotorRequestCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onAutoFoldMotorRequestCtrl(success);
        }
    }

    @Override
    public void notifyBatteryInfoUpdated(BatteryInfo info) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onBatteryInfoUpdated(info);
        }
    }

    /**
     * Called from the consumer's consumeActionBbrChildrenDriveControl after the device answers a
     * setBbrChildrenDriveControlMode request.
     */
    @Override
    public void notifyBbrChildrenDriveControl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onBbrChildrenDriveControl(success);
        }
    }

    @Override
    public void notifyCalibMPUZeroPos(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCalibMPUZeroPos(success);
        }
    }

    @Override
    public void notifyCtrlAudioUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlAudioUpdated(success);
        }
    }

    @Override
    public void notifyCtrlBleLock(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlBleLock(success);
        }
    }

    @Override
    public void notifyCtrlLedUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlLedUpdated(success);
        }
    }

    @Override
    public void notifyCtrlLongTimeSit(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlLongTimeSit(success);
        }
    }

    /**
     * The reply carries the protection state as a boolean, while setMpuProtectGear sends it as an
     * int.
     */
    @Override
    public void notifyCtrlMpuProtectGear(boolean isProtectOpen) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlMpuProtectGear(isProtectOpen);
        }
    }

    @Override
    public void notifyDeviceOptionalAccessoriesSettingUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onDeviceOptionalAccessoriesSettingUpdated(success);
        }
    }

    @Override
    public void notifyEraseExternalFlash(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onEraseExternalFlash(success);
        }
    }

    /**
     * Receives the three fake footplate calibration ints straight from the shared motor listener,
     * in the order parmS, parmM, parmE.
     */
    @Override
    public void notifyFakeFootplateMotorCalibParamUpdated(int parmS, int parmM, int parmE) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onFakeFootplateMotorCalibParamUpdated(parmS, parmM, parmE);
        }
    }

    @Override
    public void notifyHubMotorBrakeUnlockUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorBrakeUnlockUpdated(success);
        }
    }

    @Override
    public void notifyHubMotorCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorCtrl(success);
        }
    }

    @Override
    public void notifyHubMotorInfoUpdated(HubMotorInfo info) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorInfoUpdated(info);
        }
    }

    @Override
    public void notifyHubMotorParmUpdated(HubMotorParm parm) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorParmUpdated(parm);
        }
    }

    @Override
    public void notifyHubMotorReleaseCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorReleaseCtrl(success);
        }
    }

    @Override
    public void notifyHubMotorRequestCtrl(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorRequestCtrl(success);
        }
    }

    /**
     * The hub motor listener supplies its completed flag here under the name success, and the
     * value is passed on unchanged.
     */
    @Override
    public void notifyHubMotorSetParm(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorSetParm(success);
        }
    }

    @Override
    public void notifyHubMotorSpeedModeUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onHubMotorSpeedModeUpdated(success);
        }
    }

    /**
     * The unique id string comes from the consumer's consumeIDQueryUniqueId and is passed on
     * without checks for null or empty.
     */
    @Override
    public void notifyIDQueryUniqueId(String uniqueId) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onIDQueryUniqueId(uniqueId);
        }
    }

    @Override
    public void notifyIDSetUniqueId(boolean complete) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onIDSetUniqueId(complete);
        }
    }

    /**
     * In this class it is called with the held mDeviceInfo, so listeners receive the live object
     * that the next reply will overwrite.
     */
    @Override
    public void notifyInfoUpdated(DeviceInfo info) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onInfoUpdated(info);
        }
    }

    @Override
    public void notifyLedInfoUpdated(LedInfo info) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onLedInfoUpdated(info);
        }
    }

    @Override
    public void notifyMotorCalibSwingArm(AbsMotor motor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorCalibSwingArm(motor, success);
        }
    }

    @Override
    public void notifyMotorCalibZeroPosition(AbsMotor motor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorCalibZeroPosition(motor, success);
        }
    }

    @Override
    public void notifyMotorCtrl(AbsMotor motor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorCtrl(motor, success);
        }
    }

    @Override
    public void notifyMotorInfoUpdated(AbsMotor motor, MotorInfo info) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorInfoUpdated(motor, info);
        }
    }

    @Override
    public void notifyMotorParmUpdated(AbsMotor motor, MotorParm parm) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorParmUpdated(motor, parm);
        }
    }

    @Override
    public void notifyMotorReleaseCtrl(AbsMotor motor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorReleaseCtrl(motor, success);
        }
    }

    @Override
    public void notifyMotorRequestCtrl(AbsMotor motor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorRequestCtrl(motor, success);
        }
    }

    @Override
    public void notifyMotorSetParm(AbsMotor motor, boolean completed) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onMotorSetParm(motor, completed);
        }
    }

    @Override
    public void notifyNetworkDeleteConnection(boolean isSuccess) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkDeleteConnection(isSuccess);
        }
    }

    @Override
    public void notifyNetworkGlobalException(boolean exceptionEnable) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkGlobalException(exceptionEnable);
        }
    }

    /**
     * The argument comes from the network listener's onHeartbeat(timeOut). Only the name differs,
     * not the value.
     */
    @Override
    public void notifyNetworkHeartbeat(int txErrorRate) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkHeartbeat(txErrorRate);
        }
    }

    @Override
    public void notifyNetworkSetUpConnection(int cmdDataType, int socketNo, int setUpResult) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkSetUpConnection(cmdDataType, socketNo, setUpResult);
        }
    }

    @Override
    public void notifyNetworkSetUpConnectionTimeOut() {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkSetUpConnectionTimeOut();
        }
    }

    @Override
    public void notifyNetworkTurnOnOff(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkTurnOnOff(success);
        }
    }

    @Override
    public void notifyNetworkUpdateFileMD5(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkUpdateFileMD5(success);
        }
    }

    @Override
    public void notifyNetworkUpdatePackageData(boolean success, int seq) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkUpdatePackageData(success, seq);
        }
    }

    /**
     * updateVersion carries the seq value from onUpdateRequest, not a separately computed version.
     */
    @Override
    public void notifyNetworkUpdateRequest(boolean isSuccess, int updateVersion) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNetworkUpdateRequest(isSuccess, updateVersion);
        }
    }

    /**
     * Delivered to listeners as onNorlhaBatteryInfoUpdate. The consumer calls this before it
     * stores the battery value, so during the callback getNorlhaDeviceInfo() still holds the
     * previous battery reading.
     */
    @Override
    public void notifyNorlhaBatteryInfo(int battery) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNorlhaBatteryInfoUpdate(battery);
        }
    }

    /**
     * Receives the held Norlha object after the change flags for that frame have been set, so
     * listeners can read both the raw params and the flags.
     */
    @Override
    public void notifyNorlhaDeviceInfo(NorlhaDeviceInfo norlhaDeviceInfo) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onNorlhaDeviceInfoUpdate(norlhaDeviceInfo);
        }
    }

    /**
     * Receives the result of doClone() from the accessories consumer, unlike the info and MPU
     * notifications, which pass the held object.
     */
    @Override
    public void notifyQueryDeviceOptionalAccessoriesUpdated(
            DeviceOptionalAccessoriesInfo deviceOptionalAccessoriesInfo) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryDeviceOptionalAccessoriesUpdated(deviceOptionalAccessoriesInfo);
        }
    }

    @Override
    public void notifyQueryErrorCodeWheelChair(int errorCode) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryErrorCodeWheelChair(errorCode);
        }
    }

    @Override
    public void notifyQueryInfoMPU(MPUInfo mpuInfo) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryInfoMPU(mpuInfo);
        }
    }

    @Override
    public void notifyQueryLongTimeSit(boolean isOpen, int interval) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryLongTimeSit(isOpen, interval);
        }
    }

    /**
     * Forwards 17 values by position to the listener. Most of them are int or String, so swapping
     * two of the same type would still compile. Keep the consumer, this method and the listener
     * signature in the same order.
     */
    @Override
    public void notifyQueryOneRideRecode(String frontInfo,
            int motorUserStatus, int requestCount1, int requestCount2,
            String remoteOpenStateInfo, String mpuInfo1StateInfo, String mpuInfo2StateInfo,
            String mpuInfo3StateInfo, int footrplePressureWeight1,
            int senorError, int motorBrakeDecFlag, int motorBrakeIncFlag, int leagFlag,
            int switchCruiseStatus, int followingStatus, int msAutoStatus, int remoteSpeedLimit
    ) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryOneRideRecode(frontInfo,
                    motorUserStatus, requestCount1, requestCount2,
                    remoteOpenStateInfo, mpuInfo1StateInfo, mpuInfo2StateInfo,
                    mpuInfo3StateInfo, footrplePressureWeight1, senorError, motorBrakeDecFlag, motorBrakeIncFlag,
                    leagFlag, switchCruiseStatus, followingStatus, msAutoStatus, remoteSpeedLimit);
        }
    }

    /**
     * The Integer array is passed on as the same reference without a copy or length check.
     */
    @Override
    public void notifyQueryRideRecode(Integer[] date) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryRideRecode(date);
        }
    }

    @Override
    public void notifyQuerySimICCIDUpdated(String iccid) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQuerySimICCIDUpdated(iccid);
        }
    }

    /**
     * Logs a fixed debug line, then notifies. The third value is named drivingMode in the consumer
     * and audioRemoteValue here; both names refer to the same third int.
     */
    @Override
    public void notifyQueryStateAudioUpdated(
            int audioPromptValue,
            int audioAlarmValue,
            int audioRemoteValue) {
        LogUtil.logIDebug("声音大小更新:device3");

        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryStateAudioUpdated(audioPromptValue, audioAlarmValue, audioRemoteValue);
        }
    }

    /**
     * Passes the four battery-capacity ints through in the order batteryCapacity,
     * batteryScreenValue, isAppControl, isPause.
     */
    @Override
    public void notifyQueryStateBatteryCapacityUpdated(
            int batteryCapacity,
            int batteryScreenValue,
            int isAppControl,
            int isPause) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryStateBatteryCapacityUpdated(batteryCapacity, batteryScreenValue, isAppControl, isPause);
        }
    }

    @Override
    public void notifyQueryStateLanguageUpdated(int isLanguage) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryStateLanguageUpdated(isLanguage);
        }
    }

    @Override
    public void notifyQueryStateStandbyUpdated(int standbyTime) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryStateStandbyUpdated(standbyTime);
        }
    }

    /**
     * Delivered to listeners as onCtrlControlFoldAndGearMemory, which has a different name, with
     * valid, isProtect and isMemory in that order.
     */
    @Override
    public void notifyQuerySwitchInfo(boolean valid, boolean isProtect, boolean isMemory) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlControlFoldAndGearMemory(valid, isProtect, isMemory);
        }
    }

    /**
     * Passes 11 version fields through positionally from consumeQueryVersion. nodeAddress
     * identifies which node the versions belong to.
     */
    @Override
    public void notifyQueryVersion(NodeAdd nodeAddress, int nodeISPNo,
            boolean boolProgramInfo, int baseBoardVersion, int softwareVersionSub,
            int softwareVersionSecond, int protocolVersionFirst,
            int protocolVersionSub, int protocolVersionSecond, int countryType,
            int halVersion) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onQueryVersion(nodeAddress, nodeISPNo, boolProgramInfo, baseBoardVersion,
                    softwareVersionSub, softwareVersionSecond, protocolVersionFirst,
                    protocolVersionSub, protocolVersionSecond, countryType, halVersion);
        }
    }

    public void notifyRemoteOpenTime(int remoteOpenTime, int socSoftVersion,
            int socInnerVersion, int maxTimes) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onRemoteOpenSwitchTip(remoteOpenTime, socSoftVersion, socInnerVersion, maxTimes);
        }
    }

    @Override
    public void notifyRollbackVersion(NodeAdd nodeAddress, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onRollbackVersion(nodeAddress, success);
        }
    }

    @Override
    public void notifySelectBatteryUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSelectBatteryUpdated(success);
        }
    }

    @Override
    public void notifySensorCalibFakeFootplate(AbsSensor sensor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSensorCalibFakeFootplate(sensor, success);
        }
    }

    /**
     * Delivered to listeners as onSensorCalibFootPressureSensorData, not under a name that matches
     * this method.
     */
    @Override
    public void notifySensorCalibFootPressureZeroPos(AbsSensor sensor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSensorCalibFootPressureSensorData(sensor, success);
        }
    }

    @Override
    public void notifySensorQueryFootPressureSensorData(AbsSensor sensor, boolean valid,
            double[] pressureData) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSensorQueryFootPressureSensorData(sensor, valid, pressureData);
        }
    }

    @Override
    public void notifySensorQuerySwingArmSensorData(AbsSensor sensor, int ratio) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSensorQuerySwingArmSensorData(sensor, ratio);
        }
    }

    @Override
    public void notifySensorSwitchSensorDataTransfer(AbsSensor sensor, boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSensorSwitchSensorDataTransfer(sensor, success);
        }
    }

    @Override
    public void notifySquatTrain(boolean successSquatTrain) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSquatTrain(successSquatTrain);
        }
    }

    @Override
    public void notifySquatTrainCount(int count) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onSquatTrainCount(count);
        }
    }

    /**
     * Reached from consumeActionSwitchCruise after setCruiseControl, and delivered to listeners as
     * onCtrlCruiseUpdated.
     */
    @Override
    public void notifySwitchCruiseUpdated(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onCtrlCruiseUpdated(success);
        }
    }

    @Override
    public void notifyTimeSetRTCTime(boolean success) {
        for (IDeviceListener listener : mDeviceListeners) {
            listener.onTimeSetRTCTime(success);
        }
    }

    /**
     * This and the other query methods below only send a request and return. None waits for or
     * returns the reply; the replies reach this class through the consumer callbacks set up in
     * subscribeModelProvider.
     */
    @Override
    public void queryAllInfo() {
        PostActionQueryInfoDeviceBbrl.sendOut();
    }

    @Override
    public void queryAllOptionalAccessoriesInfo() {
        PostActionQueryDeviceOptionalAccessoriesBbrl.sendOut();
    }

    @Override
    public void queryAudio() {
        PostActionQueryStateAudioBbrl.sendOut();
    }

    /**
     * Uses the same post class as setBatteryCapacity. It passes the caller's flag plus -1 in the
     * slot where setBatteryCapacity puts the percent.
     */
    @Override
    public void queryBatteryCapacity(boolean queryCapacity) {
        PostActionQueryBatteryCapacityBbrl.sendOut(queryCapacity, -1);
    }

    @Override
    public void queryCountryVersion() {
        PostNetVersionCountryBbrlV2.sendOut();
    }

    @Override
    public void queryLanguage() {
        PostActionQueryStateLanguageBbrl.sendOut();
    }

    @Override
    public void queryLongTimeSitRemind() {
        PostActionQueryLongTimeSitBbrl.sendOut();
    }

    @Override
    public void queryMPU() {
        PostActionQueryInfoMPUBbrl.sendOut();
    }

    /**
     * Logs the index before sending it. A null Integer is logged as "null" and passed to sendOut
     * as it is.
     */
    @Override
    public void queryOneRideRecode(Integer index) {
        LogUtil.logIDebug("queryOneRideRecode:" + index);
        PostActionQueryOneRideRecodeBbrl.sendOut(index);
    }

    @Override
    public void queryRideRecode() {
        PostActionQueryRideRecodeBbrl.sendOut();
    }

    @Override
    public void querySimICCID() {
        PostActionQuerySimICCIDBbrl.sendOut();

    }

    @Override
    public void querySquatTrainCount() {
        PostActionSquatTrainCountBbrl.sendOut();
    }

    @Override
    public void queryStandby() {
        PostActionQueryStateStandbyBbrl.sendOut();
    }

    /**
     * Sends for the same NodeAdd as queryVersion but through sendOutOneLength instead of sendOut.
     * The version reply in this class is handled by consumeQueryVersion.
     */
    @Override
    public void queryThreeVersion(NodeAdd node) {
        PostVerQueryVersionBbrl.sendOutOneLength(node);
    }

    @Override
    public void queryUniqueId() {
        PostIDQueryUniqueIdBbrl.sendOut();
    }

    @Override
    public void queryVersion(NodeAdd node) {
        PostVerQueryVersionBbrl.sendOut(node);
    }

    /**
     * Removes the first entry equal to listener. Because addDeviceListener refuses duplicates, at
     * most one such entry exists, and an unknown listener is simply ignored.
     */
    @Override
    public void removeDeviceListener(IDeviceListener listener) {
        if (mDeviceListeners.contains(listener)) {
            this.mDeviceListeners.remove(listener);
        }
    }

    @Override
    public void rollbackVersion(NodeAdd node) {
        PostVerRollbackVersionBbrl.sendOut(node);
    }

    /**
     * Sends the three ints in the order given. The result comes back through
     * consumeActionCtrlAudio, and the current levels can be read again with queryAudio.
     */
    @Override
    public void setAudio(int audioPrompt, int audioAlarm, int isDrivingMode) {
        PostActionCtrlAudioBbrl.sendOut(audioPrompt, audioAlarm, isDrivingMode);
    }

    /**
     * Sends true plus the given percent through the same post class that queryBatteryCapacity
     * uses. No range check is done here.
     */
    public void setBatteryCapacity(int percent) {
        PostActionQueryBatteryCapacityBbrl.sendOut(true, percent);
    }

    /**
     * Goes through the battery-capacity post class but uses its sendOutLight method, with the open
     * flag first and the level second.
     */
    public void setBatteryLight(boolean isOpen, int level) {
        PostActionQueryBatteryCapacityBbrl.sendOutLight(isOpen, level);
    }

    /**
     * info must be non-null. Its four flags are read in the order allow drive, forever allow
     * drive, allow high-speed drive, forever allow high-speed drive, and that order must match
     * sendOut's parameters.
     */
    @Override
    public void setBbrChildrenDriveControlMode(BbrChildrenDriveControlModeInfo info) {
        PostActionBbrChildrenDriveControlBbrlV2.sendOut(
                info.getAllowDrive(), info.getForeverAllowDrive(),
                info.getAllowHighspeedDrive(), info.getForeverAllowHighspeedDrive());
    }

    /**
     * The lock state is sent as an int. The device's confirmation arrives through
     * consumeActionCtrlBleLock, and the boolean bleLock field of the next device-info reply also
     * records it.
     */
    @Override
    public void setBleLock(int lockStatus) {
        PostActionCtrlBleLockBbrl.sendOut(lockStatus);
    }

    /**
     * The speed value is sent unchecked. Confirmation comes back through consumeActionSwitchCruise
     * and notifySwitchCruiseUpdated.
     */
    @Override
    public void setCruiseControl(int cruiseSpeed) {
        PostActionSwitchCruiseBbrlV2.sendOut(cruiseSpeed);
    }

    /**
     * The speed value is sent unchecked. In this class no reply callback is tied to it; the next
     * device-info reply's allowGoldenDrive flag is written to setWheelChairEnhanceMode.
     */
    @Override
    public void setGoldenControl(int goldenSpeed) {
        PostActionSwitchGoldenBbrlV2.sendOut(goldenSpeed);
    }

    /**
     * Replaces the held reference. From then on, each device-info reply writes into the supplied
     * object and notifies with it. A null argument makes the next device-info reply throw at its
     * first setter.
     */
    @Override
    public void setInfo(DeviceInfo info) {
        mDeviceInfo = info;
    }

    /**
     * Sends the language code through sendOutLanguage. The stored setting is read back with
     * queryLanguage.
     */
    public void setLanguage(int language) {
        PostActionCtrlLanguageBbrl.sendOutLanguage(language);
    }

    /**
     * Sends three ints. The matching query reply, consumeActionQueryLongTimeSit, reports only an
     * open flag and an interval, not alarmAngle.
     */
    @Override
    public void setLongTimeSitRemind(int isOpen, int interval, int alarmAngle) {
        PostActionCtrlLongTimeSitBbrl.sendOut(isOpen, interval, alarmAngle);
    }

    @Override
    public void setMac(String mac) {
        this.mMac = mac;
    }

    /**
     * Sends the int flag as given. The MPU info reply reports it back as the boolean
     * isSpeedGearDown.
     */
    @Override
    public void setMpuGearDown(int isGearDown) {
        PostActionCtrlMpuGearDownBbrl.sendOut(isGearDown);
    }

    /**
     * The call passes gear first and isProtect second, the reverse of this method's parameter
     * order. Keep that order if either signature changes.
     */
    @Override
    public void setMpuProtectGear(int isProtect, int gear) {
        PostActionCtrlMpuProtectGearBbrl.sendOut(gear, isProtect);
    }

    /**
     * An empty or null name removes the key, so getName then returns an empty string. commit()
     * writes synchronously on the calling thread, and its boolean result is not checked.
     */
    @Override
    public void setName(String name) {
        SharedPreferences.Editor editor = ContextUtil.getContext().getSharedPreferences(
                "SP_NAME",
                0).edit();
        if (TextUtils.isEmpty(name)) {
            editor.remove("SP_KEY_DEVICE_NAME");
        } else {
            editor.putString("SP_KEY_DEVICE_NAME", name);
        }
        editor.commit();
    }


    /**
     * Replaces the held Norlha object. Later battery and device-info frames write into the
     * supplied object and compare against its values.
     */
    @Override
    public void setNorlhaDeviceInfo(NorlhaDeviceInfo info) {
        mNorlhaDeviceInfo = info;
    }

    /**
     * Splits the instant into calendar fields in the default time zone, so the device receives
     * local wall-clock time rather than UTC.
     */
    @Override
    public void setRTCTime(long milliTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliTimeInMillis);
        // The year is sent as an offset from 2000, so a year of 2000 to 2099 becomes 0 to 99.
        // Calendar months are zero-based, so adding 1 turns January's 0 into 1 and December's 11
        // into 12. Day, hour (0 to 23), minute and second are passed as Calendar reports them.
        PostTimeSetRTCTimeBbrl.sendOut(calendar.get(Calendar.YEAR) - 2000,
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * Goes through the battery-capacity post class with its sendOutSpeedComp method, passing the
     * flag and the current speed unchanged.
     */
    public void setSpeedComp(boolean isSpeedComp, int currentSpeed) {
        PostActionQueryBatteryCapacityBbrl.sendOutSpeedComp(isSpeedComp, currentSpeed);
    }

    /**
     * Sends the standby time as given. The stored value comes back through queryStandby and
     * consumeActionQueryStateStandby.
     */
    @Override
    public void setStandbyTime(int standbyTime) {
        PostActionCtrStandbyBbrl.sendOut(standbyTime);
    }

    /**
     * Sends code 1 to start calibration. stopCalibMPU sends code 2 through the same post class,
     * and each result arrives through consumeActionCalibMPUZeroPos.
     */
    @Override
    public void startCalibMPU() {
        PostActionCalibMPUZeroPosBbrl.sendOut(1);
    }

    @Override
    public void stopCalibMPU() {
        PostActionCalibMPUZeroPosBbrl.sendOut(2);
    }

    /**
     * Builds a new consumer on each call, stores it in deviceModelConsumer, and binds that one
     * object to every reply kind listed at the end. Each callback runs on whatever thread the
     * provider uses to deliver it, and the listeners are called on that same thread.
     */
    @Override
    public void subscribeModelProvider() {

        deviceModelConsumer = new AbsDeviceModelConsumer() {

            // Most callbacks in this consumer only forward to a notify method. Only the
            // accessories, device-info, MPU and Norlha callbacks change held state before
            // notifying.
            @Override
            public void consumeActionBbrChildrenDriveControl(boolean success) {
                notifyBbrChildrenDriveControl(success);
            }

            @Override
            public void consumeActionCalibMPUZeroPos(boolean success) {
                notifyCalibMPUZeroPos(success);
            }

            @Override
            public void consumeActionCtrlAudio(boolean success) {
                notifyCtrlAudioUpdated(success);
            }

            @Override
            public void consumeActionCtrlBleLock(boolean success) {
                notifyCtrlBleLock(success);
            }

            @Override
            public void consumeActionCtrlLongTimeSit(boolean success) {
                notifyCtrlLongTimeSit(success);
            }

            @Override
            public void consumeActionCtrlMpuProtectGear(boolean isProtectOpen) {
                notifyCtrlMpuProtectGear(isProtectOpen);
            }

            @Override
            public void consumeActionDeviceOptionalAccessoriesSetting(boolean success) {
                notifyDeviceOptionalAccessoriesSettingUpdated(success);
            }

            @Override
            public void consumeActionEraseExternalFlash(boolean success) {
                notifyEraseExternalFlash(success);

            }

            // Forwards all 17 ride-record values positionally to notifyQueryOneRideRecode without
            // storing any of them.
            @Override
            public void consumeActionOneRideRecode(String frontInfo,
                    int motorUserStatus, int requestCount1, int requestCount2,
                    String remoteOpenStateInfo, String mpuInfo1StateInfo, String mpuInfo2StateInfo,
                    String mpuInfo3StateInfo, int footrplePressureWeight1,
                    int senorError, int motorBrakeDecFlag, int motorBrakeIncFlag, int leagFlag,
                    int switchCruiseStatus, int followingStatus, int msAutoStatus, int remoteSpeedLimit) {
                notifyQueryOneRideRecode(frontInfo,
                        motorUserStatus, requestCount1, requestCount2,
                        remoteOpenStateInfo, mpuInfo1StateInfo, mpuInfo2StateInfo,
                        mpuInfo3StateInfo, footrplePressureWeight1, senorError, motorBrakeDecFlag, motorBrakeIncFlag,
                        leagFlag, switchCruiseStatus, followingStatus, msAutoStatus, remoteSpeedLimit);
            }

            // Copies 23 booleans into the held accessories object by position, then notifies once
            // with a clone. The held object keeps the latest reply, and getOptionalAccessoriesInfo
            // returns it.
            @Override
            public void consumeActionQueryDeviceOptionalAccessories(
                    boolean hasSwingArmMotor, boolean hasMPU, boolean hasColorfulLed,
                    boolean hasSeatOneKeyLifting, boolean hasBeltOneKeyLifting,
                    boolean hasAdvancedSOS, boolean hasUpperModuleMotor,
                    boolean hasFootplateMotor, boolean hasFootplatePressureSwitchSensor,
                    boolean hasSwingArmSquatCount, boolean hasDownhillMode,
                    boolean hasCruiseMode, boolean hasFollowMode, boolean hasMsNavigationMode,
                    boolean hasDropMode, boolean hasGpsMode, boolean hasAutoFoldMode,
                    boolean hasAutoFoldProtection, boolean hasUltrasonicSensor,
                    boolean hasLaserSensor, boolean hasCushionPressureSensor,
                    boolean hasGprsMode, boolean hasGoldenMode) {
                mDeviceOptionalAccessoriesInfo.setHasSwingArmMotor(hasSwingArmMotor);
                mDeviceOptionalAccessoriesInfo.setHasMPU(hasMPU);
                mDeviceOptionalAccessoriesInfo.setHasColorfulLed(hasColorfulLed);
                mDeviceOptionalAccessoriesInfo.setHasSeatOneKeyLifting(hasSeatOneKeyLifting);
                mDeviceOptionalAccessoriesInfo.setHasBeltOneKeyLifting(hasBeltOneKeyLifting);
                mDeviceOptionalAccessoriesInfo.setHasAdvancedSOS(hasAdvancedSOS);
                mDeviceOptionalAccessoriesInfo.setHasUpperModuleMotor(hasUpperModuleMotor);
                mDeviceOptionalAccessoriesInfo.setHasFootplateMotor(hasFootplateMotor);
                mDeviceOptionalAccessoriesInfo.setHasFootplatePressureSwitchSensor(
                        hasFootplatePressureSwitchSensor);
                mDeviceOptionalAccessoriesInfo.setHasSwingArmSquatCount(hasSwingArmSquatCount);

                mDeviceOptionalAccessoriesInfo.setHasDownhillMode(hasDownhillMode);
                mDeviceOptionalAccessoriesInfo.setHasCruiseMode(hasCruiseMode);
                mDeviceOptionalAccessoriesInfo.setHasFollowMode(hasFollowMode);
                mDeviceOptionalAccessoriesInfo.setHasMsNavigationMode(hasMsNavigationMode);
                mDeviceOptionalAccessoriesInfo.setHasDropMode(hasDropMode);
                mDeviceOptionalAccessoriesInfo.setHasGpsMode(hasGpsMode);

                mDeviceOptionalAccessoriesInfo.setHasAutoFoldMode(hasAutoFoldMode);
                mDeviceOptionalAccessoriesInfo.setHasAutoFoldProtection(hasAutoFoldProtection);
                mDeviceOptionalAccessoriesInfo.setHasUltrasonicSensor(hasUltrasonicSensor);
                mDeviceOptionalAccessoriesInfo.setHasLaserSensor(hasLaserSensor);
                mDeviceOptionalAccessoriesInfo.setHasCushionPressureSensor(hasCushionPressureSensor);
                mDeviceOptionalAccessoriesInfo.setHasGprsMode(hasGprsMode);
                mDeviceOptionalAccessoriesInfo.setHasGoldenMode(hasGoldenMode);
                // Listeners get the doClone() result rather than the held field, which the next
                // reply will overwrite.
                notifyQueryDeviceOptionalAccessoriesUpdated(
                        (DeviceOptionalAccessoriesInfo) mDeviceOptionalAccessoriesInfo.doClone());
            }

            @Override
            public void consumeActionQueryErrorCodeWheelChair(int errorCode) {
                notifyQueryErrorCodeWheelChair(errorCode);
            }

            // Receives 30 booleans by position and writes each one into the held DeviceInfo, then
            // notifies once. Several setter names differ from the parameter names, so go by
            // position when tracing a flag.
            @Override
            public void consumeActionQueryInfoDevice(boolean turnOnStatus,
                    boolean brakeUnlockStatus, boolean highSpeedModeStatus,
                    boolean ledOpenStatus, boolean cruiseStatus, boolean joyStickWireStatus,
                    boolean swingArmCalibedStatus, boolean remoteStatus,
                    boolean lockStatus, boolean audioPrompt, boolean audioAlarm,
                    boolean isLimitSpeed, boolean isDrivingMode, boolean downhillStatus,
                    boolean masterCANDisconnected,
                    boolean drive1CANDisconnected, boolean drive2CANDisconnected,
                    boolean swingCountingCANDisconnected, boolean followCANDisconnected,
                    boolean magneticCANDisconnected, boolean dropCANDisconnected,
                    boolean followStatus, boolean msNavigationStatus, boolean dropStatus,
                    boolean allowChildDrive, boolean allowChildDriveHigh,
                    boolean foreverAllowChildDrive, boolean forerverAllowChildDriveHigh,
                    boolean bleLock, boolean allowGoldenDrive) {

                mDeviceInfo.setTurnOn(turnOnStatus);
                mDeviceInfo.setBrakeUnlocked(brakeUnlockStatus);
                mDeviceInfo.setHighSpeedMode(highSpeedModeStatus);
                mDeviceInfo.setLedOpened(ledOpenStatus);
                mDeviceInfo.setCruiseOpened(cruiseStatus);
                // joyStickWireStatus is stored as the broken-line flag, and swingArmCalibedStatus
                // is stored through setSwingArmNotCalibed. The booleans are stored without
                // inversion.
                mDeviceInfo.setJoyStickBrokenLine(joyStickWireStatus);
                mDeviceInfo.setSwingArmNotCalibed(swingArmCalibedStatus);
                mDeviceInfo.setRemoteCtrling(remoteStatus);
                mDeviceInfo.setDeviceLocked(lockStatus);
                mDeviceInfo.setAudioPromptOpened(audioPrompt);
                mDeviceInfo.setAudioAlarmOpened(audioAlarm);

                mDeviceInfo.setSpeedLimited(isLimitSpeed);
                // isDrivingMode is stored through setAdjustingMode.
                mDeviceInfo.setAdjustingMode(isDrivingMode);
                mDeviceInfo.setDownhillMode(downhillStatus);
                // Each CAN-disconnected flag is stored through a CommunicationTimeOut setter,
                // using the same boolean value.
                mDeviceInfo.setMasterCANCommunicationTimeOut(masterCANDisconnected);
                mDeviceInfo.setDrive1CANCommunicationTimeOut(drive1CANDisconnected);

                mDeviceInfo.setDrive2CANCommunicationTimeOut(drive2CANDisconnected);
                mDeviceInfo.setSwingCountingCommunicationTimeOut(swingCountingCANDisconnected);
                mDeviceInfo.setFollowCommunicationTimeOut(followCANDisconnected);
                mDeviceInfo.setMagneticCommunicationTimeOut(magneticCANDisconnected);
                mDeviceInfo.setDropCommunicationTimeOut(dropCANDisconnected);

                mDeviceInfo.setFollowOpened(followStatus);
                mDeviceInfo.setMsNavigationOpened(msNavigationStatus);
                mDeviceInfo.setDropOpened(dropStatus);
                mDeviceInfo.setBbrChildrenAllowDrive(allowChildDrive);
                mDeviceInfo.setBbrChildrenAllowHighspeedDrive(allowChildDriveHigh);

                mDeviceInfo.setBbrChildrenForeverAllowDrive(foreverAllowChildDrive);
                mDeviceInfo.setBbrChildrenForeverAllowHighspeedDrive(forerverAllowChildDriveHigh);
                //设备锁状态
                mDeviceInfo.setBleLocked(bleLock);
                // allowGoldenDrive is stored as the wheelchair enhance mode flag.
                mDeviceInfo.setWheelChairEnhanceMode(allowGoldenDrive);
                // Notifies with the held object itself, after all 30 fields are written, so a
                // listener never sees a half-updated reply from this method.
                notifyInfoUpdated(mDeviceInfo);
            }

            // Writes the MPU reply into the held MPUInfo. The mapping goes by position:
            // horizontalProtection becomes tilted, followProtection becomes bumped, protectGear
            // becomes sharp turn, and the three floats become pitch, roll and yaw in order.
            @Override
            public void consumeActionQueryInfoMPU(boolean horizontalProtection,
                    boolean followProtection, boolean protectGear,
                    float horizontalProtectAngle, float propellingAngle,
                    float rotateVelocity, int gear, int isProtectOpen, boolean isSpeedGearDown) {
                mMpuInfo.setTilted(horizontalProtection);
                mMpuInfo.setBumped(followProtection);
                mMpuInfo.setSharpTurn(protectGear);
                mMpuInfo.setPitchAngle(horizontalProtectAngle);
                mMpuInfo.setRollAngle(propellingAngle);
                mMpuInfo.setYawAngle(rotateVelocity);
                // gear and isProtectOpen stay ints here, while isSpeedGearDown arrives as a
                // boolean.
                mMpuInfo.setMpuProtectGear(gear);
                mMpuInfo.setMpuProtectEnable(isProtectOpen);
                mMpuInfo.setGearDown(isSpeedGearDown);
                notifyQueryInfoMPU(mMpuInfo);
            }

            @Override
            public void consumeActionQueryLongTimeSit(boolean isOpen, int interval) {
                notifyQueryLongTimeSit(isOpen, interval);
            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] date) {
                notifyQueryRideRecode(date);
            }

            @Override
            public void consumeActionQuerySimICCID(String iccid) {
                notifyQuerySimICCIDUpdated(iccid);
            }

            // The third value, named drivingMode here, is passed to notifyQueryStateAudioUpdated,
            // where it is called audioRemoteValue.
            @Override
            public void consumeActionQueryStateAudio(
                    int audioPromptValue,
                    int audioAlarmValue,
                    int drivingMode) {
                notifyQueryStateAudioUpdated(audioPromptValue, audioAlarmValue, drivingMode);
            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(
                    int batteryCapacity,
                    int batteryScreenValue,
                    int isAppControl,
                    int isPause) {
                notifyQueryStateBatteryCapacityUpdated(batteryCapacity, batteryScreenValue, isAppControl, isPause);
            }

            @Override
            public void consumeActionQueryStateLanguage(int isLanguage) {
                notifyQueryStateLanguageUpdated(isLanguage);
            }

            @Override
            public void consumeActionQueryStateStandby(int standbyTime) {
                notifyQueryStateStandbyUpdated(standbyTime);
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean valid,
                    boolean isProtect, boolean isMemory) {
                notifyQuerySwitchInfo(valid, isProtect, isMemory);
            }

            @Override
            public void consumeActionSquatTrain(boolean success) {
                notifySquatTrain(success);
            }

            @Override
            public void consumeActionSwitchCruise(boolean success) {
                notifySwitchCruiseUpdated(success);
            }

            @Override
            public void consumeActoinSquatTrainCount(int count) {
                notifySquatTrainCount(count);
            }

            @Override
            public void consumeIDQueryUniqueId(String uniqueId) {
                notifyIDQueryUniqueId(uniqueId);
            }

            @Override
            public void consumeIDSetUniqueId(boolean complete) {
                notifyIDSetUniqueId(complete);
            }


            // Notifies before storing, so a listener that reads getNorlhaDeviceInfo() during this
            // callback sees the previous battery value.
            @Override
            public void consumeNorlhaBatteryInfo(int battery) {
                notifyNorlhaBatteryInfo(battery);
                mNorlhaDeviceInfo.setBattery(battery);
            }

            // The frame must have at least 19 bytes. copyOfRange keeps indices 2 to length minus
            // 2, so a 20-byte frame becomes 17 bytes. The code then reads index 15 of the stripped
            // array, which is frame byte 17. A frame shorter than 3 bytes makes copyOfRange throw
            // IllegalArgumentException, and one of 3 to 18 bytes throws
            // ArrayIndexOutOfBoundsException.
            @Override
            public void consumeNorlhaDeviceInfo(byte[] params) {
                //消息报文解析 去头去尾
                params = Arrays.copyOfRange(params, 2, params.length - 1);

                // setParams receives the stripped array, so in what follows params[0] is the
                // frame's byte 2 and params[14] is frame byte 16.
                mNorlhaDeviceInfo.setParams(params);
                // The comparisons use the values stored by the previous frame. The stored value and
                // the raw byte are both masked to 0..255 before they are compared.
                boolean isSpeedModeChanged = (mNorlhaDeviceInfo.getSpeedMode() & 0xFF) != (params[0] & 0xFF);

                // Example: a stored speed mode of 200 and an incoming byte of 0xC8 both mask to
                // 200, so no change is flagged. An incoming 0xC9 masks to 201, so the flag is set
                // and the signed byte is stored.
                if (isSpeedModeChanged) {
                    mNorlhaDeviceInfo.setChangeModel(true);
                    mNorlhaDeviceInfo.setSpeedMode(params[0]);
                }
                // Voice1 follows the same pattern as speed mode, using params[14]. The flag is set
                // only when the masked values differ.
                boolean isVoice1Changed = (mNorlhaDeviceInfo.getVoice1() & 0xFF) != (params[14] & 0xFF);
                if (isVoice1Changed) {
                    mNorlhaDeviceInfo.setVoice1(params[14]);
                    mNorlhaDeviceInfo.setChangeVoice1(true);
                }
                // Only the low 7 bits of params[15] are kept. For example, 0x85 becomes 5, so two
                // frames that differ only in the top bit do not count as a voice2 change.
                int changeValue = params[15] & 0x7F;
                boolean isVoice2Changed = (mNorlhaDeviceInfo.getVoice2() & 0xFF) != changeValue;
                if (isVoice2Changed) {
                    mNorlhaDeviceInfo.setVoice2(changeValue);
                    mNorlhaDeviceInfo.setChangeVoice2(true);
                }
                // Notifies on every frame, changed or not. This method only ever sets the three
                // change flags to true and never clears them.
                notifyNorlhaDeviceInfo(mNorlhaDeviceInfo);
            }

            // Passes the 11 version fields straight to notifyQueryVersion with no storage.
            @Override
            public void consumeQueryVersion(NodeAdd nodeAddress, int nodeISPNo,
                    boolean boolProgramInfo, int baseBoardVersion, int softwareVersionSub,
                    int softwareVersionSecond, int protocolVersionFirst,
                    int protocolVersionSub, int protocolVersionSecond, int countryType,
                    int halVersion) {
                notifyQueryVersion(nodeAddress, nodeISPNo, boolProgramInfo, baseBoardVersion,
                        softwareVersionSub, softwareVersionSecond, protocolVersionFirst,
                        protocolVersionSub, protocolVersionSecond, countryType, halVersion);

            }

            @Override
            public void consumeRollbackVersion(NodeAdd nodeAddress, boolean success) {

                notifyRollbackVersion(nodeAddress, success);
            }

            @Override
            public void consumeTimeSetRTCTime(boolean success) {
                notifyTimeSetRTCTime(success);
            }

            // Loops over mDeviceListeners directly instead of going through a notify method, with
            // the same snapshot iteration and the same behaviour when a listener throws.
            @Override
            public void consumerReportFault(String backupInfo,
                    String mpuInfo1StateInfo, String mpuInfo2StateInfo, String mpuInfo3StateInfo,
                    String footrplePressureWeight2, String switchCruiseStatus) {
                for (IDeviceListener listener : mDeviceListeners) {
                    listener.onConsumerReportFaultInfo(backupInfo,
                            mpuInfo1StateInfo, mpuInfo2StateInfo, mpuInfo3StateInfo,
                            footrplePressureWeight2, switchCruiseStatus);
                }
            }


            // Passes its four ints to notifyRemoteOpenTime, which delivers them as
            // onRemoteOpenSwitchTip.
            @Override
            public void remoteOpenTime(int remoteOpenTime, int socSoftVersion, int socInnerVersion,
                    int maxTimes) {
                notifyRemoteOpenTime(remoteOpenTime, socSoftVersion, socInnerVersion, maxTimes);
            }

        };
        // Registers the same consumer instance for each reply kind. Every bind here has a matching
        // unbind in unsubscribeModelProvider, so a new bind added here needs its unbind added
        // there.
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryInfoDeviceModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQuerySwitchInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCtrlAudioModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryStateStandbyModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryStateBatteryCapacityModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryStateLanguageModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryStateAudioModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCalibMPUZeroPosModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryInfoMPUModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionSquatTrainModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActoinSquatTrainCountModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionDeviceOptionalAccessoriesSettingModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryDeviceOptionalAccessoriesModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQuerySimICCIDModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindQueryVersionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindTimeSetRTCTimeModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionEraseExternalFlashModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindRollbackVersionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindIDSetUniqueIdModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindIDQueryUniqueIdModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryFootPedalModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionSwitchCruiseModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryErrorCodeWheelChairModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionBbrChildrenDriveControlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCtrlLongTimeSitModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryLongTimeSitModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCtrlBleLockModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindBatteryInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindNorlhaDeviceInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindremoteOpenTimeConsumer(deviceModelConsumer);
        //绑定故障码
        IDeviceModelProviderHolder.deviceModelProvider.bindActionReportFaultConsumer(deviceModelConsumer);
    }

    /**
     * Unbinds whatever consumer the last subscribe stored. If subscribe has never run, the field
     * is still null and null is passed to each unbind call.
     */
    @Override
    public void unsubscribeModelProvider() {
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryInfoDeviceModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQuerySwitchInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCtrlAudioModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryStateAudioModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryStateStandbyModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryStateBatteryCapacityModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryStateLanguageModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCalibMPUZeroPosModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryInfoMPUModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionSquatTrainModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActoinSquatTrainCountModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionDeviceOptionalAccessoriesSettingModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryDeviceOptionalAccessoriesModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQuerySimICCIDModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindQueryVersionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindTimeSetRTCTimeModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionEraseExternalFlashModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindRollbackVersionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindIDSetUniqueIdModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindIDQueryUniqueIdModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryFootPedalModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionSwitchCruiseModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryErrorCodeWheelChairModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionBbrChildrenDriveControlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCtrlLongTimeSitModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryLongTimeSitModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCtrlBleLockModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindBatteryInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindNorlhaDeviceInfoModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindremoteOpenTimeConsumer(deviceModelConsumer);
        //解绑故障码consumer
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionReportFaultConsumer(deviceModelConsumer);
    }

    /**
     * Sends only the accessories that fetchValidAccessories reports and leaves the held
     * accessories object unchanged. The local copy changes only when a query reply arrives, and
     * the setting result comes back through consumeActionDeviceOptionalAccessoriesSetting.
     */
    @Override
    public void updateAllOptionalAccessoriesInfo(DeviceOptionalAccessoriesInfo info) {
        PostActionDeviceOptionalAccessoriesSettingBbrl.sendOut(info.fetchValidAccessories());
    }

    /**
     * The id is sent as given. The completion flag returns through consumeIDSetUniqueId and
     * notifyIDSetUniqueId, and queryUniqueId reads it back.
     */
    @Override
    public void updateUniqueId(String uniqueId) {
        PostIDSetUniqueIdBbrl.sendOut(uniqueId);
    }

    /**
     * This getter and the others below are called once from the instance initializer, before the
     * subclass is constructed. Their results are stored only after the matching setXListener call.
     */
    public abstract INetwork getNetwork();

    public abstract IHubMotor getHubMotor();

    public abstract IAutoFoldMotor getAutoFoldMotorOfWheelChair();

    public abstract IMotor getSeatMotor();

    // 放脚踏
    public abstract IMotor getFootplateMotor();

    public abstract IMotor getFakeFootplateMotor();

    public abstract IMotor getBeltMotor();

    public abstract IMotor getUpperModuleMotor();

    public abstract IMotor getSwingArmMotor();

    public abstract IBattery getBattery();

    public abstract ILed getLed();

    /**
     * The value that setSensorListener returns for this sensor must be an IPairedSensor, or the
     * initializer's cast fails.
     */
    public abstract IPairedSensor getFootPressureSensor();

    /**
     * The remaining sensor getters must return AbsSensor instances, because getSensorOf casts
     * every entry of mSensors to AbsSensor.
     */
    public abstract ISensor getSwingArmPositionSensor();

    public abstract ISensor getMagneticGuideSensor();

    public abstract ISensor getAutomaticChargingInfraredSensor();

    public abstract ISensor getAutomaticFollowingSensor();
}
