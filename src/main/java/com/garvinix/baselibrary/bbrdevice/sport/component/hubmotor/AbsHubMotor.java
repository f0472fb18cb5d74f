/*
 * Base for a hub motor component. Commands are sent straight out as protocol frames; enable,
 * disable and move address the master node, and enable and disable also use the hub port. Replies
 * come back through one device-model consumer that subscribeModelProvider binds for eight message
 * kinds. The consumer copies query replies into the held HubMotorInfo or HubMotorParm and forwards
 * every result to the single listener through the notify methods. Because those two objects are
 * mutated in place, the listener receives the same instances each time. unsubscribeModelProvider
 * must be given the same consumer that was bound.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryParamHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSetParamHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSpeedModeHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionUnlockHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlReleaseCtrlBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlRequestCtrlBbrl;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbsHubMotor extends BaseModel implements IHubMotor, IDeviceModelProviderHolder {
    /**
     * Only one listener is held: setting a new one replaces the old, and null makes every notify
     * call do nothing.
     */
    private IHubMotorListener mHubMotorListener;
    /**
     * This object is reused across replies: the info-query callback writes into it and passes it
     * to the listener, so a held reference sees later updates.
     */
    private HubMotorInfo mHubMotorInfo = new HubMotorInfo();
    /**
     * Follows the same reuse pattern as the info object, but is filled by parameter-query replies.
     */
    private HubMotorParm mHubMotorParm = new HubMotorParm();

    /**
     * Assigned in subscribeModelProvider; the unbind calls pass this same reference, so it has to
     * be the one that was bound.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    @Override
    public void enable() {
        // Requests control of the hub port on the master node; the reply arrives later through
        // consumeCtrlRequestCtrl and reaches the listener as onRequestCtrl.
        PostCtrlRequestCtrlBbrl.sendOut(NodeAdd.MASTER, MotorPort.HUB);
    }

    @Override
    public void disable() {
        // Release counterpart of enable; its result comes back through consumeCtrlReleaseCtrl to
        // onReleaseCtrl.
        PostCtrlReleaseCtrlBbrl.sendOut(NodeAdd.MASTER, MotorPort.HUB);
    }

    @Override
    public void move(int speedA, int speedB) {
        // Both wheel speeds go out in one frame without any range check; the acknowledgement is
        // routed to onCtrlHubMotor.
        PostActionCtrlHubMotorBbrl.sendOut(NodeAdd.MASTER, speedA, speedB);
    }

    @Override
    public void brakeUnlock(boolean isLock) {
        // true is sent as code 1 and false as code 2; the reply reaches the listener as
        // onBrakeUnlockUpdated.
        if (isLock) {
            PostActionUnlockHubMotorBbrl.sendOut(1);
        } else {
            PostActionUnlockHubMotorBbrl.sendOut(2);
        }
    }

    @Override
    public void clearInfo() {
        // Fresh objects replace the old ones, so callers still holding the previous instances keep
        // stale values, while later replies fill the new ones.
        this.mHubMotorInfo = new HubMotorInfo();
        this.mHubMotorParm = new HubMotorParm();
    }

    @Override
    public void highSpeedMode(boolean b) {
        // Boolean shortcut that only picks HIGH or LOW; the outcome is reported through
        // onSpeedModeUpdated.
        if (b) {
            PostActionSpeedModeHubMotorBbrl.sendOut(SpeedMode.HIGH);
        } else {
            PostActionSpeedModeHubMotorBbrl.sendOut(SpeedMode.LOW);
        }
    }

    @Override
    public void queryAllInfo() {

    }

    @Override
    public void queryAllParm() {
        // The reply lands in consumeActionQueryParamHubMotor, which fills mHubMotorParm and then
        // notifies the listener.
        PostActionQueryParamHubMotorBbrl.sendOut();
    }

    @Override
    public IHubMotor setHubMotorListener(IHubMotorListener iHubMotorListener) {
        mHubMotorListener = iHubMotorListener;
        // Returns this so that setup calls can be chained.
        return this;
    }

    @Override
    public HubMotorInfo getInfo() {
        return mHubMotorInfo;
    }

    @Override
    public void setInfo(HubMotorInfo info) {
        // Must not be null, because the next info reply calls setters directly on whatever object
        // is held here.
        mHubMotorInfo = info;
    }

    @Override
    public HubMotorParm getParm() {
        return mHubMotorParm;
    }

    @Override
    public void setParm(HubMotorParm parm) {
        // Must not be null, because the next parameter reply writes straight into the held object.
        mHubMotorParm = parm;
    }

    @Override
    public void setSpeedGear(SpeedMode speedMode) {
        // Sends any SpeedMode value as given, unlike highSpeedMode, which chooses only between
        // HIGH and LOW.
        PostActionSpeedModeHubMotorBbrl.sendOut(speedMode);
    }

    @Override
    public void notifyRequestCtrl(boolean b) {
        // Each notify method checks for a listener first, so results that arrive before a listener
        // is set are dropped.
        if(mHubMotorListener != null){
            mHubMotorListener.onRequestCtrl(b);
        }
    }

    @Override
    public void notifyCtrlHubMotor(boolean b) {
        if(mHubMotorListener != null){
            mHubMotorListener.onCtrlHubMotor(b);
        }

    }

    @Override
    public void notifyBrakeUnlockUpdated(boolean b) {
        if(mHubMotorListener != null){
            mHubMotorListener.onBrakeUnlockUpdated(b);
        }
    }

    @Override
    public void notifyInfoUpdated(HubMotorInfo hubMotorInfo) {
        if(mHubMotorListener != null){
            mHubMotorListener.onInfoUpdated(hubMotorInfo);
        }
    }

    @Override
    public void notifyParmUpdated(HubMotorParm hubMotorParm) {
        if(mHubMotorListener != null){
            mHubMotorListener.onParmUpdated(hubMotorParm);
        }
    }

    @Override
    public void notifySetParmHubMotor(boolean flag) {
        if(mHubMotorListener != null){
            mHubMotorListener.onSetParmHubMotor(flag);
        }
    }

    @Override
    public void notifySpeedModeUpdated(boolean flag) {
        if(mHubMotorListener != null){
            mHubMotorListener.onSpeedModeUpdated(flag);
        }
    }

    @Override
    public void notifyReleaseCtrl(boolean b) {
        if(mHubMotorListener != null){
            mHubMotorListener.onReleaseCtrl(b);
        }
    }



    @Override
    protected void subscribeModelProvider() {
        // A single anonymous consumer serves all eight bindings below. The ride record, switch
        // info, battery capacity and remote time callbacks do nothing here, and none of those
        // kinds is bound below.
        deviceModelConsumer = new AbsDeviceModelConsumer() {
            @Override
            public void consumeActionOneRideRecode(String traceId, int distance, int duration, int calorie, String startTime, String endTime, String startAddr, String endAddr, int avgSpeed, int maxSpeed, int ascent, int descent, int ceiling, int minSpeed, int heartrate, int extraA, int extraB) {

            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] objects) {

            }

            @Override
            public void remoteOpenTime(int status, int err, int remoteState, int remoteOper) {

            }

            @Override
            public void consumeCtrlReleaseCtrl(boolean flag) {
                // The release result goes straight to the listener without touching the stored
                // info or parameters.
                notifyReleaseCtrl(flag);
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean mSwitchStatus, boolean mSwitchMode, boolean mSwitchLight) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int electricity, int totalVoltage, int totalElectricCurrent, int averageBatteryTemperature) {

            }

            @Override
            public void consumeActionQueryInfoHubMotor(boolean unLock, boolean bHighSpeedMode, boolean isJoyStickDataValid, boolean isBatteryUnderVoltage, boolean isBatteryInCharging, boolean isLeftHubMotorHallSensorError, boolean isLeftHubMotorOvercurrent, boolean isLeftHubMotorBrakeLockError, boolean isRightHubMotorHallSensorError, boolean isRightHubMotorOvercurrent, boolean isRightHubMotorBrakeLockError, boolean isControllerError, boolean isCommunicationError, boolean isJoyStickNotInCenterWhenTurnOn, boolean isHubMotorBrokenLine, boolean isHubMotorVoltag, boolean isHubMotorABrokenLine, boolean isHubMotorBBrokenLine, boolean isHubMotorAHightPower, boolean isHubMotorBHightPower,int finalGearMotor,int finalSpeedMotor) {
                // Every field is written into the shared info object before the listener is
                // called, so the listener sees one complete reading. finalGearMotor and
                // finalSpeedMotor become the speed gear and speed.
                mHubMotorInfo.setUnLocked(unLock);
                mHubMotorInfo.setHighSpeedMode(bHighSpeedMode);
                mHubMotorInfo.setJoyStickDataValid(isJoyStickDataValid);
                mHubMotorInfo.setBatteryUnderVoltage(isBatteryUnderVoltage);
                mHubMotorInfo.setBatteryInCharging(isBatteryInCharging);
                mHubMotorInfo.setLeftHubMotorHallSensorError(isLeftHubMotorHallSensorError);
                mHubMotorInfo.setLeftHubMotorOvercurrent(isLeftHubMotorOvercurrent);
                mHubMotorInfo.setLeftHubMotorBrakeLockError(isLeftHubMotorBrakeLockError);
                mHubMotorInfo.setRightHubMotorHallSensorError(isRightHubMotorHallSensorError);
                mHubMotorInfo.setRightHubMotorOvercurrent(isRightHubMotorOvercurrent);
                mHubMotorInfo.setRightHubMotorBrakeLockError(isRightHubMotorBrakeLockError);
                mHubMotorInfo.setControllerError(isControllerError);
                mHubMotorInfo.setCommunicationError(isCommunicationError);
                mHubMotorInfo.setJoyStickNotInCenterWhenTurnOn(isJoyStickNotInCenterWhenTurnOn);
                mHubMotorInfo.setHubMotorBrokenLine(isHubMotorBrokenLine);
                mHubMotorInfo.setHubMotorSpeedGear(finalGearMotor);
                mHubMotorInfo.setHubMotorSpeed(finalSpeedMotor);
                mHubMotorInfo.setHubMotorVoltag(isHubMotorVoltag);
                mHubMotorInfo.setHubMotorABrokenLine(isHubMotorABrokenLine);
                mHubMotorInfo.setHubMotorBBrokenLine(isHubMotorBBrokenLine);
                mHubMotorInfo.setHubMotorAHightPower(isHubMotorAHightPower);
                mHubMotorInfo.setHubMotorBHightPower(isHubMotorBHightPower);
                notifyInfoUpdated(mHubMotorInfo);
            }

            @Override
            public void consumeActionQueryParamHubMotor(int maxSpeed, int gearCoef, int compensate, int acce, int dece, int pivotedSpeed, int pivotedTurnCtrlMode) {
                // Names differ between the protocol and HubMotorParm: gearCoef is stored as
                // speedGear, compensate as directComp, pivotedSpeed as turnSpeed and
                // pivotedTurnCtrlMode as directCompMode.
                mHubMotorParm.setMaxSpeed(maxSpeed);
                mHubMotorParm.setSpeedGear(gearCoef);
                mHubMotorParm.setDirectComp(compensate);
                mHubMotorParm.setAcce(acce);
                mHubMotorParm.setDece(dece);
                mHubMotorParm.setTurnSpeed(pivotedSpeed);
                mHubMotorParm.setDirectCompMode(pivotedTurnCtrlMode);
                notifyParmUpdated(mHubMotorParm);
            }

            // This and the remaining callbacks only relay the boolean result to the matching
            // notify method, with no stored state changed.
            @Override
            public void consumeActionCtrlHubMotor(boolean b) {
                notifyCtrlHubMotor(b);
            }


            @Override
            public void consumeActionUnlockHubMotor(boolean b) {
                notifyBrakeUnlockUpdated(b);
            }

            @Override
            public void consumeActionSpeedModeHubMotor(boolean b) {
                notifySpeedModeUpdated(b);
            }

            @Override
            public void consumeActionSetParamHubMotor(boolean flag) {
                notifySetParmHubMotor(flag);
            }

            @Override
            public void consumeCtrlRequestCtrl(boolean b) {
                notifyRequestCtrl(b);
            }


        };
        // The provider is the static one shared through IDeviceModelProviderHolder. Each bind
        // registers the same consumer for one message kind, eight in all, and these must match the
        // unbinds below.
        DeviceModelProvider deviceModelProvider = IDeviceModelProviderHolder.deviceModelProvider;
        deviceModelProvider.bindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionCtrlHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionQueryParamHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionQueryInfoHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionUnlockHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionSpeedModeHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionSetParamHubMotorModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // This must mirror the binds in subscribeModelProvider; a kind bound there but left out
        // here would keep delivering replies to this object.
        DeviceModelProvider deviceModelProvider = IDeviceModelProviderHolder.deviceModelProvider;
        deviceModelProvider.unbindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionCtrlHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQueryParamHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQueryInfoHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionUnlockHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionSpeedModeHubMotorModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionSetParamHubMotorModelConsumer(deviceModelConsumer);
    }

    @Override
    public void updateAllParm(HubMotorParm parm) {
        try {
            // Flattens the parameter object into name/value pairs with traverse, then re-keys each
            // entry by its protocol index from HubMotorParm.Config. The whole map is sent in one
            // set-param frame, and the result returns through onSetParmHubMotor.
            HubMotorParm.Config cfg = new HubMotorParm.Config();
            Map<String, Object> crude = parm.traverse();
            Map<Integer, Object> refined = new HashMap<>();
            Set<String> fields = crude.keySet();

            // 将参数名映射为协议中的参数索引
            for (String field : fields) {
                // If two names map to the same index, the value visited later overwrites the
                // earlier one in the refined map.
                refined.put(cfg.getMotorParmIndexByName(field), crude.get(field));
            }
            PostActionSetParamHubMotorBbrl.sendOut(refined);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.logIDebug("lbf->exception:" + e.toString());
        }
    }

}
