/*
 * Configures process-wide libraries when the application starts: millimetre units for screen
 * adaptation with dp and sp off, the image picker singleton for one rectangular crop, and on OPPO
 * phones a wrapper around the default uncaught-exception handler.
 */
package com.garvinix.banghui.application;

import com.garvinix.banghui.common.imageloader.AvatarImageLoader;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrutil.PhoneModelUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.util.InnerToaster;
import com.lzy.imagepicker.view.CropImageView;

import java.util.concurrent.TimeoutException;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BbrApplication extends BaseApplication {
    public static int flag = -1;

    // 在OPPO手机上忽略FinalizerWatchdogDaemon线程的TimeoutException，其余异常交给原处理器
    private void fixOppoAssetManager() {
        if (PhoneModelUtil.isOPPO()) {
            // Captured before the handler is replaced so the new handler can pass every other
            // crash on; reading it after the set call would return the wrapper itself.
            final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // The double negation reduces to: thread name is FinalizerWatchdogDaemon and
                    // the error is a TimeoutException; only that pair returns without reaching the
                    // saved handler.
                    if (!(!t.getName().equals("FinalizerWatchdogDaemon") || !(e instanceof TimeoutException))) {
                        return;
                    }
                    defaultHandler.uncaughtException(t, e);
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 配置解析单位
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AvatarImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示相机
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // A limit of 1 with multi mode off gives a single-image pick.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度
        imagePicker.setFocusHeight(800);  //裁剪框的高度
        imagePicker.setOutPutX(1000);//保存文件的宽度
        imagePicker.setOutPutY(1000);//保存文件的高度

        // Messages given as resource ids are dropped; only string messages reach ToastUtil.
        imagePicker.setIToaster(this, new InnerToaster.IToaster() {
            @Override
            public void show(int resForMsgId) {}

            @Override
            public void show(String msg) {
                ToastUtil.setToast(msg);
            }
        });
        // Runs last, so the handler wraps whatever default was installed by then, including any
        // set during super.onCreate.
        fixOppoAssetManager();
    }



}
