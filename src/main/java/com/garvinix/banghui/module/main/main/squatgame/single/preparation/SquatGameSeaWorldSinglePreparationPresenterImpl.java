/*
 * Drives the preparation screen by checking that the swing-arm sensor sends data and has been
 * calibrated, saving calibration values on request, and asking the server to create a single game.
 * Sensor readings arrive through the model callback. While a calibration request is pending, a
 * reading is saved as the vertical position together with a derived horizontal position. The
 * readiness check polls on a background thread and posts its verdict to the main thread, where it
 * reads the positions that calibration stored. View updates go through the main-looper handler,
 * except those from the callback and from onNoMoreData, which run on whatever thread invokes them.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import android.os.Handler;
import android.os.Looper;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmDataCheckHelper;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SquatGameSeaWorldSinglePreparationPresenterImpl
        extends BasePresenter<
        SquatGameSeaWorldSinglePreparationView, SquatGameSeaWorldSinglePreparationModelImpl>

        implements SquatGameSeaWorldSinglePreparationPresenter,
        SquatGameSeaWorldSinglePreparationModelCallback {

    /**
     * Bound to the main looper so that results found on the polling thread reach the view and the
     * listener on the UI thread.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());


    private Thread thread;
    private Runnable runnable;

    /**
     * Set by the two calibration start methods and cleared by the next sensor reading, so each
     * request saves exactly one reading.
     */
    private boolean mIsCalibingSwingArmVerticalPosition = false;
    private boolean mIsModifyCalibingSwingArmVerticalPosition = false;
    /**
     * True while no readiness poll is running. A check requested during a running poll still
     * switches the transfer, but it starts no poll and its listener is never called.
     */
    private boolean isThreadEnd = true;

    @Override
    public void callbackQuerySwingArmSensorData(int value) {
        // Every reading ticks the helper, whether or not a calibration is pending.
        SwingArmDataCheckHelper.getInstance().tick();
        if (!mIsCalibingSwingArmVerticalPosition) {
            return;
        }
        // Positions are stored per connected Bluetooth device. The horizontal value is the
        // vertical reading plus a range read from app meta-data, and that range depends on the
        // device type; for example, a reading of 500 with a range of 300 stores 800.
        SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), value);
        if (DeviceVersionHelper.getInstance().isSport()) {
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), (value + AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sport")));
        } else {
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), (value + AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sportlite")));
        }
        if (mIsModifyCalibingSwingArmVerticalPosition) {
            getView().updateCalibSwingArmVerticalPositionSuccess();
        } else {
            getView().updateCalibSwingArmVerticalPositionSuccess();
        }

        // Both flags are cleared after saving, so later readings are ignored until a calibration
        // is started again.
        mIsCalibingSwingArmVerticalPosition = false;
        mIsModifyCalibingSwingArmVerticalPosition = false;
    }

    @Override
    public void handleDestroyTasks() {


    }

    @Override
    public void handleAbortSingleGame() {
        // Stops the ongoing data monitoring that a successful readiness poll started, then
        // switches sensor transfer with argument 2, whereas the readiness check uses 1.
        SwingArmDataCheckHelper.getInstance().stopCheckSwingArmData();

        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);
    }



    /**
     * Receives the readiness verdict on the main thread; the verdict is true only when sensor data
     * is arriving and both stored positions are nonzero.
     */
    public interface OnCheckReadyListener {
        void onCheckReady(boolean isReady);
    }

    @Override
    public void handleCheckBbrDeviceReady(OnCheckReadyListener listener) {
        // The transfer switch is issued on every call, even when a poll is already running.
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
        if (isThreadEnd) {
            isThreadEnd = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.logIDebug("lbf->handleCheckBbrDeviceTurnOnState->thread->start");

                    int i = 0;
                    // The do-while always sleeps at least once. With 200 ms steps and a limit of
                    // 5, it waits about one second at most, or less once data is seen.
                    do {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            // An interrupt only prints the trace, and the counter still advances,
                            // so the loop still ends.
                            e.printStackTrace();
                        }
                        i++;
                    } while (!SwingArmDataCheckHelper.getInstance().isRcvingSensorData() && i < 5);

                    // Checks again after the loop because the loop may have ended on the count
                    // limit rather than on data.
                    if (!SwingArmDataCheckHelper.getInstance().isRcvingSensorData()) {
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getView().updateWhenNoSwingArmSensorData();
                                OnCheckReadyListener readyListener = listener;
                                if (readyListener != null) {
                                    readyListener.onCheckReady(false);
                                }
                            }
                        });
                    } else {
                        // Once data is flowing, continuous monitoring starts, and if the data
                        // later stops the view is told from whichever thread the helper calls back
                        // on.
                        SwingArmDataCheckHelper.getInstance().startCheckSwingArmData(new SwingArmDataCheckHelper.OnSwingArmDataCheckListener() {
                            @Override
                            public void onNoMoreData() {
                                getView().updateWhenNoSwingArmSensorData();
                            }
                        });

                        // A missing key reads as 0, so 0 in either position counts as not
                        // calibrated.
                        int verticalPosition = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);
                        int horizontalPosition = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);
                        LogUtil.logIDebug("lbf->potentiometer:" + verticalPosition + "->" + horizontalPosition);

                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // For example, a vertical value of 500 with a horizontal value of
                                // 0 asks the user to confirm calibration and reports not ready.
                                if (verticalPosition == 0 || horizontalPosition == 0) {
                                    getView().updateConfirmCalibSwingArm();
                                    OnCheckReadyListener readyListener = listener;
                                    if (readyListener != null) {
                                        readyListener.onCheckReady(false);
                                    }
                                } else {
                                    OnCheckReadyListener readyListener = listener;
                                    if (readyListener != null) {
                                        readyListener.onCheckReady(true);
                                    }
                                }
                            }
                        });
                    }

                    // Reset on the worker thread after the results are posted, which lets the next
                    // check start a new poll.
                    isThreadEnd = true;
                }
            };
            thread = new Thread(runnable);
            thread.start();
        }
    }

    @Override
    protected SquatGameSeaWorldSinglePreparationModelImpl createModel() {
        // The presenter itself is the model's callback, so sensor readings flow from the model to
        // the presenter.
        return new SquatGameSeaWorldSinglePreparationModelImpl(this);
    }

    @Override
    public void handleCreateSingleGame() {
        // Always requests level code 1. The request runs on the io scheduler, results arrive on
        // the main thread, and the subscription ends at activity destroy. getMContext must return
        // an RxAppCompatActivity, or the cast throws.
        getModel().createSingleGame(1)
                .compose(
                        ((RxAppCompatActivity) getView().getMContext())
                                .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameRecord>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameRecord gameRecord) {
                        // Monitoring stops as soon as a game record arrives, before the view moves
                        // on.
                        SwingArmDataCheckHelper.getInstance().stopCheckSwingArmData();
                        getView().updateCreateSingleGame(true, gameRecord);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        LogUtil.logIDebug("单机模式Debug->ResponeThrowable:" + e);

                        // Any other error code gives a plain failure with a null record.
                        if (e.code == 40006014) { // 体力不足
                            getView().updateNoStrength();
                        } else {
                            getView().updateCreateSingleGame(false, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleStartCalibSwingArmVerticalPosition() {
        // The next sensor reading will be saved as the calibration.
        mIsCalibingSwingArmVerticalPosition = true;
    }

    @Override
    public void handleStartModifyCalibSwingArmVerticalPosition() {
        // Also sets the modify flag, and both flags clear on the next reading.
        mIsCalibingSwingArmVerticalPosition = true;
        mIsModifyCalibingSwingArmVerticalPosition = true;
    }
}
