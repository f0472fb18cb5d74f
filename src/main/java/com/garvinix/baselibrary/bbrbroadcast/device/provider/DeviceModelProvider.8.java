package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one consumer list per device event or command reply, grouped by the block headers below.
 * Each bind method adds to exactly one list and leaves all the others untouched.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**********************************发送数据帧对外回调**************************************************/

    private List<IDeviceModelConsumer> feedbackStartBeltCalibWaitingModelConsumers=new ArrayList<>();//启动带传动校准等待回调
    /**
     * Every list declared here gets its value at its declaration, so the bind methods below never
     * meet a null list once construction has finished. Field initializers run only after the
     * superclass constructor returns. A bind method on this class reached from inside
     * DefaultDeviceModelProvider's constructor would still find these fields null.
     */
    private List<IDeviceModelConsumer> feedbackStartBeltCalibFailureModelConsumers=new ArrayList<>();//启动带传动校准失败回调
    /**
     * Waiting, failure and success are kept in three separate lists, and each bind method fills
     * only one of them. A consumer that must hear every outcome of a step has to be bound through
     * all three methods.
     */
    private List<IDeviceModelConsumer> feedbackStartBeltCalibSuccessModelConsumers=new ArrayList<>();//启动带传动校准成功回调
    /**
     * These lists are private. Code outside this class reaches them only through the public bind
     * methods, and subclasses cannot read them directly.
     */
    private List<IDeviceModelConsumer> feedbackSetWarningPointWaitingModelConsumers=new ArrayList<>();//设置警戒点等待回调
    private List<IDeviceModelConsumer> feedbackSetWarningPointFailureModelConsumers=new ArrayList<>();//设置警戒点失败回调
    private List<IDeviceModelConsumer> feedbackSetWarningPointSuccessModelConsumers=new ArrayList<>();//设置警戒点成功回调
    private List<IDeviceModelConsumer> feedbackCalibMotorWaitingModelConsumers=new ArrayList<>();//启动电机校准等待回调
    private List<IDeviceModelConsumer> feedbackCalibMotorFailureModelConsumers=new ArrayList<>();//启动电机校准失败回调
    private List<IDeviceModelConsumer> feedbackCalibMotorSuccessModelConsumers=new ArrayList<>();//启动电机校准成功回调
    private List<IDeviceModelConsumer> feedbackCalibPressWaitingModelConsumers=new ArrayList<>();//启动压力校准等待回调
    private List<IDeviceModelConsumer> feedbackCalibPressFailureModelConsumers=new ArrayList<>();//启动压力校准失败回调
    private List<IDeviceModelConsumer> feedbackCalibPressSuccessModelConsumers=new ArrayList<>();//启动压力校准成功回调
    private List<IDeviceModelConsumer> feedbackQueryParamsModelConsumers=new ArrayList<>();//查询参数回复
    private List<IDeviceModelConsumer> feedbackSetParamsSuccessModelConsumers=new ArrayList<>();//设置参数成功回调
    private List<IDeviceModelConsumer> feedbackRequestSuccessModelConsumers=new ArrayList<>();//请求成功回调
    private List<IDeviceModelConsumer> feedbackReleaseSuccessModelConsumers=new ArrayList<>();//释放成功回调
    private List<IDeviceModelConsumer> feedbackRemoteCtrlModelConsumers=new ArrayList<>();//远程can解读器回调
    private List<IDeviceModelConsumer> feedbackLocalCtrlModelConsumers=new ArrayList<>();//本地can解读器回调
    private List<IDeviceModelConsumer> leftPressureModelConsumers=new ArrayList<>();//左腿压力
    private List<IDeviceModelConsumer> group2CloudDiagramSensorDataModelConsumers=new ArrayList<>();//组二云图数据回调
    private List<IDeviceModelConsumer> group1CloudDiagramSensorDataModelConsumers=new ArrayList<>();//组一云图数据回调
    private List<IDeviceModelConsumer> motorNeedCalibModelConsumers=new ArrayList<>();//电机校准报警回调
    private List<IDeviceModelConsumer> leftMotorErrorModelConsumers=new ArrayList<>();//左腿电机异常回调
    private List<IDeviceModelConsumer> leftMotorNormalModelConsumers=new ArrayList<>();//左腿电机正常回调
    private List<IDeviceModelConsumer> interruptTurnoffModelConsumers=new ArrayList<>();//断电报警回调
    private List<IDeviceModelConsumer> exitXianSuModelConsumers=new ArrayList<>();//退出限速回调
    private List<IDeviceModelConsumer> gyroNormalModelConsumers=new ArrayList<>();//陀螺仪正常回调
    /**********************************键值命令集对外回调**************************************************/
    private List<IDeviceModelConsumer> jiZhuanModelConsumers=new ArrayList<>();//急转回调
    private List<IDeviceModelConsumer> longPressModelConsumers=new ArrayList<>();//长压回调
    private List<IDeviceModelConsumer> noPressModelConsumers=new ArrayList<>();//无按回调
    private List<IDeviceModelConsumer> pressModelConsumers=new ArrayList<>();//按回调
    private List<IDeviceModelConsumer> infoModelConsumers=new ArrayList<>();//信息回调
    /**********************************R9命令集对外回调**************************************************/
    private List<IDeviceModelConsumer> feedbackSetLightColorSuccessModelConsumers=new ArrayList<>();//灯光颜色设置成功
    /**
     * The light color group again uses one list per outcome, so failure and waiting consumers are
     * bound separately from success consumers.
     */
    private List<IDeviceModelConsumer> feedbackSetLightColorFailureModelConsumers=new ArrayList<>();//灯光颜色设置失败
    private List<IDeviceModelConsumer> feedbackSetLightColorWaitingModelConsumers=new ArrayList<>();//灯光颜色设置等待中
    private List<IDeviceModelConsumer> feedbackQueryFlashModelConsumers=new ArrayList<>();//flash读取
    private List<IDeviceModelConsumer> feedbackQueryHardwareVercodeModelConsumers=new ArrayList<>();//查询硬件版本号回应
    private List<IDeviceModelConsumer> feedbackQueryAlarmParamsModelConsumers=new ArrayList<>();//查询警戒参数回应
    private List<IDeviceModelConsumer> feedbackQueryProAndStandModelConsumers=new ArrayList<>();//查询机器状态
    private List<IDeviceModelConsumer> globalExceptionModelConsumers=new ArrayList<>();//全局异常回调
    private List<IDeviceModelConsumer> netTurnOnOffModelConsumers=new ArrayList<>();//网络开关回调

    /***************************心跳包命令****************************************/
    private List<IDeviceModelConsumer> heartBeatModelConsumers=new ArrayList<>();//心跳包命令

    /***************************身份认证命令****************************************/
    private List<IDeviceModelConsumer> idSetUniqueIdModelConsumers=new ArrayList<>();//身份认证设置返回
    private List<IDeviceModelConsumer> idQueryUniqueIdModelConsumers=new ArrayList<>();//查询身份编号返回

    /***************************认证设备信息命令****************************************/
    private List<IDeviceModelConsumer> norlhaDeviceInfoModelConsumers=new ArrayList<>();//认证设备信息


    /**
     * Binding is idempotent because contains() compares with equals(). Binding A, B, A leaves the
     * list as [A, B], with A held once. ArrayList keeps insertion order, so consumers sit in the
     * order they were first bound. A null argument is stored once, like any other element. Each
     * bind is a linear scan of that one list.
     */
    public void bindExitXianSuModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!exitXianSuModelConsumers.contains(deviceModelConsumer))exitXianSuModelConsumers.add(deviceModelConsumer);
    }


    /**
     * Nothing is returned, so the caller cannot tell whether the consumer was newly added or was
     * already present.
     */
    public void bindFeedbackCalibMotorFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibMotorFailureModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorFailureModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackCalibMotorSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibMotorSuccessModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackCalibMotorWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibMotorWaitingModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorWaitingModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackCalibPressFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibPressFailureModelConsumers.contains(deviceModelConsumer))feedbackCalibPressFailureModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackCalibPressSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibPressSuccessModelConsumers.contains(deviceModelConsumer))feedbackCalibPressSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackCalibPressWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackCalibPressWaitingModelConsumers.contains(deviceModelConsumer))feedbackCalibPressWaitingModelConsumers.add(deviceModelConsumer);
    }


    /**
     * Local and remote control replies have separate lists. Binding to one does not register the
     * consumer for the other.
     */
    public void bindFeedbackLocalCtrlModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackLocalCtrlModelConsumers.contains(deviceModelConsumer))feedbackLocalCtrlModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackQueryAlarmParamsModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackQueryAlarmParamsModelConsumers.contains(deviceModelConsumer))feedbackQueryAlarmParamsModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackQueryFlashModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackQueryFlashModelConsumers.contains(deviceModelConsumer))feedbackQueryFlashModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackQueryHardwareVercodeModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackQueryHardwareVercodeModelConsumers.contains(deviceModelConsumer))feedbackQueryHardwareVercodeModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackQueryParamsModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackQueryParamsModelConsumers.contains(deviceModelConsumer))feedbackQueryParamsModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackQueryProAndStandModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackQueryProAndStandModelConsumers.contains(deviceModelConsumer))feedbackQueryProAndStandModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackReleaseSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackReleaseSuccessModelConsumers.contains(deviceModelConsumer))feedbackReleaseSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackRemoteCtrlModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackRemoteCtrlModelConsumers.contains(deviceModelConsumer))feedbackRemoteCtrlModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackRequestSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackRequestSuccessModelConsumers.contains(deviceModelConsumer))feedbackRequestSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetLightColorFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetLightColorFailureModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorFailureModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetLightColorSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetLightColorSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetLightColorWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetLightColorWaitingModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorWaitingModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetParamsSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetParamsSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetParamsSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetWarningPointFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetWarningPointFailureModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointFailureModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetWarningPointSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetWarningPointSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackSetWarningPointWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackSetWarningPointWaitingModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointWaitingModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackStartBeltCalibFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackStartBeltCalibFailureModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibFailureModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackStartBeltCalibSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackStartBeltCalibSuccessModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibSuccessModelConsumers.add(deviceModelConsumer);
    }


    public void bindFeedbackStartBeltCalibWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!feedbackStartBeltCalibWaitingModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibWaitingModelConsumers.add(deviceModelConsumer);
    }


    /**
     * The duplicate check looks only at the list being bound to. The same consumer instance may
     * therefore sit in several lists at once, for example in this one and in the heartbeat list.
     */
    public void bindGlobalExceptionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!globalExceptionModelConsumers.contains(deviceModelConsumer))globalExceptionModelConsumers.add(deviceModelConsumer);
    }


    public void bindGroup1CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!group1CloudDiagramSensorDataModelConsumers.contains(deviceModelConsumer))group1CloudDiagramSensorDataModelConsumers.add(deviceModelConsumer);
    }


    public void bindGroup2CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!group2CloudDiagramSensorDataModelConsumers.contains(deviceModelConsumer))group2CloudDiagramSensorDataModelConsumers.add(deviceModelConsumer);
    }

    public void bindGyroNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!gyroNormalModelConsumers.contains(deviceModelConsumer))gyroNormalModelConsumers.add(deviceModelConsumer);
    }


    public void bindHeartBeatModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!heartBeatModelConsumers.contains(deviceModelConsumer))heartBeatModelConsumers.add(deviceModelConsumer);
    }


    /**
     * Querying and setting the unique id each have their own list. A consumer bound here is not
     * added to the set-reply list filled by bindIDSetUniqueIdModelConsumer.
     */
    public void bindIDQueryUniqueIdModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!idQueryUniqueIdModelConsumers.contains(deviceModelConsumer))idQueryUniqueIdModelConsumers.add(deviceModelConsumer);
    }


    public void bindIDSetUniqueIdModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!idSetUniqueIdModelConsumers.contains(deviceModelConsumer))idSetUniqueIdModelConsumers.add(deviceModelConsumer);
    }


    public void bindInfoModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!infoModelConsumers.contains(deviceModelConsumer))infoModelConsumers.add(deviceModelConsumer);
    }


    public void bindInterruptTurnoffModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!interruptTurnoffModelConsumers.contains(deviceModelConsumer))interruptTurnoffModelConsumers.add(deviceModelConsumer);
    }


    public void bindJiZhuanModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!jiZhuanModelConsumers.contains(deviceModelConsumer))jiZhuanModelConsumers.add(deviceModelConsumer);
    }


    /**
     * The left and right motor error and normal states are four distinct lists. Binding on one
     * side or for one state leaves the other three unchanged.
     */
    public void bindLeftMotorErrorModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!leftMotorErrorModelConsumers.contains(deviceModelConsumer))leftMotorErrorModelConsumers.add(deviceModelConsumer);
    }


    public void bindLeftMotorNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!leftMotorNormalModelConsumers.contains(deviceModelConsumer))leftMotorNormalModelConsumers.add(deviceModelConsumer);
    }


    public void bindLeftPressureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!leftPressureModelConsumers.contains(deviceModelConsumer))leftPressureModelConsumers.add(deviceModelConsumer);
    }


    public void bindLongPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!longPressModelConsumers.contains(deviceModelConsumer))longPressModelConsumers.add(deviceModelConsumer);
    }


    public void bindMotorNeedCalibModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!motorNeedCalibModelConsumers.contains(deviceModelConsumer))motorNeedCalibModelConsumers.add(deviceModelConsumer);
    }


    public void bindNetTurnOnOffModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!netTurnOnOffModelConsumers.contains(deviceModelConsumer))netTurnOnOffModelConsumers.add(deviceModelConsumer);
    }


    public void bindNoPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!noPressModelConsumers.contains(deviceModelConsumer))noPressModelConsumers.add(deviceModelConsumer);
    }


    public void bindNorlhaDeviceInfoModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!norlhaDeviceInfoModelConsumers.contains(deviceModelConsumer))norlhaDeviceInfoModelConsumers.add(deviceModelConsumer);
    }


    public void bindPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!pressModelConsumers.contains(deviceModelConsumer))pressModelConsumers.add(deviceModelConsumer);
    }


    /**
     * pressNeedCalibModelConsumers is not declared in this class, and neither are the lists used
     * by the bind methods after it. They are inherited from a supertype, which sets their element
     * type and their initial value.
     */
    public void bindPressNeedCalibModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!pressNeedCalibModelConsumers.contains(deviceModelConsumer))pressNeedCalibModelConsumers.add(deviceModelConsumer);
    }


    public void bindQingXieModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!qingXieModelConsumers.contains(deviceModelConsumer))qingXieModelConsumers.add(deviceModelConsumer);
    }


    public void bindQueryVersionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!queryVersionModelConsumers.contains(deviceModelConsumer))queryVersionModelConsumers.add(deviceModelConsumer);
    }


    public void bindRcvFrameModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!rcvFrameModelConsumers.contains(deviceModelConsumer))rcvFrameModelConsumers.add(deviceModelConsumer);
    }


    public void bindRightMotorErrorModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!rightMotorErrorModelConsumers.contains(deviceModelConsumer))rightMotorErrorModelConsumers.add(deviceModelConsumer);
    }


    public void bindRightMotorNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!rightMotorNormalModelConsumers.contains(deviceModelConsumer))rightMotorNormalModelConsumers.add(deviceModelConsumer);
    }


    public void bindRightPressureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!rightPressureModelConsumers.contains(deviceModelConsumer))rightPressureModelConsumers.add(deviceModelConsumer);
    }


    public void bindRollbackVersionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!rollbackVersionModelConsumers.contains(deviceModelConsumer))rollbackVersionModelConsumers.add(deviceModelConsumer);
    }


    public void bindSendFrameModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!sendFrameModelConsumers.contains(deviceModelConsumer))sendFrameModelConsumers.add(deviceModelConsumer);
    }


    public void bindSendSosModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!sendSosModelConsumers.contains(deviceModelConsumer))sendSosModelConsumers.add(deviceModelConsumer);
    }


    public void bindSetUpConnectionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!setUpConnectionModelConsumers.contains(deviceModelConsumer))setUpConnectionModelConsumers.add(deviceModelConsumer);
    }


    public void bindSkIdleModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!skIdleModelConsumers.contains(deviceModelConsumer))skIdleModelConsumers.add(deviceModelConsumer);
    }


    public void bindSuoDingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!suoDingModelConsumers.contains(deviceModelConsumer))suoDingModelConsumers.add(deviceModelConsumer);
    }


    public void bindSwingArmDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!swingArmDataModelConsumers.contains(deviceModelConsumer))swingArmDataModelConsumers.add(deviceModelConsumer);
    }


    public void bindTimeSetRTCTimeModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!timeSetRTCTimeModelConsumers.contains(deviceModelConsumer))timeSetRTCTimeModelConsumers.add(deviceModelConsumer);
    }


    public void bindTrainCntModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!trainCntModelConsumers.contains(deviceModelConsumer))trainCntModelConsumers.add(deviceModelConsumer);
    }


    public void bindTuiXingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!tuiXingModelConsumers.contains(deviceModelConsumer))tuiXingModelConsumers.add(deviceModelConsumer);
    }


    /**
     * The update request, package data and file MD5 steps each have their own list. A consumer
     * interested in the whole update sequence has to be bound to each of the three.
     */
    public void bindUpdateFileMD5ModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!updateFileMD5ModelConsumers.contains(deviceModelConsumer))updateFileMD5ModelConsumers.add(deviceModelConsumer);
    }


    public void bindUpdatePackageDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!updatePackageDataModelConsumers.contains(deviceModelConsumer))updatePackageDataModelConsumers.add(deviceModelConsumer);
    }


    public void bindUpdateRequestModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!updateRequestModelConsumers.contains(deviceModelConsumer))updateRequestModelConsumers.add(deviceModelConsumer);
    }


    public void bindXianSuModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!xianSuModelConsumers.contains(deviceModelConsumer))xianSuModelConsumers.add(deviceModelConsumer);
    }


    public void bindXkTimeoutModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!xkTimeoutModelConsumers.contains(deviceModelConsumer))xkTimeoutModelConsumers.add(deviceModelConsumer);
    }
}
