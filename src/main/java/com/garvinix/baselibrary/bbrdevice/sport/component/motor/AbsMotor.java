/*
 * Represents one motor addressed by a node and a port. Command methods send outgoing protocol
 * messages through static sendOut calls. Replies come back through a device-model consumer that
 * subscribeModelProvider binds to the shared provider; each reply is filtered by isTargetMotor,
 * copied into the cached MotorInfo or MotorParm, and passed to the single listener through the
 * notify methods. motorStatus is tracked locally from the commands sent, not from device replies.
 * subscribeModelProvider must run before unsubscribeModelProvider, because the consumer field is
 * only created there.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.IMotorConfig;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCalibMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryInfoMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryParamMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSetParamMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlReleaseCtrlBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlRequestCtrlBbrl;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every command and every reply filter uses getNodeAdd and getMotorPort, so those two values
 * identify this motor in both directions.
 */
public abstract class AbsMotor extends BaseModel implements IMotor, IMotorConfig, IDeviceModelProviderHolder {
    /**
     * Starts at STOP (1) and changes only in runFwd, runRev, stop and releaseCtrl; the position
     * commands leave it as it was.
     */
    private int motorStatus = MotorStatus.MOTOR_STATUS_STOP;
    /**
     * Query-info replies change this object in place; only clearInfo and setInfo put a different
     * instance here.
     */
    private MotorInfo mMotorInfo = new MotorInfo();
    private MotorParm mMotorParm = new MotorParm();
    /**
     * Holds a single listener; when it is null, replies are still cached but no one is told.
     */
    private IMotor.IMotorListener motorListener;

    /**
     * Created by subscribeModelProvider and passed to every bind and unbind call; null until the
     * first subscribe.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    protected AbsMotor() {

    }

    /**
     * Compares both node and port with ==, which is reference equality, so a reply is accepted
     * only when it carries the very same objects this motor returns from getNodeAdd and
     * getMotorPort.
     */
    public boolean isTargetMotor(NodeAdd nodeAdd, MotorPort mp) {
        if (nodeAdd == getNodeAdd() && mp == getMotorPort()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each calibration method sends one CalibSwitch code for this node and port and returns
     * nothing; any outcome arrives later through the consumer callbacks.
     */
    public void startCalib() {
        PostActionCalibMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                CalibSwitch.CALIB_SWITCH_START);
    }

    public void stopCalib() {
        PostActionCalibMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                CalibSwitch.CALIB_SWITCH_STOP);
    }
    public void calibTightenedPos() {
        PostActionCalibMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                CalibSwitch.CALIB_SWITCH_TIGHTENED_POS);
    }
    public void calibMaximumExtendedPos() {
        PostActionCalibMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                CalibSwitch.CALIB_SWITCH_MAXIMUM_EXTENDED);
    }
    public void calibAlarmPos() {
        PostActionCalibMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                CalibSwitch.CALIB_SWITCH_ALARM_POS);
    }
    /**
     * Sends command 1, with 100 in the pwm slot and 0 as the position, then records status 2
     * locally without waiting for the device's ctrl reply.
     */
    public void runFwd() {
        // the ctrl command code differs from the resulting status value
        PostActionCtrlMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                1,
                100,
                0);
        motorStatus = MotorStatus.MOTOR_STATUS_RUN_FWD;
    }
    /**
     * Sends command 2 and records status 3; right after runRev, getMotorStatus returns 3 even if
     * consumeActionCtrlMotor later reports the command as not set.
     */
    public void runRev() {
        PostActionCtrlMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                2,
                100,
                0);
        motorStatus = MotorStatus.MOTOR_STATUS_RUN_REV;
    }
    /**
     * Uses MotorStatus.MOTOR_STATUS_RUN_BY_POSITION (4) as the command code and passes pwm and
     * position through unchanged; motorStatus is not touched.
     */
    public void runByPosition(@PWM int pwm, int position) {
        PostActionCtrlMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                MotorStatus.MOTOR_STATUS_RUN_BY_POSITION,
                pwm,
                position);
    }

    /**
     * Works like runByPosition, but the command code is 5 (MOTOR_STATUS_RUN_REV_FWD).
     */
    public void runByPositionReciprocating(@PWM int pwm, int position) {
        PostActionCtrlMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                MotorStatus.MOTOR_STATUS_RUN_REV_FWD,
                pwm,
                position);
    }
    /**
     * Sends command 3 and records status 1 (STOP).
     */
    public void stop() {
        PostActionCtrlMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort(),
                3,
                100,
                0);
        motorStatus = MotorStatus.MOTOR_STATUS_STOP;
    }

    /**
     * Only asks the device for data; the cached MotorInfo is filled when
     * consumeActionQueryInfoMotor receives the reply.
     */
    public void queryAllInfo() {
        PostActionQueryInfoMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort());
    }

    public void queryAllParm() {
        PostActionQueryParamMotorBbrl.sendOut(getNodeAdd(),
                getMotorPort());
    }

    /**
     * Converts the name-keyed map from parm.traverse into an index-keyed map through
     * MotorParm.Config, then sends it as one message. If traverse, the index lookup or sendOut
     * throws, the exception is caught and only printed or logged, and the caller is not told. The
     * cached mMotorParm is not changed here; it changes only when a query reply arrives.
     */
    public void updateAllParm(MotorParm parm) {
        try {
            MotorParm.Config config = new MotorParm.Config();
            Map<String, Integer> parmMap = parm.traverse();
            Map<Integer, Object> intParmMap = new HashMap<>();
            // If two names resolve to the same index, the later put overwrites the earlier value;
            // the HashMap keeps no order among the indices.
            for(String k: parmMap.keySet()) {
                intParmMap.put(config.getMotorParmIndexByName(k), parmMap.get(k));
            }
            PostActionSetParamMotorBbrl.sendOut(getNodeAdd(),
                    getMotorPort(),
                    intParmMap);
        } catch (IllegalAccessException e){
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.logIDebug("tmk->exception:" + e.toString());
        }
    }

    public void requestCtrl() {
        PostCtrlRequestCtrlBbrl.sendOut(getNodeAdd(), getMotorPort());
    }

    public void releaseCtrl() {
        PostCtrlReleaseCtrlBbrl.sendOut(getNodeAdd(), getMotorPort());
        // The local status drops to STOP as soon as the release is sent, before
        // consumeCtrlReleaseCtrl reports the result.
        motorStatus = MotorStatus.MOTOR_STATUS_STOP;
    }

    @Override
    protected void subscribeModelProvider() {
        // A single anonymous consumer serves every channel bound below; callbacks that carry a
        // node and port are ignored unless isTargetMotor matches.
        deviceModelConsumer = new AbsDeviceModelConsumer() {

            // The ride record, switch, standby, language and battery callbacks have empty bodies,
            // so this motor ignores them.
            @Override
            public void consumeActionOneRideRecode(String width, int age, int gender, int rideModel, String motor_info, String gtime, String stime, String etime, int gmax_spd, int smax_spd, int emax_spd, int gavg_spd, int savg_spd, int eavg_spd, int gdistance, int sdistance, int edistance) {
            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] rideRecords) {
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean clampStatus, boolean manipulatorLeftStatus, boolean manipulatorRightStatus) {
            }

            @Override
            public void consumeActionQueryStateStandby(int standbyTime) {
            }

            @Override
            public void consumeActionQueryStateLanguage(int language) {
            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int batteryCapacityMode, int batteryCapacity, int batteryStatus, int voltage) {
            }

            @Override
            public void consumeActionQueryCalibParamFakeFootplateMotor(int max, int min, int current) {
                // This callback has no node or port filter, so every subscribed motor passes these
                // values to its own listener.
                notifyQueryCalibParamFakeFootplateMotor(max, min, current);
            }

            @Override
            public void consumeActionQueryInfoMotor(NodeAdd nodeAdd, MotorPort mp, int currentPosition, boolean isOvercurrent, boolean isNotInTightenedPos, boolean isNotInMaximumExtendedPos, boolean isExceedingAlarmPos, boolean isNotCalibed, boolean isPotentiometerBrokenLine, boolean isMotorBrokenLine, boolean isMotorNotMatchPotentiometer, boolean isPotentiometerDamaged, boolean isNoPotentio) {
                // The existing MotorInfo instance is overwritten field by field, so a listener
                // that kept the object from an earlier callback also sees the new values.
                if (isTargetMotor(nodeAdd,mp)) {
                    mMotorInfo.setCurrentPosition(currentPosition);
                    mMotorInfo.setOvercurrent(isOvercurrent);
                    mMotorInfo.setNotInTightenedPos(isNotInTightenedPos);
                    mMotorInfo.setNotInMaximumExtendedPos(isNotInMaximumExtendedPos);
                    mMotorInfo.setExceedingAlarmPos(isExceedingAlarmPos);
                    mMotorInfo.setNotCalibed(isNotCalibed);
                    mMotorInfo.setPotentiometerBrokenLine(isPotentiometerBrokenLine);
                    mMotorInfo.setMotorBrokenLine(isMotorBrokenLine);
                    mMotorInfo.setMotorNotMatchPotentiometer(isMotorNotMatchPotentiometer);
                    mMotorInfo.setPotentiometerDamaged(isPotentiometerDamaged);
                    mMotorInfo.setNoPotentio(isNoPotentio);
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifyInfoUpdated(AbsMotor.this, mMotorInfo);
                }
            }

            @Override
            public void consumeActionQueryParamMotor(NodeAdd nodeAdd, MotorPort mp, int softwareCurrentLimit, int pwmSlowStartTime, int currentLoopMaxCurrent, int currentLoopSlowStartTime, int driveMode, int currentLoopP, int currentLoopI, int currentLoopD, int tightenedPos, int maximumExtendedPos, int tightenedPosDefination, int alarmPos) {
                // Uses the same in-place update as the info reply, writing into whatever object
                // mMotorParm currently holds.
                if (isTargetMotor(nodeAdd,mp)) {
                    mMotorParm.setSoftwareCurrentLimit(softwareCurrentLimit);
                    mMotorParm.setPwmSlowStartTime(pwmSlowStartTime);
                    mMotorParm.setCurrentLoopMaxCurrent(currentLoopMaxCurrent);
                    mMotorParm.setCurrentLoopSlowStartTime(currentLoopSlowStartTime);
                    mMotorParm.setDriveMode(driveMode);
                    mMotorParm.setCurrentLoopP(currentLoopP);
                    mMotorParm.setCurrentLoopI(currentLoopI);
                    mMotorParm.setCurrentLoopD(currentLoopD);
                    mMotorParm.setTightenedPos(tightenedPos);
                    mMotorParm.setMaximumExtendedPos(maximumExtendedPos);
                    mMotorParm.setTightenedPosDefination(tightenedPosDefination);
                    mMotorParm.setAlarmPos(alarmPos);
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifyParmUpdated(AbsMotor.this, mMotorParm);
                }
            }

            @Override
            public void consumeActionCtrlMotor(NodeAdd nodeAdd, MotorPort mp, boolean isSet) {
                // motorStatus is not touched here, so a reply with isSet false still leaves the
                // value set by runFwd, runRev or stop.
                if (isTargetMotor(nodeAdd,mp)) {
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifyCtrlMotor(AbsMotor.this, isSet);
                }
            }

            @Override
            public void consumeActionCalibMotorZeroPosition(NodeAdd nodeAdd, MotorPort mp, boolean isSet) {
                if (isTargetMotor(nodeAdd,mp)) {
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifyCalibMotorZeroPosition(AbsMotor.this, isSet);
                }
            }

            @Override
            public void consumeActionCalibSwingArm(NodeAdd nodeAdd, MotorPort mp, boolean isSet) {
                if (isTargetMotor(nodeAdd,mp)) {
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifyCalibSwingArm(AbsMotor.this, isSet);
                }
            }

            @Override
            public void consumeActionSetParamMotor(NodeAdd nodeAdd, MotorPort mp, boolean isSet) {
                if (isTargetMotor(nodeAdd,mp)) {
                    /**
                     * consume message and notify listener
                     */
                    AbsMotor.this.notifySetParmMotor(AbsMotor.this, isSet);
                }
            }

            @Override
            public void consumeCtrlRequestCtrl(boolean isRequest) {
                // Request and release replies carry no node or port, so every subscribed motor
                // notifies its own listener of them.
                AbsMotor.this.notifyRequestCtrl(AbsMotor.this, isRequest);
            }

            @Override
            public void consumeCtrlReleaseCtrl(boolean isRelease) {
                AbsMotor.this.notifyReleaseCtrl(AbsMotor.this, isRelease);
            }
        };

        // Nine channels are bound here, and unsubscribeModelProvider unbinds the same nine; keep
        // both lists in step when adding a channel.
        IDeviceModelProviderHolder.deviceModelProvider.bindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCtrlMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCalibMotorZeroPositionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionCalibSwingArmModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionSetParamMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryParamMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryInfoMotorModelConsumer(deviceModelConsumer);

        IDeviceModelProviderHolder.deviceModelProvider.bindActionQueryFootPedalModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Mirrors the bind list in subscribeModelProvider and passes the same consumer instance to
        // each unbind call.
        IDeviceModelProviderHolder.deviceModelProvider.unbindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCtrlMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCalibMotorZeroPositionModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionCalibSwingArmModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionSetParamMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryParamMotorModelConsumer(deviceModelConsumer);
        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryInfoMotorModelConsumer(deviceModelConsumer);

        IDeviceModelProviderHolder.deviceModelProvider.unbindActionQueryFootPedalModelConsumer(deviceModelConsumer);
    }

    /**
     * Replaces both caches with new objects rather than resetting them, so objects given to
     * listeners earlier keep their old values and stop receiving updates.
     */
    public void clearInfo() {
        mMotorInfo = new MotorInfo();
        mMotorParm = new MotorParm();
    }

    /**
     * 获取保存的motor信息
     * @return
     */
    public MotorInfo getInfo() {
        return mMotorInfo;
    }

    /**
     * The given object becomes the one that later info replies write into.
     */
    public void setInfo(MotorInfo value) {
        mMotorInfo = value;
    }

    /**
     * 获取保存的motor参数
     * @return
     */
    public MotorParm getParm() {
        return mMotorParm;
    }

    /**
     * The given object becomes the one that later parameter replies write into.
     */
    public void setParm(MotorParm value) {
        mMotorParm = value;
    }

    /**
     * 获取保存的motor状态
     * @return
     */
    public int getMotorStatus() {
        // Reflects the last command sent from this object, not a value the device reported.
        return motorStatus;
    }


    // reg for motor listener
    public IMotor setMotorListener(IMotor.IMotorListener listener){
        // Replaces any previous listener; returning this allows calls to be chained.
        this.motorListener = listener;
        return this;
    }

    public void notifyQueryCalibParamFakeFootplateMotor(int max, int min, int current) {
        // Each notify method does nothing when no listener is set; otherwise it calls the matching
        // listener method once with the same arguments.
        if (motorListener != null) {
            motorListener.onQueryCalibParamFakeFootplateMotor(max, min, current);
        }
    }

    public void notifyInfoUpdated(AbsMotor motor, MotorInfo info) {
        if (motorListener != null) {
            motorListener.onInfoUpdated(motor, info);
        }
    }

    public void notifyParmUpdated(AbsMotor motor, MotorParm parm) {
        if (motorListener != null) {
            motorListener.onParmUpdated(motor, parm);
        }
    }

    public void notifyCtrlMotor(AbsMotor motor, boolean isSet) {
        if (motorListener != null) {
            motorListener.onCtrlMotor(motor, isSet);
        }
    }

    public void notifyCalibMotorZeroPosition(AbsMotor motor, boolean isSet) {
        if (motorListener != null) {
            motorListener.onCalibMotorZeroPosition(motor, isSet);
        }
    }

    public void notifyCalibSwingArm(AbsMotor motor, boolean isSet) {
        if (motorListener != null) {
            motorListener.onCalibSwingArm(motor, isSet);
        }
    }

    public void notifySetParmMotor(AbsMotor motor, boolean isSet) {
        if (motorListener != null) {
            motorListener.onSetParmMotor(motor, isSet);
        }
    }

    public void notifyRequestCtrl(AbsMotor motor, boolean result) {
        if (motorListener != null) {
            motorListener.onRequestCtrl(motor, result);
        }
    }

    public void notifyReleaseCtrl(AbsMotor motor, boolean result) {
        if (motorListener != null) {
            motorListener.onReleaseCtrl(motor, result);
        }
    }

    /**
     * Values stored in motorStatus. Codes 4 and 5 are also sent as command codes by the position
     * methods, while 1 to 3 differ from the codes that runFwd, runRev and stop send.
     */
    private class MotorStatus {
        private static final int MOTOR_STATUS_STOP = 1;
        private static final int MOTOR_STATUS_RUN_FWD = 2;
        private static final int MOTOR_STATUS_RUN_REV = 3;
        private static final int MOTOR_STATUS_RUN_BY_POSITION = 4;
        private static final int MOTOR_STATUS_RUN_REV_FWD = 5;
    }

    /**
     * Codes passed as the calibration switch argument. The values do not follow declaration order:
     * start 1, tightened 2, alarm 3, maximum extended 4, stop 5.
     */
    private class CalibSwitch {
        private static final int CALIB_SWITCH_START = 1;
        private static final int CALIB_SWITCH_STOP = 5;
        private static final int CALIB_SWITCH_TIGHTENED_POS = 2;
        private static final int CALIB_SWITCH_MAXIMUM_EXTENDED = 4;
        private static final int CALIB_SWITCH_ALARM_POS = 3;
    }
}
