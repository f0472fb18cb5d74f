package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibMotorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibPressBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCtrlBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackLightColorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryAlarmParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryFlashParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryHardwareVercodeBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryMotorParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackSetParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackTrainCntsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvBlepowerBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCtrlBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.FeedbackQueryProAndStandBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvLeftPressureBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvGlobalExceptionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvIDQueryUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvIDSetUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetHeartBeatBbrlV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型信息提供者
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * Each outcome has its own subscriber list, and every list starts empty and is never
     * reassigned, so dispatching with no subscribers does nothing. These are plain ArrayLists with
     * no synchronization, so registration and dispatch must run on the same thread. A consumer
     * that adds or removes subscribers of the same list from inside its callback makes the
     * for-each loop throw ConcurrentModificationException.
     */
    private List<IDeviceModelConsumer> feedbackStartBeltCalibWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetParamsSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackRequestSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackReleaseSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackRemoteCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackLocalCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group2CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group1CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> interruptTurnoffModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> gyroNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> jiZhuanModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> infoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorWaitingModelConsumers = new ArrayList<>();

    /**
     * Only the first matching state is dispatched, because the checks form one else-if chain. The
     * order sets priority: motor calibration before warning point before belt calibration, and
     * within each, success before failure before waiting. Reordering changes which callback wins
     * if more than one check is true. If none match, no consumer is called.
     */
    private void provideFeedbackCalibMotor() {
        // 校准电机状态--成功
        if (FeedbackCalibMotorBbrlV1.checkCalibMotorSuccess()) {
            // Only the three motor calibration outcomes carry the calibration type. The warning
            // point and belt calibration outcomes are delivered without arguments.
            provideFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 校准电机状态--失败
        else if (FeedbackCalibMotorBbrlV1.checkCalibMotorFailure()) {
            provideFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 校准电机状态--等待中
        else if (FeedbackCalibMotorBbrlV1.checkCalibMotorWaiting()) {
            provideFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 设置报警阈值状态--成功
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointSuccess()) {
            provideFeedbackSetWarningPointSuccess();
        }
        // 设置报警阈值状态--失败
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointFailure()) {
            provideFeedbackSetWarningPointFailure();
        }
        // 设置报警阈值状态--等待中
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointWaiting()) {
            provideFeedbackSetWarningPointWaiting();
        }
        // 开始皮带校准--成功
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibSuccess()) {
            provideFeedbackStartBeltCalibSuccess();
        }
        // 开始皮带校准--失败
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibFailure()) {
            provideFeedbackStartBeltCalibFailure();
        }
        // 开始皮带校准--等待中
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibWaiting()) {
            provideFeedbackStartBeltCalibWaiting();
        }
    }

    /**
     * Consumers are called in list order on the calling thread. An exception thrown by one
     * consumer leaves this loop, so the consumers after it are not called for this frame. The same
     * applies to every fan-out loop in this class.
     */
    private void provideFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorFailureModelConsumer : feedbackCalibMotorFailureModelConsumers) {
            feedbackCalibMotorFailureModelConsumer.consumeFeedbackCalibMotorFailure(calibMotorType);
        }
    }

    private void provideFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorSuccessModelConsumer : feedbackCalibMotorSuccessModelConsumers) {
            feedbackCalibMotorSuccessModelConsumer.consumeFeedbackCalibMotorSuccess(calibMotorType);
        }
    }

    private void provideFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorWaitingModelConsumer : feedbackCalibMotorWaitingModelConsumers) {
            feedbackCalibMotorWaitingModelConsumer.consumeFeedbackCalibMotorWaiting(calibMotorType);
        }
    }

    /**
     * This is a priority chain like the motor one: success, then failure, then waiting, with at
     * most one callback per call.
     */
    private void provideFeedbackCalibPress() {
        // 校准压力传感器状态--成功
        if (FeedbackCalibPressBbrlV1.checkCalibSuccess()) {
            provideFeedbackCalibPressSuccess();
        }
        // 校准压力传感器状态--失败
        else if (FeedbackCalibPressBbrlV1.checkCalibFailure()) {
            provideFeedbackCalibPressFailure();
        }
        // 校准压力传感器状态--等待中
        else if (FeedbackCalibPressBbrlV1.checkCalibWaiting()) {
            provideFeedbackCalibPressWaiting();
        }
    }

    private void provideFeedbackCalibPressFailure() {
        for (IDeviceModelConsumer feedbackCalibPressFailureModelConsumer : feedbackCalibPressFailureModelConsumers) {
            feedbackCalibPressFailureModelConsumer.consumeFeedbackCalibPressFailure();
        }
    }

    private void provideFeedbackCalibPressSuccess() {
        for (IDeviceModelConsumer feedbackCalibPressSuccessModelConsumer : feedbackCalibPressSuccessModelConsumers) {
            feedbackCalibPressSuccessModelConsumer.consumeFeedbackCalibPressSuccess();
        }
    }

    private void provideFeedbackCalibPressWaiting() {
        for (IDeviceModelConsumer feedbackCalibPressWaitingModelConsumer : feedbackCalibPressWaitingModelConsumers) {
            feedbackCalibPressWaitingModelConsumer.consumeFeedbackCalibPressWaiting();
        }
    }

    /**
     * These are independent ifs, not an else-if chain. One frame can fire several callbacks, such
     * as a control flag together with request or release success. They always fire in this order:
     * local, remote, release, request.
     */
    private void provideFeedbackCtrl() {
        // 本地控制标志
        if (FeedbackCtrlBbrlV1.checkLocalCtrl()) {
            provideFeedbackLocalCtrl();
        }
        // 远程控制标志
        if (FeedbackCtrlBbrlV1.checkRemoteCtrl()) {
            provideFeedbackRemoteCtrl();
        }
        // 释放控制权
        if (FeedbackCtrlBbrlV1.checkReleaseSuccess()) {
            provideFeedbackReleaseSuccess();
        }
        // 请求控制权
        if (FeedbackCtrlBbrlV1.checkRequestSuccess()) {
            provideFeedbackRequestSuccess();
        }
    }

    /**
     * Unlike the calibration chains, these checks are independent. If more than one reports true,
     * success, failure and waiting are all delivered, in that order.
     */
    private void provideFeedbackLightColor() {
        // 设置灯光颜色--成功
        if (FeedbackLightColorBbrlV1.checkSetSuccess()) {
            provideFeedbackSetLightColorSuccess();
        }
        // 设置灯光颜色--失败
        if (FeedbackLightColorBbrlV1.checkSetFailure()) {
            provideFeedbackSetLightColorFailure();
        }
        // 设置灯光颜色--等待中
        if (FeedbackLightColorBbrlV1.checkSetWaiting()) {
            provideFeedbackSetLightColorWaiting();
        }
    }

    private void provideFeedbackLocalCtrl() {
        for (IDeviceModelConsumer feedbackLocalCtrlModelConsumer : feedbackLocalCtrlModelConsumers) {
            feedbackLocalCtrlModelConsumer.consumeFeedbackLocalCtrl();
        }
    }

    /**
     * The argument order must match the parameters of the overload that takes the decoded values:
     * belt, press, seat, gyro, swing-down, battery cut-off. All six are booleans, so a swap still
     * compiles.
     */
    private void provideFeedbackQueryAlarmParams() {
        provideFeedbackQueryAlarmParams(
                FeedbackQueryAlarmParamsBbrlV1.isBeltAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isPressAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isSeatAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isGyroAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isSwingDownAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isBatteryCutOffAlarmOn());
    }

    /**
     * The count and the data are read by two separate calls. Both come from whatever state the
     * flash decoder holds at this moment, so this must run after the frame has been decoded.
     */
    private void provideFeedbackQueryFlash() {
        provideFeedbackQueryFlash(FeedbackQueryFlashParamsBbrlV1.getNum(), FeedbackQueryFlashParamsBbrlV1.getData());
    }

    /**
     * The eight version codes are passed positionally in this order: Sk, Xk, CAN drive, CAN/485
     * net, GPS, MPU6050, LED, press. The overload's parameters must follow the same order.
     */
    private void provideFeedbackQueryHardwareVercode() {
        provideFeedbackQueryHardwareVercode(
                FeedbackQueryHardwareVercodeBbrlV1.getSkVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getXkVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getCanDriveVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getCan485NetVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getGpsVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getMpu6050Vercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getLedVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getPressVercode()
        );
    }

    /**
     * The order is max speed, acceleration, deceleration, left offset, right offset, turning
     * speed. Adjacent values share a type, so a swap would not be caught at compile time.
     */
    private void provideFeedbackQueryParams() {
        provideFeedbackQueryParams(
                FeedbackQueryMotorParamsBbrlV1.getMaxSpeed(),
                FeedbackQueryMotorParamsBbrlV1.getAcceleration(),
                FeedbackQueryMotorParamsBbrlV1.getDeceleration(),
                FeedbackQueryMotorParamsBbrlV1.getLeftOffsetComp(),
                FeedbackQueryMotorParamsBbrlV1.getRightOffsetComp(),
                FeedbackQueryMotorParamsBbrlV1.getTurningSpeed()
        );
    }

    /**
     * The two flags are passed separately rather than as one either/or value, so consumers may
     * receive both true or both false.
     */
    private void provideFeedbackQueryProAndStand() {
        provideFeedbackQueryProAndStand(
                FeedbackQueryProAndStandBbrlV1.isStandVersion(),
                FeedbackQueryProAndStandBbrlV1.isProVersion());
    }

    private void provideFeedbackReleaseSuccess() {
        for (IDeviceModelConsumer feedbackReleaseSuccessModelConsumer : feedbackReleaseSuccessModelConsumers) {
            feedbackReleaseSuccessModelConsumer.consumeFeedbackReleaseSuccess();
        }
    }

    private void provideFeedbackRemoteCtrl() {
        for (IDeviceModelConsumer feedbackRemoteCtrlModelConsumer : feedbackRemoteCtrlModelConsumers) {
            feedbackRemoteCtrlModelConsumer.consumeFeedbackRemoteCtrl();
        }
    }

    private void provideFeedbackRequestSuccess() {
        for (IDeviceModelConsumer feedbackRequestSuccessModelConsumer : feedbackRequestSuccessModelConsumers) {
            feedbackRequestSuccessModelConsumer.consumeFeedbackRequestSuccess();
        }
    }

    private void provideFeedbackSetLightColorFailure() {
        for (IDeviceModelConsumer feedbackSetLightColorFailureModelConsumer : feedbackSetLightColorFailureModelConsumers) {
            feedbackSetLightColorFailureModelConsumer.consumeFeedbackSetLightColorFailure();
        }
    }

    private void provideFeedbackSetLightColorSuccess() {
        for (IDeviceModelConsumer feedbackSetLightColorSuccessModelConsumer : feedbackSetLightColorSuccessModelConsumers) {
            feedbackSetLightColorSuccessModelConsumer.consumeFeedbackSetLightColorSuccess();
        }
    }

    private void provideFeedbackSetLightColorWaiting() {
        for (IDeviceModelConsumer feedbackSetLightColorWaitingModelConsumer : feedbackSetLightColorWaitingModelConsumers) {
            feedbackSetLightColorWaitingModelConsumer.consumeFeedbackSetLightColorWaiting();
        }
    }

    /**
     * Only success is forwarded. Any other set-params result produces no callback, so a caller
     * waiting on this feedback gets no failure signal from here.
     */
    private void provideFeedbackSetParams() {
        // 设置参数--成功
        if (FeedbackSetParamsBbrlV1.checkSetSuccess()) {
            provideFeedbackSetParamsSuccess();
        }
    }

    private void provideFeedbackSetParamsSuccess() {
        for (IDeviceModelConsumer feedbackSetParamsSuccessModelConsumer : feedbackSetParamsSuccessModelConsumers) {
            feedbackSetParamsSuccessModelConsumer.consumeFeedbackSetParamsSuccess();
        }
    }

    private void provideFeedbackSetWarningPointFailure() {
        for (IDeviceModelConsumer feedbackSetWarningPointFailureModelConsumer : feedbackSetWarningPointFailureModelConsumers) {
            feedbackSetWarningPointFailureModelConsumer.consumeFeedbackSetWarningPointFailure();
        }
    }

    private void provideFeedbackSetWarningPointSuccess() {
        for (IDeviceModelConsumer feedbackSetWarningPointSuccessModelConsumer : feedbackSetWarningPointSuccessModelConsumers) {
            feedbackSetWarningPointSuccessModelConsumer.consumeFeedbackSetWarningPointSuccess();
        }
    }

    private void provideFeedbackSetWarningPointWaiting() {
        for (IDeviceModelConsumer feedbackSetWarningPointWaitingModelConsumer : feedbackSetWarningPointWaitingModelConsumers) {
            feedbackSetWarningPointWaitingModelConsumer.consumeFeedbackSetWarningPointWaiting();
        }
    }

    private void provideFeedbackStartBeltCalibFailure() {
        for (IDeviceModelConsumer feedbackStartBeltCalibFailureModelConsumer : feedbackStartBeltCalibFailureModelConsumers) {
            feedbackStartBeltCalibFailureModelConsumer.consumeFeedbackStartBeltCalibFailure();
        }
    }

    private void provideFeedbackStartBeltCalibSuccess() {
        for (IDeviceModelConsumer feedbackStartBeltCalibSuccessModelConsumer : feedbackStartBeltCalibSuccessModelConsumers) {
            feedbackStartBeltCalibSuccessModelConsumer.consumeFeedbackStartBeltCalibSuccess();
        }
    }

    private void provideFeedbackStartBeltCalibWaiting() {
        for (IDeviceModelConsumer feedbackStartBeltCalibWaitingModelConsumer : feedbackStartBeltCalibWaitingModelConsumers) {
            feedbackStartBeltCalibWaitingModelConsumer.consumeFeedbackStartBeltCalibWaiting();
        }
    }

    /**
     * The count is read from the decoder at call time. It is whatever the last decoded frame held.
     */
    private void provideFeedbackTrainCnt() {
        provideTrainCnt(FeedbackTrainCntsBbrlV1.getCount());
    }

    /**
     * Only the success flag of the global exception frame is forwarded. No other fields of that
     * frame are passed on.
     */
    private void provideGlobalException() {
        provideGlobalException(RcvGlobalExceptionBbrlV2.success());
    }

    /**
     * In group 1 the first two values are the real and smoothed readings, followed by iq and riq.
     * Group 2 reuses the iq and riq slots but puts current and target current first.
     */
    private void provideGroup1CloudDiagramSensorData(int realVal, int smoothVal, int iq, int riq) {
        for (IDeviceModelConsumer group1CloudDiagramSensorDataModelConsumer : group1CloudDiagramSensorDataModelConsumers) {
            group1CloudDiagramSensorDataModelConsumer.consumeGroup1CloudDiagramSensorData(realVal, smoothVal, iq, riq);
        }
    }

    private void provideGroup2CloudDiagramSensorData(int cur, int targetCur, int iq, int riq) {
        for (IDeviceModelConsumer group2CloudDiagramSensorDataModelConsumer : group2CloudDiagramSensorDataModelConsumers) {
            group2CloudDiagramSensorDataModelConsumer.consumeGroup2CloudDiagramSensorData(cur, targetCur, iq, riq);
        }
    }

    private void provideGyroNormal() {
        for (IDeviceModelConsumer gyroNormalModelConsumer : gyroNormalModelConsumers) {
            gyroNormalModelConsumer.consumeGyroNormal();
        }
    }

    /**
     * Like the other delegating methods, this pulls the value from the decoder's current state and
     * hands it to the overload with the same name.
     */
    private void provideHeartBeat() {
        provideHeartBeat(RcvNetHeartBeatBbrlV2.getHeartBeatVal());
    }

    private void provideIDQueryUniqueId() {
        provideIDQueryUniqueId(RcvIDQueryUniqueIdBbrlV2.getUniqueId());
    }

    /**
     * Only the success flag is forwarded. Whether the set actually took effect is left to the
     * consumer.
     */
    private void provideIDSetUniqueId() {
        provideIDSetUniqueId(RcvIDSetUniqueIdBbrlV2.success());
    }

    private void provideInfo(int cpuTemp, int gpuTemp, int fanSpeedLow, int fanSpeedHigh, int run, int state) {
        for (IDeviceModelConsumer infoModelConsumer : infoModelConsumers) {
            infoModelConsumer.consumeInfo(cpuTemp, gpuTemp, fanSpeedLow, fanSpeedHigh, run, state);
        }
    }

    private void provideInterruptTurnoff() {
        for (IDeviceModelConsumer interruptTurnoffModelConsumer : interruptTurnoffModelConsumers) {
            interruptTurnoffModelConsumer.consumeInterruptTurnoff();
        }
    }

    private void provideJiZhuan() {
        for (IDeviceModelConsumer jiZhuanModelConsumer : jiZhuanModelConsumers) {
            jiZhuanModelConsumer.consumeJiZhuan();
        }
    }

    private void provideLeftMotorError() {
        for (IDeviceModelConsumer leftMotorErrorModelConsumer : leftMotorErrorModelConsumers) {
            leftMotorErrorModelConsumer.consumeLeftMotorError();
        }
    }

    private void provideLeftMotorNormal() {
        for (IDeviceModelConsumer leftMotorNormalModelConsumer : leftMotorNormalModelConsumers) {
            leftMotorNormalModelConsumer.consumeLeftMotorNormal();
        }
    }

    /**
     * Two pressures come first, LF then LB, followed by the eight point values in order 1 to 8.
     * That makes ten arguments whose positions must line up with the overload.
     */
    private void provideLeftPressure() {
        provideLeftPressure(
                RcvLeftPressureBbrlV1.getPressureLF(),
                RcvLeftPressureBbrlV1.getPressureLB(),
                RcvLeftPressureBbrlV1.getPoint1Val(),
                RcvLeftPressureBbrlV1.getPoint2Val(),
                RcvLeftPressureBbrlV1.getPoint3Val(),
                RcvLeftPressureBbrlV1.getPoint4Val(),
                RcvLeftPressureBbrlV1.getPoint5Val(),
                RcvLeftPressureBbrlV1.getPoint6Val(),
                RcvLeftPressureBbrlV1.getPoint7Val(),
                RcvLeftPressureBbrlV1.getPoint8Val());
    }

    /**
     * Exactly one of the two callbacks fires on every call. A frame without the low-power flag is
     * always reported as exiting low power, even if low power was never entered.
     */
    private void provideLocalBleLowpower() {
        if (RcvBlepowerBbrlV1.checkBleLowpower()) {
            provideBleLowpower();
        } else {
            provideExitBleLowpower();
        }
    }

    /**
     * This is a priority chain with at most one callback per frame. Losing control outranks an Xk
     * timeout, which outranks Sk idle, which outranks interrupt turnoff. If none match, nothing is
     * dispatched.
     */
    private void provideLocalCtrl() {
        // 控制权被剥夺
        if (RcvCtrlBbrlV1.checkDepriveCtrl()) {
            provideDepriveCtrl();
        }
        // Xk 超时
        else if (RcvCtrlBbrlV1.checkXkTimeout()) {
            provideXkTimeout();
        }
        // Sk 空闲
        else if (RcvCtrlBbrlV1.checkSkIdle()) {
            provideSkIdle();
        }
        // 中断关机
        else if (RcvCtrlBbrlV1.checkInterruptTurnoff()) {
            provideInterruptTurnoff();
        }
    }

}
