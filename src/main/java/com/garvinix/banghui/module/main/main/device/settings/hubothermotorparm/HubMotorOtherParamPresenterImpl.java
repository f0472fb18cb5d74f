/*
 * Drives a settings screen of five sections of motor drive parameters: setParams builds the
 * section and row lists with ranges and defaults, and the view edits their current values.
 * setingOtherDriveParam packs each section's values into fixed-point byte pairs, saves each value
 * under a preference key and sends one frame per section, numbered 1 to 5, through a
 * DelayedTaskExecutor. queryOtherDriveParam asks for the same five sections back. The model
 * replies through the callback methods, which forward the values to the view. The preset and
 * history restores rewrite current values by section and row position, so they rely on the list
 * keeping setParams' order.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode.DelayedTaskExecutor;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryOtherDriveCommonModeBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionResetFactoryModeHubMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSettingOtherDriveCommonModeBbrl;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the model's callback as well as the presenter, so replies from the device arrive here
 * and are passed on to the view.
 */
public class HubMotorOtherParamPresenterImpl extends BasePresenter<HubMotorOtherParamView, HubMotorOtherParamModelImpl> implements HubMotorOtherParamPresenter, HubMotorOtherParamModelCallback {

    @Override
    protected HubMotorOtherParamModelImpl createModel() {
        // Passes this presenter to the model so the model can report query results through the
        // callback methods below.
        return new HubMotorOtherParamModelImpl(this);
    }

    /**
     * Wheel diameter updates are ignored on this screen.
     */
    @Override
    public void callbackWheelDiameterInfoUpdated(int updateType, int curStartSlot, int curFinalSlot) {

    }
    /** 设备ID */
    @Override
    public void callbackIDQueryUniqueId(String uniqueIdHex) {
        // Forwards the device ID text to the view before logging it; handleQueryDeviceUniqueId
        // starts the request that leads here.
        getView().updateIDQueryUniqueId(uniqueIdHex);
        LogUtil.logIDebug("其他设置=设备ID:" + uniqueIdHex);
    }

    @Override
    public void handleQueryDeviceUniqueId() {
        SportDevice.getInstance().queryUniqueId();
    }
    /** 恢复出厂 */
    @Override
    public void handleResumeFactory() {
        // The success toast is shown as soon as the reset frame is handed off, without waiting for
        // any reply, and the five sections are then queried again so the view is refreshed from
        // the device's values.
        PostActionResetFactoryModeHubMotorBbrl.sendOut();
        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
        queryOtherDriveParam();
    }

    @Override
    public void handleQueryDriveMode(boolean isCheckedNumerically) {
        SportDevice.getInstance().queryBatteryCapacity(isCheckedNumerically);
    }
    /**
     *恢复预设数值
     */
    @Override
    public void handleResumeChangeDriveModeParam(List<OtherParamModel> otherParamModelList,boolean isCheckedNumerically) {
        // Speed unit 1 selects the values labelled mp/h in setParams; any other value gets the
        // km/h set.
        boolean isMph = SportDevice.getInstance().speedUnit == 1;
        // The forward speed presets depend on both flags. For example, numerical mode with km/h
        // gives 8.0 normal and 10.0 boost, while non-numerical mph gives 3.72 and 4.96. These are
        // the same pairs setParams uses as maximums for speedUnitType 0 and for other types
        // respectively.
        float accel10= isCheckedNumerically ? (isMph ? 4.96f : 8.0f) : (isMph ? 3.72f : 6.0f);
        float accel20 = isCheckedNumerically ? (isMph ? 6.2f : 10.0f) : (isMph ? 4.96f : 8.0f);
        // The two turning presets differ between modes: numerical mode uses 6.5 for the minimum
        // row and 5.0 for the maximum, otherwise 6.0 and 6.5.
        float turnDecelerationMax = isCheckedNumerically ? 5.0f : 6.5f;
        float turnAccelerationMin = isCheckedNumerically ? 6.5f : 6.0f;
        // Section index i and row index j stand for the positions setParams creates, so the list
        // must keep that order. After every row is overwritten, all sections are sent with the
        // flag set to true, which makes each send task also start a full re-query.
        for (int i = 0; i < otherParamModelList.size(); i++) {
            OtherParamModel model = otherParamModelList.get(i);
            for (int j = 0; j < model.getRowList().size(); j++) {
                OtherParamRowModel rowModel = model.getRowList().get(j);
                if (i == 0) {
                    if (j == 0) {
                        rowModel.setCurrentValue(2.0f);
                    } else if (j == 1) {
                        rowModel.setCurrentValue(0);
                    } else {
                        // The else branch takes row 2 and any later row.
                        rowModel.setCurrentValue(13.0f);
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        rowModel.setCurrentValue(accel10);
                    } else if (j == 1) {
                        rowModel.setCurrentValue(accel20);
                    } else {
                        // roundToTwoDecimals(1.054) gives 1.05 for mph, matching the reverse speed
                        // minimum in setParams.
                        rowModel.setCurrentValue(isMph ? roundToTwoDecimals(1.054) : 1.7f);
                    }
                } else if (i == 2) {
                    // The yaw section has one row in setParams, so every row here gets 1.5.
                    rowModel.setCurrentValue(1.5f);
                } else if (i == 3) {
                    if (j == 0) {
                        rowModel.setCurrentValue(0.45f);
                    } else if (j == 1) {
                        rowModel.setCurrentValue(0.15f);
                    } else if (j == 2) {
                        rowModel.setCurrentValue(15.0f);
                    } else {
                        // Any row from index 3 on gets 2.0.
                        rowModel.setCurrentValue(2.0f);
                    }
                } else if (i == 4) {
                    if (j == 0) {
                        rowModel.setCurrentValue(turnAccelerationMin);
                    } else if (j == 1) {
                        rowModel.setCurrentValue(turnDecelerationMax);
                    } else {
                        rowModel.setCurrentValue(0.1f);
                    }
                }

            }
        }
        //发送所有数据
        setingOtherDriveParam(otherParamModelList,true);
    }

    //数值转化成高低八位
    public  OtherParamLever convertNumber(float num) {
        //乘以256四舍五入
        int int32Num = (int) Math.round(num * 256);
        //取高八位
        int high8Bits = (int32Num >> 8) & 0xFF;
        //取低八位
        int lower8Bits = int32Num & 0xFF;
        // Worked example: 1.7 gives 1.7 × 256 = 435.2, rounded to 435, so high is 1 and low is
        // 179; 15.0 gives 3840, high 15 and low 0. Only the bottom 16 bits survive the masks, so
        // values of 256 or more, or below zero, wrap.
        System.out.printf("float num:%f==H:%d==l:%d\n", num, high8Bits, lower8Bits);
        // The pair is later stored on the row by setingOtherDriveParam and written low byte first.
        OtherParamLever otherParamLever = new OtherParamLever();
        otherParamLever.setHigh(high8Bits);
        otherParamLever.setLow(lower8Bits);
        return otherParamLever;
    }
    //查询其他常用驱动模式
    @Override
    public void queryOtherDriveParam() {
        // Each task asks for one section, using the same section numbers 1 to 5 that
        // setingOtherDriveParam sends with.
        Runnable task1 = () -> {
            PostActionQueryOtherDriveCommonModeBbrl.sendOut(1);
        };
        Runnable task2 = () -> {
            PostActionQueryOtherDriveCommonModeBbrl.sendOut(2);
        };
        Runnable task3 = () -> {
            PostActionQueryOtherDriveCommonModeBbrl.sendOut(3);
        };
        Runnable task4 = () -> {
            PostActionQueryOtherDriveCommonModeBbrl.sendOut(4);
        };
        Runnable task5 = () -> {
            PostActionQueryOtherDriveCommonModeBbrl.sendOut(5);
        };
        // The tasks are given to DelayedTaskExecutor in section order and are set going by
        // start(); replies arrive later through the callback methods.
        DelayedTaskExecutor executor = new DelayedTaskExecutor(task1, task2, task3, task4, task5);
        executor.start();
    }

    @Override
    public void callbackHubMotorOtherParamJoyStickParamInfoReceived(double deadZoneRho, double deadZoneForward, double deadZoneTurn) {
        // Like the four callbacks below it, this passes the values of one section to the view
        // unchanged, in the row order setParams uses for that section.
        getView().updateViewHubMotorOtherParamJoyStickParamInfoReceived(deadZoneRho, deadZoneForward, deadZoneTurn);
    }

    @Override
    public void callbackHubMotorOtherParamForwardBackSpeedParamInfoReceived(double accelSpeedForwardNormal, double accelSpeedForwardEnhance, double accelSpeedBackward) {
        getView().updateViewHubMotorOtherParamForwardBackSpeedParamInfoReceived(accelSpeedForwardNormal, accelSpeedForwardEnhance, accelSpeedBackward);
    }

    @Override
    public void callbackHubMotorOtherParamMaxYawParamInfoReceived(double maxTurningSpeed) {
        getView().updateViewHubMotorOtherParamMaxYawParamInfoReceived(maxTurningSpeed);
    }

    @Override
    public void callbackHubMotorOtherParamLineSpeedParamInfoReceived(double accelSpeedUp, double accelSpeedDownMin, double accelSpeedDownMax, double accelSpeedDownEmergency) {
        getView().updateViewHubMotorOtherParamLineSpeedParamInfoReceived(accelSpeedUp, accelSpeedDownMin, accelSpeedDownMax, accelSpeedDownEmergency);
    }

    @Override
    public void callbackHubMotorOtherParamTurnPlanSpeedInfoReceived(double angularAccelSpeedMin, double angularAccelSpeedMax, double accelAngularAccelSmoothPlanMax) {
        getView().updateViewHubMotorOtherParamTurnPlanSpeedInfoReceived(angularAccelSpeedMin, angularAccelSpeedMax, accelAngularAccelSmoothPlanMax);
    }

    @Override
    public List<OtherParamModel>  setParams(int speedUnitType) {
        // Builds a new list on each call, so edits to a previously returned list are not kept.
        // speedUnitType only changes the maximums of the two forward speed rows, while
        // SportDevice's speedUnit chooses the mph or km/h values and unit labels.
        List<OtherParamModel> otherParamModelList  =  new ArrayList<>();
        OtherParamModel modelSection1 = new OtherParamModel();
        modelSection1.setSectionTitle(ResUtil.getString(R.string.joystick_param));
        List<OtherParamRowModel> rowList1 = new ArrayList<>();
        OtherParamRowModel row1Model1 = new OtherParamRowModel();
        row1Model1.setIndexTitle(ResUtil.getString(R.string.dead_zone_rho));
        row1Model1.setMinValue(1.0f);
        row1Model1.setMaxValue(4.0f);
        row1Model1.setCurrentValue(1.0f);
        row1Model1.setUnit("");
        rowList1.add(row1Model1);

        OtherParamRowModel row1Model2 = new OtherParamRowModel();
        row1Model2.setIndexTitle(ResUtil.getString(R.string.dead_zone_forward));
        row1Model2.setMinValue(0f);
        row1Model2.setMaxValue(20f);
        row1Model2.setCurrentValue(0f);
        row1Model2.setUnit("deg");
        rowList1.add(row1Model2);
        OtherParamRowModel row1Model3 = new OtherParamRowModel();
        row1Model3.setIndexTitle(ResUtil.getString(R.string.dead_zone_turning));
        row1Model3.setMinValue(0f);
        row1Model3.setMaxValue(20f);
        row1Model3.setCurrentValue(0f);
        row1Model3.setUnit("deg");
        rowList1.add(row1Model3);
        modelSection1.setRowList(rowList1);
        modelSection1.setHasChanged(false);
        OtherParamModel modelSection2 = new OtherParamModel();
        modelSection2.setSectionTitle(ResUtil.getString(R.string.max_forward_back_speed));
        List<OtherParamRowModel> rowList2 = new ArrayList<>();
        OtherParamRowModel row2Model1 = new OtherParamRowModel();
        row2Model1.setIndexTitle(ResUtil.getString(R.string.max_speed_normal));
        // Every forward and reverse bound goes through roundToTwoDecimals; for example, the mph
        // minimum 2.48 stays 2.48 as a float.
        row2Model1.setMinValue(SportDevice.getInstance().speedUnit == 1 ? roundToTwoDecimals(2.48): roundToTwoDecimals(4.0));
        // Type 0 allows the higher maximum: 8.0 rather than 6.0 km/h, or 4.96 rather than 3.72
        // mph.
        if(speedUnitType == 0) {
            row2Model1.setMaxValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(4.96): roundToTwoDecimals(8.0));
        } else {
            row2Model1.setMaxValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(3.72): roundToTwoDecimals(6.0));
        }
        row2Model1.setCurrentValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(2.48): roundToTwoDecimals(4.0));
        row2Model1.setUnit(SportDevice.getInstance().speedUnit == 1 ? "mp/h":"km/h");
        rowList2.add(row2Model1);
        OtherParamRowModel row2Model2 = new OtherParamRowModel();
        row2Model2.setIndexTitle(ResUtil.getString(R.string.max_speed_boost));
        row2Model2.setMinValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(3.72): roundToTwoDecimals(6.0));
        if(speedUnitType == 0) {
            row2Model2.setMaxValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(6.2): roundToTwoDecimals(10.0) );
        } else {
            row2Model2.setMaxValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(4.96): roundToTwoDecimals(8.0));
        }
        row2Model2.setCurrentValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(3.72): roundToTwoDecimals(6.0));
        row2Model2.setUnit(SportDevice.getInstance().speedUnit == 1 ? "mp/h":"km/h");
        rowList2.add(row2Model2);
        OtherParamRowModel row2Model3 = new OtherParamRowModel();
        row2Model3.setIndexTitle(ResUtil.getString(R.string.max_reverse_speed));
        // 1.054 mph rounds to 1.05 and 1.488 to 1.49, so the mph bounds are two-decimal values.
        row2Model3.setMinValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(1.054): roundToTwoDecimals(1.7));
        row2Model3.setMaxValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(1.488): roundToTwoDecimals(2.4));
        row2Model3.setCurrentValue(SportDevice.getInstance().speedUnit == 1? roundToTwoDecimals(1.054): roundToTwoDecimals(1.7));
        row2Model3.setUnit(SportDevice.getInstance().speedUnit == 1 ? "mp/h":"km/h");
        rowList2.add(row2Model3);
        modelSection2.setRowList(rowList2);
        modelSection2.setHasChanged(false);

        OtherParamModel modelSection3 = new OtherParamModel();
        modelSection3.setSectionTitle(ResUtil.getString(R.string.max_yaw_param));
        List<OtherParamRowModel> rowList3 = new ArrayList<>();
        OtherParamRowModel row3Model1 = new OtherParamRowModel();
        row3Model1.setIndexTitle(ResUtil.getString(R.string.max_turning_speed));
        // The yaw and later sections do not depend on the speed unit.
        row3Model1.setMinValue(roundToTwoDecimals(1.4));
        row3Model1.setMaxValue(roundToTwoDecimals(2.0));
        row3Model1.setCurrentValue(roundToTwoDecimals(1.4));
        row3Model1.setUnit("rad/s");
        rowList3.add(row3Model1);
        modelSection3.setRowList(rowList3);
        modelSection3.setHasChanged(false);

        OtherParamModel modelSection4 = new OtherParamModel();
        modelSection4.setSectionTitle(ResUtil.getString(R.string.line_speed_param));
        List<OtherParamRowModel> rowList4 = new ArrayList<>();
        OtherParamRowModel row4Model1 = new OtherParamRowModel();
        row4Model1.setIndexTitle(ResUtil.getString(R.string.acceleration)); //m/s2
        row4Model1.setMinValue(roundToTwoDecimals(0.3));
        row4Model1.setMaxValue(roundToTwoDecimals(1.5));
        row4Model1.setCurrentValue(roundToTwoDecimals(0.3));
        row4Model1.setUnit("m/s\u00b2");
        rowList4.add(row4Model1);
        OtherParamRowModel row4Model2 = new OtherParamRowModel();
        row4Model2.setIndexTitle(ResUtil.getString(R.string.deceleration_min));
        row4Model2.setMinValue(roundToTwoDecimals(0.15));
        row4Model2.setMaxValue(roundToTwoDecimals(0.3));
        row4Model2.setCurrentValue(roundToTwoDecimals(0.15));
        row4Model2.setUnit("m/s\u00b2");
        rowList4.add(row4Model2);
        OtherParamRowModel row4Model3 = new OtherParamRowModel();
        row4Model3.setIndexTitle(ResUtil.getString(R.string.deceleration_max));
        row4Model3.setMinValue(roundToTwoDecimals(8.0));
        row4Model3.setMaxValue(roundToTwoDecimals(15.0));
        row4Model3.setCurrentValue(roundToTwoDecimals(8.0));
        row4Model3.setUnit("m/s\u00b2");
        rowList4.add(row4Model3);
        OtherParamRowModel row4Model4 = new OtherParamRowModel();
        row4Model4.setIndexTitle(ResUtil.getString(R.string.deceleration_emergency));
        row4Model4.setMinValue(roundToTwoDecimals(2.0));
        row4Model4.setMaxValue(roundToTwoDecimals(5.0));
        row4Model4.setCurrentValue(roundToTwoDecimals(2.0));
        row4Model4.setUnit("m/s\u00b2");
        rowList4.add(row4Model4);
        modelSection4.setRowList(rowList4);
        modelSection4.setHasChanged(false);

        OtherParamModel modelSection5 = new OtherParamModel();
        modelSection5.setSectionTitle(ResUtil.getString(R.string.turn_plan_speed));
        List<OtherParamRowModel> rowList5 = new ArrayList<>();
        OtherParamRowModel row5Model1 = new OtherParamRowModel();
        row5Model1.setIndexTitle(ResUtil.getString(R.string.turning_acceleration_min)); //rad/s2
        row5Model1.setMinValue(roundToTwoDecimals(5.0));
        row5Model1.setMaxValue(roundToTwoDecimals(8.0));
        row5Model1.setCurrentValue(roundToTwoDecimals(5.0));
        row5Model1.setUnit("rad/s\u00b2");
        rowList5.add(row5Model1);
        OtherParamRowModel row5Model2 = new OtherParamRowModel();
        row5Model2.setIndexTitle(ResUtil.getString(R.string.turning_deceleration_max));
        row5Model2.setMinValue(roundToTwoDecimals(5.0));
        row5Model2.setMaxValue(roundToTwoDecimals(10.0));
        row5Model2.setCurrentValue(roundToTwoDecimals(5.0));
        row5Model2.setUnit("rad/s\u00b2");
        rowList5.add(row5Model2);

        OtherParamRowModel row5Model3 = new OtherParamRowModel();
        row5Model3.setIndexTitle(ResUtil.getString(R.string.angular_accelspeedsmooth_alpha));
        // Pattern #.00 formats 0.08 as ".08", which Float.parseFloat still reads as 0.08.
        row5Model3.setMinValue(roundToTwoDecimals(0.08));
        row5Model3.setMaxValue(roundToTwoDecimals(0.15));
        row5Model3.setCurrentValue(roundToTwoDecimals(0.08));
        row5Model3.setUnit("");
        rowList5.add(row5Model3);
        modelSection5.setRowList(rowList5);
        modelSection5.setHasChanged(false);


        // The add order fixes section indices 0 to 4, which the preset, history and send methods
        // match by position.
        otherParamModelList.add(modelSection1);
        otherParamModelList.add(modelSection2);
        otherParamModelList.add(modelSection3);
        otherParamModelList.add(modelSection4);
        otherParamModelList.add(modelSection5);

        // Prints every section and row to standard output; this does not change the list.
        for (OtherParamModel model : otherParamModelList) {
            System.out.println("Section Title: " + model.getSectionTitle());
            for (OtherParamRowModel rowModel : model.getRowList()) {
                System.out.println("  Row: " + rowModel.getIndexTitle() +
                        ", Min: " + rowModel.getMinValue() +
                        ", Max: " + rowModel.getMaxValue() +
                        ", Unit: " + rowModel.getUnit());
            }
        }
        return otherParamModelList;
    }

    /***
     *  Double类型保留两位小数的方法
     *
     * @param value 输入的Double值
     * @return 保留两位小数的结果
     */
     float roundToTwoDecimals(Double value) {
        // Formats with pattern #.00 under the US locale, then parses the text back; for example,
        // 1.054 becomes "1.05" and then 1.05f. DecimalFormat rounds half-even by default.
        Double needNum = value;
        String str = String.valueOf(value);
        if(TextUtils.equals("2,00",str)) {
            needNum = 2.0;
        }
        // 创建一个DecimalFormat对象，并且使用US区域设置（这样可以保证小数点是"."而不是","）
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // 设置格式，保留两位小数
        decimalFormat.applyPattern("#.00");
        // 将这个double值格式化为字符串
        String formattedValue = decimalFormat.format(needNum);
        // 将字符串转换回float值
        float result = Float.parseFloat(formattedValue);
        return result;
    }

    /***
     *恢复原来的所有历史数值
     */
    @Override
    public void setingHistoryOtherDrive( List<OtherParamModel> otherParamModelList) {
        // HASPRESAVED is set by setingOtherDriveParam on every send, so nothing is restored until
        // at least one send has happened.
        if(!SpUtil.getBoolean("HASPRESAVED",false)) {
            ToastUtil.setToast(ResUtil.getString(R.string.no_set_record));
            return;
        }
        // A missing key reads as 0, even for rows whose minimum in setParams is above 0.
        float deadZoneRho =  SpUtil.getFloat("DEADZONERHO",0f);
        float deadZoneForward =  SpUtil.getFloat("DEADZONEFORWARD",0f);
        float deadZoneTurn =  SpUtil.getFloat("DEADZONETURN",0f);

        float maxSpeedForwardNormal =  SpUtil.getFloat("MAXSPEEDFORWARDNORMAL",0f);
        float maxSpeedForwardEnhance =  SpUtil.getFloat("MAXSPEEDFORWARDENHANCE",0f);
        float maxSpeedBackward =  SpUtil.getFloat("MAXSPEEDBACKWARD",0f);
        float maxAngularSpeed =  SpUtil.getFloat("MAXANGULARSPEED",0f);
        float accelSpeedUp =  SpUtil.getFloat("ACCELSPEEDUP",0f);
        float accelSpeedDownMin =  SpUtil.getFloat("ACCELSPEEDDOWNMIN",0f);
        float accelSpeedDownMax =  SpUtil.getFloat("ACCELSPEEDDOWNMAX",0f);
        float accelSpeedDownEmergency =  SpUtil.getFloat("ACCELSPEEDDOWNEMERGENCY",0f);
        float angularAccelSpeedMin =  SpUtil.getFloat("ANGULARACCELSPEEDMIN",0f);
        float angularAccelSpeedMax =  SpUtil.getFloat("ANGULARACCELSPEEDMAX",0f);
        float angularAccelSpeedSmoothAlpha =  SpUtil.getFloat("ANGULARACCELSPEEDSMOOTHALPHA",0f);
        // Values are written back by section and row position, matching the keys
        // setingOtherDriveParam saved under. Nothing is sent to the device here; only the view is
        // told to redraw.
        for (int i = 0; i < otherParamModelList.size(); i++) {
            OtherParamModel model = otherParamModelList.get(i);
            for (int j = 0; j < model.getRowList().size(); j++) {
                OtherParamRowModel rowModel = model.getRowList().get(j);
                if (i == 0) {
                    rowModel.setCurrentValue(j == 0? deadZoneRho :  j ==1 ? deadZoneForward:deadZoneTurn);
                } else if (i == 1) {
                    rowModel.setCurrentValue(j == 0? maxSpeedForwardNormal :  j ==1 ? maxSpeedForwardEnhance:maxSpeedBackward);
                } else if (i == 2) {
                    rowModel.setCurrentValue(maxAngularSpeed);
                } else if (i == 3) {
                    rowModel.setCurrentValue(j == 0? accelSpeedUp :  j ==1 ? accelSpeedDownMin:j ==2 ? accelSpeedDownMax:accelSpeedDownEmergency);
                } else if (i == 4) {
                    rowModel.setCurrentValue(j == 0? angularAccelSpeedMin :  j ==1 ? angularAccelSpeedMax:angularAccelSpeedSmoothAlpha);
                }
            }
        }
        getView().updateViewHubMotorOtherParamFreshView();
    }

    /**
     * 设置其他设置参数(float32转成2个int8)
     */
    @Override
    public void setingOtherDriveParam(  List<OtherParamModel> otherParamModelList, Boolean dontRequery) {
        // The flag is set before any value is saved or sent, so a later history restore is allowed
        // even if this call stops partway.
        SpUtil.commitBoolean("HASPRESAVED",true);
        // One task per section; the list built by setParams gives five.
        Runnable[] taskArray = new Runnable[otherParamModelList.size()];
        for (int i = 0; i < otherParamModelList.size(); i++) {
            final int currentIndex = i;  // 解决lambda表达式中使用非最终变量的问题
            OtherParamModel otherParamModel = otherParamModelList.get(i);
            // Two bytes per row, for example 6 for a three-row section.
            byte[] allByteArray = new byte[otherParamModel.getRowList().size() * 2];
            for (int j = 0; j < otherParamModel.getRowList().size(); j++) {
                OtherParamRowModel rowModel = otherParamModel.getRowList().get(j);
                // Each current value becomes a ×256 fixed-point pair; for example, 0.15 gives
                // 38.4, rounded to 38, so high is 0 and low is 38.
                OtherParamLever otherParamLever = convertNumber(rowModel.getCurrentValue());
                rowModel.setLever(otherParamLever);
                // Section and row positions pick the preference key, and these are the same keys
                // setingHistoryOtherDrive reads back.
                if (i == 0) {
                    if (j == 0) {
                        SpUtil.commitFloat("DEADZONERHO",rowModel.getCurrentValue());
                    } else if (j == 1) {
                        SpUtil.commitFloat("DEADZONEFORWARD",rowModel.getCurrentValue());
                    } else if (j == 2) {
                        SpUtil.commitFloat("DEADZONETURN",rowModel.getCurrentValue());
                    }
                        // Each row occupies two bytes, low byte first, so row j sits at offsets 2j
                        // and 2j+1; the same layout repeats in every section branch.
                        allByteArray[j * 2] = (byte) rowModel.getLever().getLow();  //低八位
                        allByteArray[j * 2 + 1] = (byte) rowModel.getLever().getHigh();  //高八位
                } else if (i == 1) {
                    if (j == 0) {
                        SpUtil.commitFloat("MAXSPEEDFORWARDNORMAL",rowModel.getCurrentValue());
                    } else if (j == 1) {
                        SpUtil.commitFloat("MAXSPEEDFORWARDENHANCE",rowModel.getCurrentValue());
                    } else if (j == 2) {
                        SpUtil.commitFloat("MAXSPEEDBACKWARD",rowModel.getCurrentValue());
                    }
                        allByteArray[j * 2] = (byte) rowModel.getLever().getLow();  //低八位
                        allByteArray[j * 2 + 1] = (byte) rowModel.getLever().getHigh();  //高八位
                } else if (i == 2) {
                    if (j == 0) {
                        SpUtil.commitFloat("MAXANGULARSPEED",rowModel.getCurrentValue());
                    }
                        allByteArray[j * 2] = (byte) rowModel.getLever().getLow();  //低八位
                        allByteArray[j * 2 + 1] = (byte) rowModel.getLever().getHigh();  //高八位
                } else if (i == 3) {
                    if (j == 0) {
                        SpUtil.commitFloat("ACCELSPEEDUP",rowModel.getCurrentValue());
                    } else if (j == 1) {
                        SpUtil.commitFloat("ACCELSPEEDDOWNMIN",rowModel.getCurrentValue());
                    } else if (j == 2) {
                        SpUtil.commitFloat("ACCELSPEEDDOWNMAX",rowModel.getCurrentValue());
                    } else if (j == 3) {
                        SpUtil.commitFloat("ACCELSPEEDDOWNEMERGENCY",rowModel.getCurrentValue());
                    }
                        allByteArray[j * 2] = (byte) rowModel.getLever().getLow();  //低八位
                        allByteArray[j * 2 + 1] = (byte) rowModel.getLever().getHigh();  //高八位
                } else if (i == 4) {
                    if (j == 0) {
                        SpUtil.commitFloat("ANGULARACCELSPEEDMIN",rowModel.getCurrentValue());
                    } else if (j == 1) {
                        SpUtil.commitFloat("ANGULARACCELSPEEDMAX",rowModel.getCurrentValue());
                    } else if (j == 2) {
                        SpUtil.commitFloat("ANGULARACCELSPEEDSMOOTHALPHA",rowModel.getCurrentValue());
                    }
                        allByteArray[j * 2] = (byte) rowModel.getLever().getLow();  //低八位
                        allByteArray[j * 2 + 1] = (byte) rowModel.getLever().getHigh();  //高八位
                }

            }
            // The bytes are stored on the section, and the task reads them from there when it runs
            // rather than when it is created.
            otherParamModel.setByteDataList(allByteArray);
            taskArray[currentIndex] =  () -> {
                    // Section i is sent as number i + 1, the same numbering queryOtherDriveParam
                    // uses.
                    PostActionSettingOtherDriveCommonModeBbrl.sendOut(currentIndex + 1,otherParamModel.getByteDataList());
                    // Only the task for section 5 shows the success toast.
                    if ((currentIndex + 1) == 5) {
                        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
                    }
                    // When the flag is true, each section's task starts a full query of all five
                    // sections after sending, so a five-section send sets off five re-queries.
                    if (dontRequery) {
                        queryOtherDriveParam();
                    }
                };
        }
        // Tasks are handed over in section order, and start() sets them going.
        DelayedTaskExecutor executor = new DelayedTaskExecutor(taskArray );
        executor.start();
     }
    }
