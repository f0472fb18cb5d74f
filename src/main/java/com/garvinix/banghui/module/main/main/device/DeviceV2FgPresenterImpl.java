/*
 * Presenter for the device screen: it turns model callbacks about the Bluetooth link, device data
 * and faults into DeviceV2FgView updates and server reports. A link comes up in two stages.
 * callbackBleConnected picks a device kind from the service UUID. callbackGetBleSendCharac then
 * starts the protocol link for unknown or Norlha devices, and callbackNetworkSetUpConnection
 * settles the kind and MAC once that link answers. Ride records are uploaded one at a time through
 * the shared rideRecordIds queue, and a repeating timer started from info updates drops a device
 * that stops reporting.
 */
package com.garvinix.banghui.module.main.main.device;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.ReportFualtBody;
import com.garvinix.banghui.common.api.body.ReportOneRideRecodeBody;
import com.garvinix.banghui.module.main.main.device.connection.ConnectHistory;
import com.garvinix.banghui.module.main.main.device.ctrlhubmotor.CtrlHubMotorActivity;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdatePresenterImpl;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.led.LedSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate.NewFirmwareUpdatePresenterImpl;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmDataCheckHelper;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleHelper;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.Dep;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.DeviceFlagManager;
import com.garvinix.baselibrary.manager.TimerManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class DeviceV2FgPresenterImpl extends BasePresenter<DeviceV2FgView, DeviceV2FgModelImpl> implements DeviceV2FgPresenter, DeviceV2FgModelCallback {

    /**
     * Records each connected address; getLastConnectedDeviceMacWithoutColon reads back the address
     * that builds the key for the stored device name.
     */
    private ConnectHistory mConnectHistory = new ConnectHistory();

    /**
     * Set in callbackBleConnected and dereferenced in callbackNetworkSetUpConnection, so the BLE
     * connection callback must come first.
     */
    private BluetoothDevice mCurDevice; //记录当前的设备

    // 待上报的 ride 记录 id 列表
    List<Integer> rideRecordIds = new ArrayList<>();
    /**
     * 每次收到 info 更新时累加，用于检测设备是否仍在上报
     */
    private int mWakeUpCheckFactor = 0;
    /**
     * 上一次定时检测时 mWakeUpCheckFactor 的值
     */
    private int mLastWakeUpCheckFactor = 0;
    /**
     * Id of the wake-up check timer. TextUtils.isEmpty treats null and "" alike as "no timer
     * running", which is what lets callbackInfoUpdated start one.
     */
    private String mWakeUpCheckTimerId;

    @Override
    protected DeviceV2FgModelImpl createModel() {
        // The model gets this presenter as its callback, so its events arrive in the callback
        // methods below.
        return new DeviceV2FgModelImpl(this);
    }

    @Override
    public void callbackRemoteOpenTip(int remoteOpenState, int remoteOpenStateDetail, int deviceState, int direction) {
        getView().updateRemoteOpenTip(remoteOpenState, remoteOpenStateDetail, deviceState, direction);
    }

    /**
     * Builds a diagnostic upload body from one device record and posts it. Whatever the server
     * does, queryNextRideRecord runs afterwards, which keeps the one-at-a-time queue moving.
     */
    @Override
    public void callBackOneRideRecords(String devSn, int startCount, int currentRuntime, int dataStructureVersion, String upCtlSoftVersion, String upCtlHardVersion, String lowCtlSoftVersion, String lowCtlHardVersion, int startupBatteryLevel, int shutdownBatteryLevel, int keyConfiguration, int maxSpeed, int totalDistance, int nonZeroSpeedTime, int faultCode, int faultMillisecond, int faultFlag) {
        // A record with an empty serial is dropped, and the queue moves on to the next id.
        if (devSn.length() == 0) {
            queryNextRideRecord();
            return;
        }
        ReportOneRideRecodeBody reportOneRideRecodeBody = new ReportOneRideRecodeBody();
        reportOneRideRecodeBody.setAppSystemOS("android");
        reportOneRideRecodeBody.setAppVersion(AppUtil.getAppVersionName(getView().getMContext()));
        reportOneRideRecodeBody.setDevSn(devSn);
        reportOneRideRecodeBody.setStartCount(startCount);
        reportOneRideRecodeBody.setCurrentRuntime(currentRuntime);
        reportOneRideRecodeBody.setDataStructureVersion(dataStructureVersion);
        // The fault code is sent as lowercase hex without leading zeros: 255 becomes "ff", 16
        // becomes "10", and a negative value such as -1 becomes "ffffffff".
        reportOneRideRecodeBody.setFaultCode(String.valueOf(Integer.toHexString(faultCode)));
        reportOneRideRecodeBody.setUpCtlSoftVersion(upCtlSoftVersion);
        reportOneRideRecodeBody.setUpCtlHardVersion(upCtlHardVersion);
        reportOneRideRecodeBody.setLowCtlSoftVersion(lowCtlSoftVersion);
        reportOneRideRecodeBody.setLowCtlHardVersion(lowCtlHardVersion);
        reportOneRideRecodeBody.setStartupBatteryLevel(startupBatteryLevel);
        reportOneRideRecodeBody.setShutdownBatteryLevel(shutdownBatteryLevel);
        // The key configuration is sent as decimal text, unlike the fault code.
        reportOneRideRecodeBody.setKeyConfiguration(String.valueOf(keyConfiguration));
        reportOneRideRecodeBody.setMaxSpeed(maxSpeed);
        reportOneRideRecodeBody.setTotalDistance(totalDistance);
        reportOneRideRecodeBody.setNonZeroSpeedTime(nonZeroSpeedTime);
        reportOneRideRecodeBody.setFaultMillisecond(faultMillisecond);
        reportOneRideRecodeBody.setFaultFlag(faultFlag);

        // The request runs on the io scheduler and its results come back on the main thread, so
        // queryNextRideRecord, which replaces rideRecordIds, always runs there.
        BbrAPI.getInstance()
                .getReportFaultAPI()
                .reportDiag(reportOneRideRecodeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Void> voidResponse) {
                        // Any reply moves the queue forward, so one record the server refuses
                        // does not hold back the rest; a record not uploaded stays on the device
                        // and comes again with its next list.
                        queryNextRideRecord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error advances the queue exactly as a reply does.
                        queryNextRideRecord();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 收到设备上的 ride 记录 id 集合后，查询第一条
     *
     * @param integer 设备上ride 的集合
     */
    @Override
    public void callBackRideRecords(Integer[] integer) {
        // Arrays.asList returns a fixed-size list backed by the array. That is why
        // queryNextRideRecord builds a new list rather than removing the head in place. Any queue
        // left over from an earlier list is replaced here.
        rideRecordIds = Arrays.asList(integer);
        if (rideRecordIds.isEmpty()) {
            return;
        }
        // Only the first id is requested here; the others follow one by one from
        // queryNextRideRecord. If BLE or the protocol link is down, nothing is requested and the
        // ids stay queued.
        if (BleHelper.isBleConnected() && SportDevice.getInstance().getNetwork().isConnected()) {
            Integer rideRecordId = rideRecordIds.get(0);
            SportDevice.getInstance().queryOneRideRecode(rideRecordId);
        }
    }

    /**
     * 上报成功后调用：移除列表中的第一条，再查询下一条
     */
    void queryNextRideRecord() {
        // 删除已上报的第一条
        if (rideRecordIds != null && !rideRecordIds.isEmpty()) {
            // Copying every entry except index 0 drops the head. For example, [4, 7, 9] becomes
            // [7, 9], and 7 is requested next.
            List<Integer> tempRideIds = new ArrayList<>();
            for (int i = 0; i < rideRecordIds.size(); i++) {
                if (i != 0) {
                    tempRideIds.add(rideRecordIds.get(i));
                }
            }
            rideRecordIds = tempRideIds;
        }
        // Once the last id is dropped, the chain ends here.
        if (rideRecordIds.isEmpty()) {
            return;
        }
        // Same connection check as callBackRideRecords. If it fails, the chain stops and the
        // current head stays queued without being requested.
        if (BleHelper.isBleConnected() && SportDevice.getInstance().getNetwork().isConnected()) {
            Integer rideRecordId = rideRecordIds.get(0);
            SportDevice.getInstance().queryOneRideRecode(rideRecordId);
        }
    }

    @Override
    public void callbackBleConnected(BleDevice device) {
        mCurDevice = device.getBluetoothDevice();

        DeviceFlagManager.getInstance().setFlag(2);
        // The kind is first guessed from the advertised service UUID. Only Home devices are shown
        // as connected at this point; other kinds wait for callbackNetworkSetUpConnection.
        DeviceVersionHelper.getInstance().selectByUuid(device.getServiceUuid());
        if (DeviceVersionHelper.getInstance().isHome()) {
            getView().updateBleConnected(mCurDevice.getAddress());
            mConnectHistory.createConnectHistory(mCurDevice.getAddress());
            String deviceName = null;
            // From Android 12 (API 31), reading the name needs BLUETOOTH_CONNECT. Without that
            // permission deviceName stays null, and null is what gets stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(getView().getMContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                    deviceName = mCurDevice.getName();
            } else {
                deviceName = mCurDevice.getName();
            }
            // The name is keyed by the colon-free MAC read back from the history entry written
            // just above.
            SpUtil.commitString(SpKeyManager.getInstance().keyOfDeviceName(mConnectHistory.getLastConnectedDeviceMacWithoutColon()), deviceName);
        }

        if (Dep.ENABLE_TEST_BLE_CONNECTION) {
            getView().updateTestBleConnection(true, device, false);
        }
    }

    @Override
    public void callbackBleDisconnected(BleDevice device) {
        // Clears cached device info and resets both the device and protocol version selections, so
        // the next connection detects them again.
        SportDevice.getInstance().clearInfo();

        DeviceVersionHelper.getInstance().select(-1);

        ProtocolVersionHelper.getInstance().selectUnKnown();

        getView().updateBleDisconnected(device);

        // Stopping the timer and blanking its id lets callbackInfoUpdated start a fresh timer
        // after the next connection. The two counters are left as they are, because ticks only
        // compare them with each other.
        if (!TextUtils.isEmpty(mWakeUpCheckTimerId)) {
            TimerManager.getInstance().stopTimer(mWakeUpCheckTimerId);
            mWakeUpCheckTimerId = "";
        }

        if (Dep.ENABLE_TEST_BLE_CONNECTION) {
            getView().updateTestBleConnection(false, device, false);
        }
    }

    @Override
    public void callbackBleFound(BleDevice device) {
        getView().updateBleFound(device);
    }

    @Override
    public void callbackConsumerReportFaultInfo(String faultCode, String upCtlSoftVersion, String upCtlHardVersion, String lowCtlSoftVersion, String lowCtlHardVersion, String devSn) {
        // Only codes other than exactly "0" are reported. Every result is ignored, so a failed
        // report is not retried.
        if (!TextUtils.equals(faultCode, "0")) {
            ReportFualtBody reportFualtBody = new ReportFualtBody();
            reportFualtBody.setAppSystemOS("android");
            reportFualtBody.setAppVersion(AppUtil.getAppVersionName(getView().getMContext()));
            reportFualtBody.setFaultCode(faultCode);
            reportFualtBody.setUpCtlSoftVersion(upCtlSoftVersion);
            reportFualtBody.setUpCtlHardVersion(upCtlHardVersion);
            reportFualtBody.setLowCtlSoftVersion(lowCtlSoftVersion);
            reportFualtBody.setLowCtlHardVersion(lowCtlHardVersion);
            reportFualtBody.setDevSn(devSn);


            BbrAPI.getInstance()
                    .getReportFaultAPI()
                    .reportFault(reportFualtBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Response<Void>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<Void> voidResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * In test mode this only tells the view that the characteristic was found. Otherwise it waits
     * 300 ms and starts the protocol link, but only if the kind is still unknown or Norlha; any
     * other kind is logged and skipped.
     */
    @Override
    public void callbackGetBleSendCharac() {
        if (Dep.ENABLE_TEST_BLE_CONNECTION) {
            getView().updateTestBleConnection(true, null, true);
        } else {
            // A Handler built without a Looper binds to the calling thread's Looper, so this
            // callback must arrive on a thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DeviceVersionHelper.getInstance().isUnknown()) {
                        // The view may have detached during the delay. In that case the dialog is
                        // skipped, but the link is still started.
                        if (getView() != null) {
                            ProgressDialogUtil.showProgressDialog(getView().getMContext(), ResUtil.getString(R.string.getting_device_data), false, false);
                        }
                        SportDevice.getInstance().getNetwork().setUpConnection();
                    } else if (DeviceVersionHelper.getInstance().isNorlha()) {
                        if (getView() != null) {
                            ProgressDialogUtil.showProgressDialog(getView().getMContext(), ResUtil.getString(R.string.getting_device_data), false, false);
                        }
                        SportDevice.getInstance().getNetwork().setUpConnection();
                    } else {
                        LogUtil.logIDebug("lbf->误判");
                    }
                }
            }, 300);
        }
    }

    /**
     * Acts only while the kind is unknown or Norlha. It fixes the kind from the reported
     * deviceVersion, stores the MAC and then makes the same view, history and name updates as the
     * Home path in callbackBleConnected.
     */
    @Override
    public void callbackNetworkSetUpConnection(int deviceVersion, int protocolVersionCode, int protocolSubVersionCode) {
        LogUtil.logIDebug("lbf->onNetworkSetUpConnection1");
        if (DeviceVersionHelper.getInstance().isUnknown() || DeviceVersionHelper.getInstance().isNorlha()) {
            LogUtil.logIDebug("lbf->onNetworkSetUpConnection");
            LogUtil.logIDebug("lbf->onNetworkSetUpConnection deviceVersion :" + deviceVersion);
            ProgressDialogUtil.hideProgressDialog();
            // Clears the BLE service's pending reconnect state, because the protocol link has
            // answered.
            ServiceUtil.getBleService().clearNeedReconnect();

            // The MAC is stored without its colons.
            String address = mCurDevice.getAddress().replace(":", "");

            // Only the listed values change the kind and set the MAC. Any other value keeps the
            // current kind and leaves the MAC unset, but the view below is still switched to a
            // monitor.
            switch (deviceVersion) {
                case 1:
                    DeviceVersionHelper.getInstance().select(1);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 5:
                    DeviceVersionHelper.getInstance().select(5);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 6:
                    DeviceVersionHelper.getInstance().select(6);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 7:
                    DeviceVersionHelper.getInstance().select(7);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 8:
                    DeviceVersionHelper.getInstance().select(8);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 9:
                    DeviceVersionHelper.getInstance().select(9);
                    SportDevice.getInstance().setMac(address);
                    break;
                case 10:
                    DeviceVersionHelper.getInstance().select(10);
                    SportDevice.getInstance().setMac(address);
                    break;
                default:
                    break;
            }

            // Value 10 leaves the protocol selection as it is. Every other value, listed or not,
            // picks it from the two reported codes.
            if (deviceVersion != 10) {
                ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, protocolVersionCode, protocolSubVersionCode);
            }

            getView().updateBleConnected(mCurDevice.getAddress());
            mConnectHistory.createConnectHistory(mCurDevice.getAddress());
            String deviceName = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(getView().getMContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                    deviceName = mCurDevice.getName();
            } else {
                deviceName = mCurDevice.getName();
            }
            SpUtil.commitString(SpKeyManager.getInstance().keyOfDeviceName(mConnectHistory.getLastConnectedDeviceMacWithoutColon()), deviceName);
        }
    }

    @Override
    public void callbackNetworkSetUpConnectionTimeOut() {
        LogUtil.logIDebug("#####gatt：lbf->onNetworkSetUpConnectionTimeOut");
        LogUtil.logIDebug("gatt：（需要重连）协议层建立连接超时时，断开蓝牙，且需要自动重连");
        // According to the log lines, this drop asks the service to reconnect on its own, unlike
        // the wake-up check's disconnect, which passes false.
        ServiceUtil.getBleService().disConnectBleGatt(true, 3);
    }

    /**
     * Each info update bumps mWakeUpCheckFactor. The first update that arrives while the protocol
     * link is up and no timer id is held starts one repeating timer, whose delay and period both
     * equal the heartbeat check period.
     */
    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        //info更新回调
        mWakeUpCheckFactor++;
        if (SportDevice.getInstance().getNetwork().isConnected() && TextUtils.isEmpty(mWakeUpCheckTimerId)) {

            mWakeUpCheckTimerId = TimerManager.getInstance().fetchTimerId();
            TimerManager.getInstance().startTimer(mWakeUpCheckTimerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {
                    // Worked example: the factor reaches 3 before the first tick, so last becomes
                    // 3. If no info arrives before the next tick, both are still 3 and the device
                    // is treated as switched off.
                    if (mLastWakeUpCheckFactor != mWakeUpCheckFactor) {
                        //有info更新
                        mLastWakeUpCheckFactor = mWakeUpCheckFactor;
                    } else {
                        // No disconnect happens while any of these flags is set, or while the
                        // device's own info says it is off.
                        if (FirmwareUpdatePresenterImpl.mIsUpdating
                                || NewFirmwareUpdatePresenterImpl.mIsUpdating
                                || CtrlHubMotorActivity.mIsCtrlingHubMotor
                                || LedSettingActivity.mIsCtrlingLedColor
                                || SwingArmDataCheckHelper.getInstance().isRcvingSensorData()
                                || !SportDevice.getInstance().getInfo().isTurnOn()) {
                            LogUtil.logIDebug("lbf->test->停止开机检测，什么都不做");
                        } else {
                            LogUtil.logIDebug("gatt：开机状态监测：N ms后无累加，认为机器端关机了，断开蓝牙");
                            ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                            LogUtil.logIDebug("lbf0325-1");
                            LogUtil.logIDebug("lbf->test->disConnectBleGATT->开机检测");
                        }
                    }
                }
            }, SportDevice.getInstance().getNetwork().getHeartbeatCheckPeriodMillsec(),
                    SportDevice.getInstance().getNetwork().getHeartbeatCheckPeriodMillsec());
        }
    }

    /**
     * Heartbeats are ignored; the wake-up check relies on info updates alone.
     */
    @Override
    public void callbackNetworkHeartbeat(int time) {
    }
}
