package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one consumer list per device event kind, and one unbind method per list. Each method
 * detaches a consumer from its own list only. A consumer bound to several kinds stays in every
 * other list until each matching unbind is called, and nothing here clears all lists at once. The
 * exit... and feedback... lists used further down are not declared in this class, so they come
 * from DefaultDeviceModelProvider or one of its ancestors.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {
    /**
     * Every list starts as an empty ArrayList and this class never reassigns one. Unbinding from a
     * list nobody has bound to simply fails the contains test and returns, so no null check on the
     * list is needed. None of these lists is synchronized and no unbind method takes a lock.
     * Binding, unbinding and any walk over the same list have to stay on one thread or share a
     * lock held by the callers.
     */
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> calibElectricActuatorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> bleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitBleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> can485NetLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> can485NetNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canGsmLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canGsmNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canFlashLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canFlashNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canDriveLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canDriveNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canXkLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canXkNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> depriveCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanDisconnModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> diYaModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> dianBoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> checkElectricActuatorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> deleteConnectionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> ctrlRequestCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> ctrlReleaseCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSetParamMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryParamMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSpeedModeHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionUnlockHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSetParamHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryParamHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchCruiseModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSelectBatteryModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMPUModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwitchInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainCountModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySIMIMEIModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateAudioModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateStandbyModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateBatteryCapacityModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLanguageModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchSensorDataTransferModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwingArmSensorDataModelConsumers = new ArrayList<>();
    /**
     * This is the only list with the m prefix. It is the one
     * unbindActionQueryLongTimeSitModelConsumer removes from.
     */
    private List<IDeviceModelConsumer> mActionQueryLongTimeSitModelConsumers = new ArrayList<>();

    /**
     * All unbind methods below follow this shape. contains and remove both match by equals(), so
     * an object that is equal to a bound consumer but not the same instance is removed as well.
     * List.remove(Object) drops only the first match. If the same consumer was added twice, one
     * call leaves the second copy in the list, and a second call is needed to clear it. A null
     * argument removes a null entry if the list holds one and otherwise does nothing, since
     * ArrayList accepts null in both calls.
     */
    public void unbindExitTuiXingModelConsumer(IDeviceModelConsumer iRespTuiXingModelConsumer) {
        // The guard does not change the result, because remove on an absent consumer also leaves
        // the list as it was. Removing shifts later entries down, so the remaining consumers keep
        // their relative order.
        if (exitTuiXingModelConsumers.contains(iRespTuiXingModelConsumer)) {
            exitTuiXingModelConsumers.remove(iRespTuiXingModelConsumer);
        }
    }

    public void unbindFeedbackSetLightColorFailureModelConsumer(IDeviceModelConsumer iFeedbackSetLightColorFailureModelConsumer) {
        if (feedbackSetLightColorFailureModelConsumers.contains(iFeedbackSetLightColorFailureModelConsumer)) {
            feedbackSetLightColorFailureModelConsumers.remove(iFeedbackSetLightColorFailureModelConsumer);
        }
    }

    public void unbindFeedbackQueryParamsModelConsumer(IDeviceModelConsumer iFeedbackQueryParamsModelConsumer) {
        if (feedbackQueryParamsModelConsumers.contains(iFeedbackQueryParamsModelConsumer)) {
            feedbackQueryParamsModelConsumers.remove(iFeedbackQueryParamsModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressWaitingModelConsumer(IDeviceModelConsumer iCalibPressWaitingModelConsumer) {
        if (feedbackCalibPressWaitingModelConsumers.contains(iCalibPressWaitingModelConsumer)) {
            feedbackCalibPressWaitingModelConsumers.remove(iCalibPressWaitingModelConsumer);
        }
    }

    public void unbindFeedbackQueryProAndStandModelConsumer(IDeviceModelConsumer iDeviceModelConsumer) {
        if (feedbackQueryProAndStandModelConsumers.contains(iDeviceModelConsumer)) {
            feedbackQueryProAndStandModelConsumers.remove(iDeviceModelConsumer);
        }
    }

    public void unbindFeedbackQueryHardwareVercodeModelConsumer(IDeviceModelConsumer iFeedbackQueryHardwareVercodeModelConsumer) {
        if (feedbackQueryHardwareVercodeModelConsumers.contains(iFeedbackQueryHardwareVercodeModelConsumer)) {
            feedbackQueryHardwareVercodeModelConsumers.remove(iFeedbackQueryHardwareVercodeModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorFailureModelConsumer(IDeviceModelConsumer iCalibMotorFailureModelConsumer) {
        if (feedbackCalibMotorFailureModelConsumers.contains(iCalibMotorFailureModelConsumer)) {
            feedbackCalibMotorFailureModelConsumers.remove(iCalibMotorFailureModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorWaitingModelConsumer(IDeviceModelConsumer iCalibMotorWaitingModelConsumer) {
        if (feedbackCalibMotorWaitingModelConsumers.contains(iCalibMotorWaitingModelConsumer)) {
            feedbackCalibMotorWaitingModelConsumers.remove(iCalibMotorWaitingModelConsumer);
        }
    }

    public void unbindFeedbackQueryFlashModelConsumer(IDeviceModelConsumer iFeedbackQueryFlashModelConsumer) {
        if (feedbackQueryFlashModelConsumers.contains(iFeedbackQueryFlashModelConsumer)) {
            feedbackQueryFlashModelConsumers.remove(iFeedbackQueryFlashModelConsumer);
        }
    }

    /**
     * Removes only from exitDiYaModelConsumers. A consumer bound to diYaModelConsumers has to be
     * unbound separately through unbindDiYaModelConsumer.
     */
    public void unbindExitDiYaModelConsumer(IDeviceModelConsumer iExitDiYaModelConsumer) {
        if (exitDiYaModelConsumers.contains(iExitDiYaModelConsumer)) {
            exitDiYaModelConsumers.remove(iExitDiYaModelConsumer);
        }

    }

    public void unbindFeedbackRequestSuccessModelConsumer(IDeviceModelConsumer iFeedbackRequestSuccessModelConsumer) {
        if (feedbackRequestSuccessModelConsumers.contains(iFeedbackRequestSuccessModelConsumer)) {
            feedbackRequestSuccessModelConsumers.remove(iFeedbackRequestSuccessModelConsumer);
        }
    }

    public void unbindFeedbackSetLightColorSuccessModelConsumer(IDeviceModelConsumer iRespSetLightModelConsumer) {
        if (feedbackSetLightColorSuccessModelConsumers.contains(iRespSetLightModelConsumer)) {
            feedbackSetLightColorSuccessModelConsumers.remove(iRespSetLightModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressFailureModelConsumer(IDeviceModelConsumer iCalibPressFailureModelConsumer) {
        if (feedbackCalibPressFailureModelConsumers.contains(iCalibPressFailureModelConsumer)) {
            feedbackCalibPressFailureModelConsumers.remove(iCalibPressFailureModelConsumer);
        }
    }

    public void unbindFeedbackQueryAlarmParamsModelConsumer(IDeviceModelConsumer iFeedbackQueryAlarmParamsModelConsumer) {
        if (feedbackQueryAlarmParamsModelConsumers.contains(iFeedbackQueryAlarmParamsModelConsumer)) {
            feedbackQueryAlarmParamsModelConsumers.remove(iFeedbackQueryAlarmParamsModelConsumer);
        }
    }

    public void unbindExitSuoDingModelConsumer(IDeviceModelConsumer iExitSuoDingModelConsumer) {
        if (exitSuoDingModelConsumers.contains(iExitSuoDingModelConsumer)) {
            exitSuoDingModelConsumers.remove(iExitSuoDingModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorSuccessModelConsumer(IDeviceModelConsumer iCalibMotorSuccessModelConsumer) {
        if (feedbackCalibMotorSuccessModelConsumers.contains(iCalibMotorSuccessModelConsumer)) {
            feedbackCalibMotorSuccessModelConsumers.remove(iCalibMotorSuccessModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressSuccessModelConsumer(IDeviceModelConsumer iCalibPressSuccessModelConsumer) {
        if (feedbackCalibPressSuccessModelConsumers.contains(iCalibPressSuccessModelConsumer)) {
            feedbackCalibPressSuccessModelConsumers.remove(iCalibPressSuccessModelConsumer);
        }
    }

    public void unbindExitXianSuModelConsumer(IDeviceModelConsumer iExitXianSuModelConsumer) {
        if (exitXianSuModelConsumers.contains(iExitXianSuModelConsumer)) {
            exitXianSuModelConsumers.remove(iExitXianSuModelConsumer);
        }
    }

    public void unbindCalibElectricActuatorModelConsumer(IDeviceModelConsumer iCalibElectricActuatorModelConsumer) {
        if (calibElectricActuatorModelConsumers.contains(iCalibElectricActuatorModelConsumer)) {
            calibElectricActuatorModelConsumers.remove(iCalibElectricActuatorModelConsumer);
        }
    }

    public void unbindBatteryInfoModelConsumer(IDeviceModelConsumer iBatteryInfoModelConsumer) {
        if (batteryInfoModelConsumers.contains(iBatteryInfoModelConsumer)) {
            batteryInfoModelConsumers.remove(iBatteryInfoModelConsumer);
        }
    }

    /**
     * actionReportFaultConsumers is the one list here without Model in its name. This is the only
     * method in the class that removes from it.
     */
    public void unbindActionReportFaultConsumer(IDeviceModelConsumer iRespFaultInfoModelConsumer) {
        if (actionReportFaultConsumers.contains(iRespFaultInfoModelConsumer)) {
            actionReportFaultConsumers.remove(iRespFaultInfoModelConsumer);
        }
    }

    /**
     * The entry and exit lists for the BLE low-power state are separate. A consumer listening for
     * both needs this call and unbindExitBleLowpowerModelConsumer.
     */
    public void unbindBleLowpowerModelConsumer(IDeviceModelConsumer iBleLowpowerModelConsumer) {
        if (bleLowpowerModelConsumers.contains(iBleLowpowerModelConsumer)) {
            bleLowpowerModelConsumers.remove(iBleLowpowerModelConsumer);
        }
    }

    public void unbindExitBleLowpowerModelConsumer(IDeviceModelConsumer iExitBleLowpowerModelConsumer) {
        if (exitBleLowpowerModelConsumers.contains(iExitBleLowpowerModelConsumer)) {
            exitBleLowpowerModelConsumers.remove(iExitBleLowpowerModelConsumer);
        }
    }

    /**
     * Each bus state below comes as a Lost list and a Normal list: 485 net, Gsm, Flash, Drive and
     * Xk. Unbinding from one side leaves the consumer in the other.
     */
    public void unbindCan485NetLostModelConsumer(IDeviceModelConsumer iCan485NetLostModelConsumer) {
        if (can485NetLostModelConsumers.contains(iCan485NetLostModelConsumer)) {
            can485NetLostModelConsumers.remove(iCan485NetLostModelConsumer);
        }
    }

    public void unbindCan485NetNormalModelConsumer(IDeviceModelConsumer iCan485NetNormalModelConsumer) {
        if (can485NetNormalModelConsumers.contains(iCan485NetNormalModelConsumer)) {
            can485NetNormalModelConsumers.remove(iCan485NetNormalModelConsumer);
        }
    }

    public void unbindCanGsmLostModelConsumer(IDeviceModelConsumer iCanGsmLostModelConsumer) {
        if (canGsmLostModelConsumers.contains(iCanGsmLostModelConsumer)) {
            canGsmLostModelConsumers.remove(iCanGsmLostModelConsumer);
        }
    }

    public void unbindCanGsmNormalModelConsumer(IDeviceModelConsumer iCanGsmNormalModelConsumer) {
        if (canGsmNormalModelConsumers.contains(iCanGsmNormalModelConsumer)) {
            canGsmNormalModelConsumers.remove(iCanGsmNormalModelConsumer);
        }
    }

    public void unbindCanFlashLostModelConsumer(IDeviceModelConsumer iCanFlashLostModelConsumer) {
        if (canFlashLostModelConsumers.contains(iCanFlashLostModelConsumer)) {
            canFlashLostModelConsumers.remove(iCanFlashLostModelConsumer);
        }
    }

    public void unbindCanFlashNormalModelConsumer(IDeviceModelConsumer iCanFlashNormalModelConsumer) {
        if (canFlashNormalModelConsumers.contains(iCanFlashNormalModelConsumer)) {
            canFlashNormalModelConsumers.remove(iCanFlashNormalModelConsumer);
        }
    }

    public void unbindCanDriveLostModelConsumer(IDeviceModelConsumer iCanDriveLostModelConsumer) {
        if (canDriveLostModelConsumers.contains(iCanDriveLostModelConsumer)) {
            canDriveLostModelConsumers.remove(iCanDriveLostModelConsumer);
        }
    }

    public void unbindCanDriveNormalModelConsumer(IDeviceModelConsumer iCanDriveNormalModelConsumer) {
        if (canDriveNormalModelConsumers.contains(iCanDriveNormalModelConsumer)) {
            canDriveNormalModelConsumers.remove(iCanDriveNormalModelConsumer);

        }
    }

    public void unbindCanXkLostModelConsumer(IDeviceModelConsumer iCanXkLostModelConsumer) {
        if (canXkLostModelConsumers.contains(iCanXkLostModelConsumer)) {
            canXkLostModelConsumers.remove(iCanXkLostModelConsumer);
        }
    }

    public void unbindCanXkNormalModelConsumer(IDeviceModelConsumer iCanXkNormalModelConsumer) {
        if (canXkNormalModelConsumers.contains(iCanXkNormalModelConsumer)) {
            canXkNormalModelConsumers.remove(iCanXkNormalModelConsumer);
        }
    }

    /**
     * The parameter name differs from the list, but only depriveCtrlModelConsumers is touched.
     */
    public void unbindDepriveCtrlModelConsumer(IDeviceModelConsumer iLostCtrlModelConsumer) {
        if (depriveCtrlModelConsumers.contains(iLostCtrlModelConsumer)) {
            depriveCtrlModelConsumers.remove(iLostCtrlModelConsumer);
        }
    }

    /**
     * Battery CAN status likewise uses two lists, Normal and Disconn. This method clears only the
     * Normal side.
     */
    public void unbindBatteryCanNormalModelConsumer(IDeviceModelConsumer iBatteryCanNormalModelConsumer) {
        if (batteryCanNormalModelConsumers.contains(iBatteryCanNormalModelConsumer)) {
            batteryCanNormalModelConsumers.remove(iBatteryCanNormalModelConsumer);
        }
    }

    public void unbindBatteryCanDisconnModelConsumer(IDeviceModelConsumer iBatteryCanDisconModelConsumer) {
        if (batteryCanDisconnModelConsumers.contains(iBatteryCanDisconModelConsumer)) {
            batteryCanDisconnModelConsumers.remove(iBatteryCanDisconModelConsumer);
        }
    }

    public void unbindDiYaModelConsumer(IDeviceModelConsumer iWorkDiYaModelConsumer) {
        if (diYaModelConsumers.contains(iWorkDiYaModelConsumer)) {
            diYaModelConsumers.remove(iWorkDiYaModelConsumer);
        }
    }

    public void unbindDianBoModelConsumer(IDeviceModelConsumer iWorkDianBoModelConsumer) {
        if (dianBoModelConsumers.contains(iWorkDianBoModelConsumer)) {
            dianBoModelConsumers.remove(iWorkDianBoModelConsumer);
        }
    }


    public void unbindCheckElectricActuatorModelConsumer(IDeviceModelConsumer iCheckElectricActuatorModelConsumer) {
        if (checkElectricActuatorModelConsumers.contains(iCheckElectricActuatorModelConsumer)) {
            checkElectricActuatorModelConsumers.remove(iCheckElectricActuatorModelConsumer);
        }
    }

    /**
     * Removes from deleteConnectionModelConsumers, whatever the parameter is called.
     */
    public void unbindDeleteConnectionModelConsumer(IDeviceModelConsumer iBondMsgRespModelConsumer) {
        if (deleteConnectionModelConsumers.contains(iBondMsgRespModelConsumer)) {
            deleteConnectionModelConsumers.remove(iBondMsgRespModelConsumer);
        }
    }


    /**
     * Request and release of control are held in two lists. A consumer of both needs both unbind
     * calls.
     */
    public void unbindCtrlRequestCtrlModelConsumer(IDeviceModelConsumer iCtrlRequestCtrlModelConsumer) {
        if (ctrlRequestCtrlModelConsumers.contains(iCtrlRequestCtrlModelConsumer)) {
            ctrlRequestCtrlModelConsumers.remove(iCtrlRequestCtrlModelConsumer);
        }
    }

    public void unbindCtrlReleaseCtrlModelConsumer(IDeviceModelConsumer iCtrlReleaseCtrlModelConsumer) {
        if (ctrlReleaseCtrlModelConsumers.contains(iCtrlReleaseCtrlModelConsumer)) {
            ctrlReleaseCtrlModelConsumers.remove(iCtrlReleaseCtrlModelConsumer);
        }
    }

    public void unbindActionSetParamMotorModelConsumer(IDeviceModelConsumer iActionSetParamMotorModelConsumer) {
        if (actionSetParamMotorModelConsumers.contains(iActionSetParamMotorModelConsumer)) {
            actionSetParamMotorModelConsumers.remove(iActionSetParamMotorModelConsumer);
        }
    }

    public void unbindActionQueryParamMotorModelConsumer(IDeviceModelConsumer iActionQueryParamMotorModelConsumer) {
        if (actionQueryParamMotorModelConsumers.contains(iActionQueryParamMotorModelConsumer)) {
            actionQueryParamMotorModelConsumers.remove(iActionQueryParamMotorModelConsumer);
        }
    }

    public void unbindActionQueryInfoMotorModelConsumer(IDeviceModelConsumer iActionQueryInfoMotorModelConsumer) {
        if (actionQueryInfoMotorModelConsumers.contains(iActionQueryInfoMotorModelConsumer)) {
            actionQueryInfoMotorModelConsumers.remove(iActionQueryInfoMotorModelConsumer);
        }
    }

    public void unbindActionSpeedModeHubMotorModelConsumer(IDeviceModelConsumer iActionSpeedModeHubMotorModelConsumer) {
        if (actionSpeedModeHubMotorModelConsumers.contains(iActionSpeedModeHubMotorModelConsumer)) {
            actionSpeedModeHubMotorModelConsumers.remove(iActionSpeedModeHubMotorModelConsumer);
        }
    }

    public void unbindActionUnlockHubMotorModelConsumer(IDeviceModelConsumer iActionUnlockHubMotorModelConsumer) {
        if (actionUnlockHubMotorModelConsumers.contains(iActionUnlockHubMotorModelConsumer)) {
            actionUnlockHubMotorModelConsumers.remove(iActionUnlockHubMotorModelConsumer);
        }
    }

    /**
     * The parameter carries a Ctrl prefix, but the list cleared is
     * actionSetParamHubMotorModelConsumers.
     */
    public void unbindActionSetParamHubMotorModelConsumer(IDeviceModelConsumer iCtrlSetParamHubMotorModelConsumer) {
        if (actionSetParamHubMotorModelConsumers.contains(iCtrlSetParamHubMotorModelConsumer)) {
            actionSetParamHubMotorModelConsumers.remove(iCtrlSetParamHubMotorModelConsumer);
        }
    }


    /**
     * The parameter carries a Ctrl prefix, but the list cleared is
     * actionQueryParamHubMotorModelConsumers.
     */
    public void unbindActionQueryParamHubMotorModelConsumer(IDeviceModelConsumer iCtrlQueryParamHubMotorModelConsumer) {
        if (actionQueryParamHubMotorModelConsumers.contains(iCtrlQueryParamHubMotorModelConsumer)) {
            actionQueryParamHubMotorModelConsumers.remove(iCtrlQueryParamHubMotorModelConsumer);
        }
    }

    public void unbindActionSwitchLEDModelConsumer(IDeviceModelConsumer iActionSwitchLEDModelConsumer) {
        if (actionSwitchLEDModelConsumers.contains(iActionSwitchLEDModelConsumer)) {
            actionSwitchLEDModelConsumers.remove(iActionSwitchLEDModelConsumer);
        }
    }

    public void unbindActionSwitchCruiseModelConsumer(IDeviceModelConsumer iActionSwitchCruiseModelConsumer) {
        if (actionSwitchCruiseModelConsumers.contains(iActionSwitchCruiseModelConsumer)) {
            actionSwitchCruiseModelConsumers.remove(iActionSwitchCruiseModelConsumer);
        }
    }

    public void unbindActionQueryStateLEDModelConsumer(IDeviceModelConsumer iActionQueryStateLEDModelConsumer) {
        if (actionQueryStateLEDModelConsumers.contains(iActionQueryStateLEDModelConsumer)) {
            actionQueryStateLEDModelConsumers.remove(iActionQueryStateLEDModelConsumer);
        }
    }

    public void unbindActionSelectBatteryModelConsumer(IDeviceModelConsumer iActionSelectBatteryModelConsumer) {
        if (actionSelectBatteryModelConsumers.contains(iActionSelectBatteryModelConsumer)) {
            actionSelectBatteryModelConsumers.remove(iActionSelectBatteryModelConsumer);
        }
    }

    public void unbindActionQueryInfoMPUModelConsumer(IDeviceModelConsumer iActionQueryInfoMPUModelConsumer) {
        if (actionQueryInfoMPUModelConsumers.contains(iActionQueryInfoMPUModelConsumer)) {
            actionQueryInfoMPUModelConsumers.remove(iActionQueryInfoMPUModelConsumer);
        }
    }

    public void unbindActionQuerySwitchInfoModelConsumer(IDeviceModelConsumer iActionQuerySwitchInfoModelConsumer) {
        if (actionQuerySwitchInfoModelConsumers.contains(iActionQuerySwitchInfoModelConsumer)) {
            actionQuerySwitchInfoModelConsumers.remove(iActionQuerySwitchInfoModelConsumer);
        }
    }

    public void unbindActionSquatTrainModelConsumer(IDeviceModelConsumer iActionSquatTrainModelConsumer) {
        if (actionSquatTrainModelConsumers.contains(iActionSquatTrainModelConsumer)) {
            actionSquatTrainModelConsumers.remove(iActionSquatTrainModelConsumer);
        }
    }

    /**
     * The method name is spelled Actoin and callers must use it as written. The list cleared is
     * actionSquatTrainCountModelConsumers, separate from actionSquatTrainModelConsumers.
     */
    public void unbindActoinSquatTrainCountModelConsumer(IDeviceModelConsumer iActionSquatTrainCountModelConsumer) {
        if (actionSquatTrainCountModelConsumers.contains(iActionSquatTrainCountModelConsumer)) {
            actionSquatTrainCountModelConsumers.remove(iActionSquatTrainCountModelConsumer);
        }
    }

    /**
     * The name says SimICCID, but the list cleared is actionQuerySIMIMEIModelConsumers. A consumer
     * held in any other list stays bound.
     */
    public void unbindActionQuerySimICCIDModelConsumer(IDeviceModelConsumer iActionQuerySimICCIDModelConsumer) {
        if (actionQuerySIMIMEIModelConsumers.contains(iActionQuerySimICCIDModelConsumer)) {
            actionQuerySIMIMEIModelConsumers.remove(iActionQuerySimICCIDModelConsumer);
        }
    }

    public void unbindActionQueryStateAudioModelConsumer(IDeviceModelConsumer iActionQueryStateAudioModelConsumer) {
        if (actionQueryStateAudioModelConsumers.contains(iActionQueryStateAudioModelConsumer)) {
            actionQueryStateAudioModelConsumers.remove(iActionQueryStateAudioModelConsumer);
        }
    }

    public void unbindActionQueryStateStandbyModelConsumer(IDeviceModelConsumer iActionQueryStateStandbyModelConsumer) {
        if (actionQueryStateStandbyModelConsumers.contains(iActionQueryStateStandbyModelConsumer)) {
            actionQueryStateStandbyModelConsumers.remove(iActionQueryStateStandbyModelConsumer);
        }
    }

    public void unbindActionQueryStateBatteryCapacityModelConsumer(IDeviceModelConsumer iActionQueryStateBatteryCapacityModelConsumer) {
        if (actionQueryStateBatteryCapacityModelConsumers.contains(iActionQueryStateBatteryCapacityModelConsumer)) {
            actionQueryStateBatteryCapacityModelConsumers.remove(iActionQueryStateBatteryCapacityModelConsumer);
        }
    }

    public void unbindActionQueryStateLanguageModelConsumer(IDeviceModelConsumer iActionQueryStateLanguageModelConsumer) {
        if (actionQueryStateLanguageModelConsumers.contains(iActionQueryStateLanguageModelConsumer)) {
            actionQueryStateLanguageModelConsumers.remove(iActionQueryStateLanguageModelConsumer);
        }
    }

    public void unbindActionSwitchSensorDataTransferModelConsumer(IDeviceModelConsumer iActionSwitchSensorDataTransferModelConsumer) {
        if (actionSwitchSensorDataTransferModelConsumers.contains(iActionSwitchSensorDataTransferModelConsumer)) {
            actionSwitchSensorDataTransferModelConsumers.remove(iActionSwitchSensorDataTransferModelConsumer);
        }
    }

    public void unbindActionQuerySwingArmSensorDataModelConsumer(IDeviceModelConsumer iActionQuerySwingArmSensorDataModelConsumer) {
        if (actionQuerySwingArmSensorDataModelConsumers.contains(iActionQuerySwingArmSensorDataModelConsumer)) {
            actionQuerySwingArmSensorDataModelConsumers.remove(iActionQuerySwingArmSensorDataModelConsumer);
        }
    }

    /**
     * The this. qualifier only names the field. The behaviour matches every other unbind method.
     */
    public void unbindActionQueryLongTimeSitModelConsumer(IDeviceModelConsumer iDeviceModelConsumer) {
        if (this.mActionQueryLongTimeSitModelConsumers.contains(iDeviceModelConsumer)) {
            this.mActionQueryLongTimeSitModelConsumers.remove(iDeviceModelConsumer);
        }
    }
}
