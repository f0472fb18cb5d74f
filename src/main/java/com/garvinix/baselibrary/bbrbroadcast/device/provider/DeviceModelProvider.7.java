package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 底盘类条目
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    //底盘故障
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();
    //电推头零点标定
    private List<IDeviceModelConsumer> calibElectricActuatorModelConsumers = new ArrayList<>();
    //电池信息
    private List<IDeviceModelConsumer> batteryInfoModelConsumers = new ArrayList<>();
    //离线报警
    private List<IDeviceModelConsumer> bleLowpowerModelConsumers = new ArrayList<>();
    //底盘can 握手信息
    private List<IDeviceModelConsumer> batteryCanNormalModelConsumers = new ArrayList<>();
    //底盘can 断开信息
    private List<IDeviceModelConsumer> batteryCanDisconnModelConsumers = new ArrayList<>();
    //底盘电机控制
    private List<IDeviceModelConsumer> actionCtrlMotorModelConsumers = new ArrayList<>();
    //底盘电机设置参数
    private List<IDeviceModelConsumer> actionSetParamMotorModelConsumers = new ArrayList<>();
    //底盘电机查询参数
    private List<IDeviceModelConsumer> actionQueryParamMotorModelConsumers = new ArrayList<>();
    //底盘电机查询信息
    private List<IDeviceModelConsumer> actionQueryInfoMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机控制
    private List<IDeviceModelConsumer> actionCtrlHubMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机速度模式控制
    private List<IDeviceModelConsumer> actionSpeedModeHubMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机解锁
    private List<IDeviceModelConsumer> actionUnlockHubMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机设置参数
    private List<IDeviceModelConsumer> actionSetParamHubMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机查询参数
    private List<IDeviceModelConsumer> actionQueryParamHubMotorModelConsumers = new ArrayList<>();
    //底盘轮毂电机查询信息
    private List<IDeviceModelConsumer> actionQueryInfoHubMotorModelConsumers = new ArrayList<>();
    //底盘led 开关
    private List<IDeviceModelConsumer> actionSwitchLEDModelConsumers = new ArrayList<>();
    //底盘 巡航 开关
    private List<IDeviceModelConsumer> actionSwitchCruiseModelConsumers = new ArrayList<>();
    //底盘led 查询
    private List<IDeviceModelConsumer> actionQueryStateLEDModelConsumers = new ArrayList<>();
    //底盘 查询当前使用电池信息
    private List<IDeviceModelConsumer> actionQueryInfoBatteryModelConsumers = new ArrayList<>();
    //底盘 选择电池
    private List<IDeviceModelConsumer> actionSelectBatteryModelConsumers = new ArrayList<>();
    //底盘 查询mpu信息
    private List<IDeviceModelConsumer> actionQueryInfoMPUModelConsumers = new ArrayList<>();
    //底盘 查询系统信息
    private List<IDeviceModelConsumer> actionQueryInfoSystemModelConsumers = new ArrayList<>();
    //底盘 相关开关信息,例:长时间久坐提醒
    private List<IDeviceModelConsumer> actionQuerySwitchInfoModelConsumers = new ArrayList<>();
    //底盘 起身动作训练
    private List<IDeviceModelConsumer> actionSquatTrainModelConsumers = new ArrayList<>();
    //底盘 起身训练计数
    private List<IDeviceModelConsumer> actionSquatTrainCountModelConsumers = new ArrayList<>();
    //底盘 外设开关配置
    private List<IDeviceModelConsumer> actionDeviceOptionalAccessoriesSettingModelConsumers = new ArrayList<>();
    //底盘 查询外设安装信息
    private List<IDeviceModelConsumer> actionQueryDeviceOptionalAccessoriesModelConsumers = new ArrayList<>();
    //底盘 查询sim卡imei
    private List<IDeviceModelConsumer> actionQuerySIMIMEIModelConsumers = new ArrayList<>();
    //底盘 换辅减速档位
    private List<IDeviceModelConsumer> mActionCtrlMpuProtectGearModelConsumers = new ArrayList<>();
    //底盘 查询音频信息
    private List<IDeviceModelConsumer> actionQueryStateAudioModelConsumers = new ArrayList<>();
    //底盘被动模式信息
    private List<IDeviceModelConsumer> actionQueryStateStandbyModelConsumers = new ArrayList<>();
    //底盘电池满电容量
    private List<IDeviceModelConsumer> actionQueryStateBatteryCapacityModelConsumers = new ArrayList<>();
    //底盘语言信息
    private List<IDeviceModelConsumer> actionQueryStateLanguageModelConsumers = new ArrayList<>();
    // 底盘外挂flash擦除回复
    private List<IDeviceModelConsumer> actionEraseExternalFlashModelConsumers = new ArrayList<>();
    // 底盘传感器传输开关
    private List<IDeviceModelConsumer> actionSwitchSensorDataTransferModelConsumers = new ArrayList<>();
    // 脚压传感器采样率
    private List<IDeviceModelConsumer> actionQueryFootPressureSensorDataModelConsumers = new ArrayList<>();
    // 摆臂传感器采样率
    private List<IDeviceModelConsumer> actionQuerySwingArmSensorDataModelConsumers = new ArrayList<>();
    // 查询设备的脚踏模式状态
    private List<IDeviceModelConsumer> actionQueryFootPedalModelConsumers = new ArrayList<>();
    //轮椅错误码
    private List<IDeviceModelConsumer> mActionQueryErrorCodeWheelChairModelConsumers = new ArrayList<>();
    //控制，锁操作
    private List<IDeviceModelConsumer> mActionCtrlBleLockModelConsumers = new ArrayList<>();
    // 底盘自动折叠
    private List<IDeviceModelConsumer> mActionCtrlAutoFoldMotorModelConsumers = new ArrayList<>();
    //查询长时间静坐提醒功能开关（无线遥控）
    private List<IDeviceModelConsumer> mActionQueryLongTimeSitModelConsumers = new ArrayList<>();
    //控制长时间静坐提醒功能开关（无线遥控）
    private List<IDeviceModelConsumer> mActionCtrlLongTimeSitModelConsumers = new ArrayList<>();

    /**
     * 绑定故障上报
     * @param consumer consumer
     */
    public void bindActionReportFaultConsumer(IDeviceModelConsumer consumer) {
       // The contains check makes binding idempotent: binding the same consumer twice leaves one
       // entry, so it is held once in this list. The check uses equals, so a consumer whose equals
       // matches one already bound is dropped as a duplicate. A null consumer is accepted by
       // ArrayList the first time, and a second null is skipped by the same check.
       if (!actionReportFaultConsumers.contains(consumer)) {
           // ArrayList keeps insertion order, so this list holds consumers in the order they were
           // first bound. A later duplicate bind does not move the existing entry.
           actionReportFaultConsumers.add(consumer);
       }
    }

    /**
     * can485联网上报
     *
     */
    public void bindCan485NetNormalModelConsumer(IDeviceModelConsumer consumer) {
       if (!can485NetNormalModelConsumers.contains(consumer)) {
           can485NetNormalModelConsumers.add(consumer);
       }
    }
    /**
     * can485断网上报
     *
     */
    public void bindCan485NetLostModelConsumer(IDeviceModelConsumer consumer) {
       if (!can485NetLostModelConsumers.contains(consumer)) {
           can485NetLostModelConsumers.add(consumer);
       }
    }


    /**
     * 高低压断开上报
     * @param consumer consumer
     */
    public void bindDianBoModelConsumer(IDeviceModelConsumer consumer) {
       if (!dianBoModelConsumers.contains(consumer)) {
           dianBoModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘can联网上报
     *
     */
    public void bindCanGsmNormalModelConsumer(IDeviceModelConsumer consumer) {
       // This Gsm method and the Flash, Drive and Xk methods below share the same Javadoc, but
       // each writes its own list. Binding to one of them does not put the consumer in the others.
       if (!canGsmNormalModelConsumers.contains(consumer)) {
           canGsmNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanGsmLostModelConsumer(IDeviceModelConsumer consumer) {
       // The lost list is separate from the normal list above, so a consumer that needs both
       // connect and disconnect events must be bound with both methods.
       if (!canGsmLostModelConsumers.contains(consumer)) {
           canGsmLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanFlashNormalModelConsumer(IDeviceModelConsumer consumer) {
       if (!canFlashNormalModelConsumers.contains(consumer)) {
           canFlashNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanFlashLostModelConsumer(IDeviceModelConsumer consumer) {
       if (!canFlashLostModelConsumers.contains(consumer)) {
           canFlashLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanDriveNormalModelConsumer(IDeviceModelConsumer consumer) {
       if (!canDriveNormalModelConsumers.contains(consumer)) {
           canDriveNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanDriveLostModelConsumer(IDeviceModelConsumer consumer) {
       if (!canDriveLostModelConsumers.contains(consumer)) {
           canDriveLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanXkNormalModelConsumer(IDeviceModelConsumer consumer) {
       if (!canXkNormalModelConsumers.contains(consumer)) {
           canXkNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanXkLostModelConsumer(IDeviceModelConsumer consumer) {
       if (!canXkLostModelConsumers.contains(consumer)) {
           canXkLostModelConsumers.add(consumer);
       }
    }


    /**
     * 底盘启动助力底压上报
     *
     */
    public void bindDiYaModelConsumer(IDeviceModelConsumer consumer) {
       // Entering low pressure and exiting it are kept in two lists. Binding here does not
       // register the consumer in exitDiYaModelConsumers.
       if (!diYaModelConsumers.contains(consumer)) {
           diYaModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘退出底压上报
     *
     */
    public void bindExitDiYaModelConsumer(IDeviceModelConsumer consumer) {
       if (!exitDiYaModelConsumers.contains(consumer)) {
           exitDiYaModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘退出锁定上报
     *
     */
    public void bindExitSuoDingModelConsumer(IDeviceModelConsumer consumer) {
       // The exit-lock list is separate from mActionCtrlBleLockModelConsumers, which
       // bindActionCtrlBleLockModelConsumer fills.
       if (!exitSuoDingModelConsumers.contains(consumer)) {
           exitSuoDingModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘已经被控
     */
    public void bindDepriveCtrlModelConsumer(IDeviceModelConsumer consumer) {
       if (!depriveCtrlModelConsumers.contains(consumer)) {
           depriveCtrlModelConsumers.add(consumer);
       }
    }

    /**
     * 电推杆校准上报监听
    */
    public void bindCalibElectricActuatorModelConsumer(IDeviceModelConsumer consumer) {
       if (!calibElectricActuatorModelConsumers.contains(consumer)) {
           calibElectricActuatorModelConsumers.add(consumer);
       }
    }

    /**
     * 电池信息上报监听
     */
    public void bindBatteryInfoModelConsumer(IDeviceModelConsumer consumer) {
       if (!batteryInfoModelConsumers.contains(consumer)) {
           batteryInfoModelConsumers.add(consumer);
       }
    }

    /**
     * 离线报警
     */
    public void bindBleLowpowerModelConsumer(IDeviceModelConsumer consumer) {
       // This fills bleLowpowerModelConsumers, which the field comment marks as the offline alarm
       // list. It is a different list from the one bindExitBleLowpowerModelConsumer fills.
       if (!bleLowpowerModelConsumers.contains(consumer)) {
           bleLowpowerModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘联网上报监听
     */
    public void bindBatteryCanNormalModelConsumer(IDeviceModelConsumer consumer) {
       // The batteryCan lists hold the chassis CAN handshake and disconnect consumers named in the
       // field comments. They are distinct from the can485 and other CAN-related lists bound
       // above.
       if (!batteryCanNormalModelConsumers.contains(consumer)) {
           batteryCanNormalModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘断网上报监听
     */
    public void bindBatteryCanDisconnModelConsumer(IDeviceModelConsumer consumer) {
       if (!batteryCanDisconnModelConsumers.contains(consumer)) {
           batteryCanDisconnModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机控制上报监听
     */
    public void bindActionCtrlMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionCtrlMotorModelConsumers.contains(consumer)) {
           actionCtrlMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机设置参数上报监听
     */
    public void bindActionSetParamMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSetParamMotorModelConsumers.contains(consumer)) {
           actionSetParamMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机查询参数上报监听
     */
    public void bindActionQueryParamMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryParamMotorModelConsumers.contains(consumer)) {
           actionQueryParamMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机查询信息上报监听
     */
    public void bindActionQueryInfoMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoMotorModelConsumers.contains(consumer)) {
           actionQueryInfoMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机控制上报监听
     */
    public void bindActionCtrlHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionCtrlHubMotorModelConsumers.contains(consumer)) {
           actionCtrlHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机速度模式控制上报监听
     */
    public void bindActionSpeedModeHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSpeedModeHubMotorModelConsumers.contains(consumer)) {
           actionSpeedModeHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机解锁上报监听
     */
    public void bindActionUnlockHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionUnlockHubMotorModelConsumers.contains(consumer)) {
           actionUnlockHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机设置参数上报监听
     */
    public void bindActionSetParamHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSetParamHubMotorModelConsumers.contains(consumer)) {
           actionSetParamHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机查询参数上报监听
     */
    public void bindActionQueryParamHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryParamHubMotorModelConsumers.contains(consumer)) {
           actionQueryParamHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机查询信息上报监听
     */
    public void bindActionQueryInfoHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoHubMotorModelConsumers.contains(consumer)) {
           actionQueryInfoHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘led开关上报监听
     */
    public void bindActionSwitchLEDModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSwitchLEDModelConsumers.contains(consumer)) {
           actionSwitchLEDModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘巡航开关监听
     */
    public void bindActionSwitchCruiseModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSwitchCruiseModelConsumers.contains(consumer)) {
           actionSwitchCruiseModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘led查询上报监听
     */
    public void bindActionQueryStateLEDModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateLEDModelConsumers.contains(consumer)) {
           actionQueryStateLEDModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询当前使用电池信息上报监听
     */
    public void bindActionQueryInfoBatteryModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoBatteryModelConsumers.contains(consumer)) {
           actionQueryInfoBatteryModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 选择电池上报监听
     */
    public void bindActionSelectBatteryModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSelectBatteryModelConsumers.contains(consumer)) {
           actionSelectBatteryModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询mpu信息上报监听
     */
    public void bindActionQueryInfoMPUModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoMPUModelConsumers.contains(consumer)) {
           actionQueryInfoMPUModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询系统信息上报监听
     */
    public void bindActionQueryInfoDeviceModelConsumer(IDeviceModelConsumer consumer) {
       // The method name says Device, but the consumer goes into
       // actionQueryInfoSystemModelConsumers, the list for chassis system information queries.
       if (!actionQueryInfoSystemModelConsumers.contains(consumer)) {
           actionQueryInfoSystemModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 相关开关信息上报监听
     */
    public void bindActionQuerySwitchInfoModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQuerySwitchInfoModelConsumers.contains(consumer)) {
           actionQuerySwitchInfoModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 起身动作训练上报监听
     */
    public void bindActionSquatTrainModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSquatTrainModelConsumers.contains(consumer)) {
           actionSquatTrainModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 起身训练计数上报监听
     */
    public void bindActoinSquatTrainCountModelConsumer(IDeviceModelConsumer consumer) {
       // This method is named bindActoinSquatTrainCountModelConsumer, and callers must use it
       // under that name. It fills actionSquatTrainCountModelConsumers, which is separate from the
       // squat-train action list bound just above.
       if (!actionSquatTrainCountModelConsumers.contains(consumer)) {
           actionSquatTrainCountModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 外设开关配置上报监听
     */
    public void bindActionDeviceOptionalAccessoriesSettingModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionDeviceOptionalAccessoriesSettingModelConsumers.contains(consumer)) {
           actionDeviceOptionalAccessoriesSettingModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询外设安装信息上报监听
     */
    public void bindActionQueryDeviceOptionalAccessoriesModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryDeviceOptionalAccessoriesModelConsumers.contains(consumer)) {
           actionQueryDeviceOptionalAccessoriesModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询sim卡ICCID信息上报监听
     */
    public void bindActionQuerySimICCIDModelConsumer(IDeviceModelConsumer consumer) {
       // The method name says ICCID, but the consumer is stored in
       // actionQuerySIMIMEIModelConsumers. Anything that reads that list will reach consumers
       // bound here.
       if (!actionQuerySIMIMEIModelConsumers.contains(consumer)) {
           actionQuerySIMIMEIModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 换辅减速档位上报监听
     */
    public void bindActionCtrlMpuProtectGearModelConsumer(IDeviceModelConsumer consumer) {
       // The field is prefixed with m, unlike most lists in this class. The value is kept in the
       // list for the auxiliary deceleration gear switch.
       if (!mActionCtrlMpuProtectGearModelConsumers.contains(consumer)) {
           mActionCtrlMpuProtectGearModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询音频信息上报监听
     */
    public void bindActionQueryStateAudioModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateAudioModelConsumers.contains(consumer)) {
           actionQueryStateAudioModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 被动模式信息上报监听
     */
    public void bindActionQueryStateStandbyModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateStandbyModelConsumers.contains(consumer)) {
           actionQueryStateStandbyModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 电池满电容量上报监听
     */
    public void bindActionQueryStateBatteryCapacityModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateBatteryCapacityModelConsumers.contains(consumer)) {
           actionQueryStateBatteryCapacityModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 语言信息上报监听
     */
    public void bindActionQueryStateLanguageModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateLanguageModelConsumers.contains(consumer)) {
           actionQueryStateLanguageModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 外挂flash擦除回复消息上报监听
     */
    public void bindActionEraseExternalFlashModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionEraseExternalFlashModelConsumers.contains(consumer)) {
           actionEraseExternalFlashModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 传感器传输开关上报监听
     */
    public void bindActionSwitchSensorDataTransferModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSwitchSensorDataTransferModelConsumers.contains(consumer)) {
           actionSwitchSensorDataTransferModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 脚压传感器采样率上报监听
     */
    public void bindActionQueryFootPressureSensorDataModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryFootPressureSensorDataModelConsumers.contains(consumer)) {
           actionQueryFootPressureSensorDataModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 摆臂传感器采样率上报监听
     */
    public void bindActionQuerySwingArmSensorDataModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQuerySwingArmSensorDataModelConsumers.contains(consumer)) {
           actionQuerySwingArmSensorDataModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询设备的脚踏模式状态
     */
    public void bindActionQueryFootPedalModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryFootPedalModelConsumers.contains(consumer)) {
           actionQueryFootPedalModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮椅错误代码上报
     *
     */
    public void bindActionQueryErrorCodeWheelChairModelConsumer(IDeviceModelConsumer consumer) {
       // Wheelchair error code consumers go into mActionQueryErrorCodeWheelChairModelConsumers.
       // This list is separate from actionReportFaultConsumers, which
       // bindActionReportFaultConsumer fills.
       if (!mActionQueryErrorCodeWheelChairModelConsumers.contains(consumer)) {
           mActionQueryErrorCodeWheelChairModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘锁定操作上报
     *
     */
    public void bindActionCtrlBleLockModelConsumer(IDeviceModelConsumer consumer) {
       if (!mActionCtrlBleLockModelConsumers.contains(consumer)) {
           mActionCtrlBleLockModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘折叠电机反馈
     */
    public void bindActionCtrlAutoFoldMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!mActionCtrlAutoFoldMotorModelConsumers.contains(consumer)) {
           mActionCtrlAutoFoldMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询长时间静坐提醒功能开关（无线遥控）
     */
    public void bindActionQueryLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
       // Querying and controlling the long-sitting reminder switch are kept in two lists. A
       // consumer that needs both must be bound with this method and with
       // bindActionCtrlLongTimeSitModelConsumer.
       if (!mActionQueryLongTimeSitModelConsumers.contains(consumer)) {
           mActionQueryLongTimeSitModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 控制长时间静坐提醒功能开关（无线遥控）
     */
    public void bindActionCtrlLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
       if (!mActionCtrlLongTimeSitModelConsumers.contains(consumer)) {
           mActionCtrlLongTimeSitModelConsumers.add(consumer);
       }
    }


    /**
     * 绑定退出蓝牙低功耗上报；
     * @param cosumer consumer
     */
    public void bindExitBleLowpowerModelConsumer(IDeviceModelConsumer cosumer) {
       // Exiting BLE low power has its own list, apart from bleLowpowerModelConsumers. Binding
       // here does not subscribe the consumer to the offline alarm.
       if (!exitBleLowpowerModelConsumers.contains(cosumer)) {
           exitBleLowpowerModelConsumers.add(cosumer);
       }
    }

    /**
     * 绑定退出推行上报；
     * @param cosumer cosumer
     */
    public void bindExitTuiXingModelConsumer(IDeviceModelConsumer cosumer) {
       if (!exitTuiXingModelConsumers.contains(cosumer)) {
           exitTuiXingModelConsumers.add(cosumer);
       }
    }

    /**
     * 绑定sos退出；
     * @param cosumer cosumer
     */
    public void bindCancelSosModelConsumer(IDeviceModelConsumer cosumer) {
       if (!cancelSosModelConsumers.contains(cosumer)) {
           cancelSosModelConsumers.add(cosumer);
       }
    }
    /**
     * 绑定电推杆检测
     */
    public void bindCheckElectricActuatorModelConsumer(IDeviceModelConsumer consumer) {
        // This fills checkElectricActuatorModelConsumers. It is separate from
        // calibElectricActuatorModelConsumers, which bindCalibElectricActuatorModelConsumer fills.
        if (!checkElectricActuatorModelConsumers.contains(consumer)) {
            checkElectricActuatorModelConsumers.add(consumer);
        }
     }
    /**
     * 底盘删除连接；
     * @param cosumer cosumer
     */
    public void bindDeleteConnectionModelConsumer(IDeviceModelConsumer cosumer) {
       if (!deleteConnectionModelConsumers.contains(cosumer)) {
           deleteConnectionModelConsumers.add(cosumer);
       }
    }
    /**
     * 底盘请求控车；
     * @param cosumer cosumer
     */
    public void bindCtrlRequestCtrlModelConsumer(IDeviceModelConsumer cosumer) {
       // Request-control and release-control are two lists. A consumer tracking who controls the
       // chassis must be bound with both this method and bindCtrlReleaseCtrlModelConsumer.
       if (!ctrlRequestCtrlModelConsumers.contains(cosumer)) {
           ctrlRequestCtrlModelConsumers.add(cosumer);
       }
    }
    /**
     * 底盘释放控车；
     * @param cosumer cosumer
     */
    public void bindCtrlReleaseCtrlModelConsumer(IDeviceModelConsumer cosumer) {
       if (!ctrlReleaseCtrlModelConsumers.contains(cosumer)) {
           ctrlReleaseCtrlModelConsumers.add(cosumer);
       }
    }
}
