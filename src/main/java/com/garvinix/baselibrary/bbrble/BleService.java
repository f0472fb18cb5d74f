/*
 * Runs an Android bound service that manages one Bluetooth LE peripheral: it scans for
 * advertisements that match known service UUIDs, connects by MAC address, finds one of three GATT
 * services, turns on notifications, writes frames and reports each event to an
 * IBleServiceListener. Control runs from connectByMac through connectGatt into mGattCallback.
 * There, a connected state starts service discovery, and a disconnected state chooses between
 * reconnecting and tearing down. onServicesDiscovered then selects the service and the send and
 * receive characteristics that sendFrames and the notification path use. The device, the GATT
 * object, the characteristics and the reconnect counters are fields shared by the callbacks and
 * the public methods. initBle must run before scanning, sending or isConnectedState, because those
 * read mBluetoothAdapter or mBluetoothManager.
 */
package com.garvinix.baselibrary.bbrble;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.sender.sender.SenderCallback;
import com.garvinix.baselibrary.bbrutil.Dep;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.SdkVerUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙服务
 * <p>
 * 【蓝牙连接配对（不通过扫描）】
 * 		connectByMac：进行连接
 * 		refreshDeviceCache：刷新GATT缓存
 * 		mGattCallback.onConnectionStateChange->newState = BluetoothProfile.STATE_CONNECTED：连接成功
 * <p>
 * 【扫描】
 * <p>
 * 【主动断开】
 * 		disableBle：关闭手机蓝牙
 * 		disConnectBleGatt：断开Gatt
 */
public class BleService extends Service {

    //region 成员变量
    // 蓝牙服务事件的回调接口
    IBleServiceListener bleServiceListener;
    /**
     * Filled by initBle on its first call only, and null before that; isConnectedState and
     * writeCharacteristic read the manager without checking it.
     */
    public BluetoothManager mBluetoothManager;
    /**
     * Null until initBle runs; setRemoteDevice, the scan start and stop methods and disableBle all
     * dereference it.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Target of connectGatt; connectByMac sets it from a MAC through setRemoteDevice, or sets it
     * to null for a null or empty MAC, and connectGatt then returns false.
     */
    public BluetoothDevice mBluetoothDevice = null;


    //region 连接 相关变量
    //连接-成功获得GATT
    public BluetoothGatt mBluetoothGatt;
    //连接-成功获得service、发送Characteristic、接收Characteristic
    public BluetoothGattService mGattService;
    /**
     * Set only in onServicesDiscovered; while it is null, every write returns false.
     */
    public BluetoothGattCharacteristic mGattSendCharac;
    /**
     * Characteristic whose notifications are enabled after discovery; its updates arrive in
     * onCharacteristicChanged.
     */
    public BluetoothGattCharacteristic mGattRcvCharac;
    //连接-持续状态
    public BleDevice mBleDevice;
    //连接-持续状态_获得接收数据
    private byte[] dataReceived;

    //连接-超时重新连接的2种情况
    private boolean is133or129Error;
    /**
     * Counts automatic reconnects after the error statuses grouped in onConnectionStateChange; it
     * is reset on STATE_CONNECTED and when a disconnect ends the connection.
     */
    private int reconnectTimesOf133or129Error = 0;
    /**
     * With a limit of 5, the first five error disconnects each reconnect (counter 0→1 … 4→5); the
     * sixth has counter 5, is not below 5, and falls through to the other branches.
     */
    private final int RECONNECT_MAX_TIMES_OF_133_129_ERROR = 5;

    /**
     * Set by disConnectBleGatt(true, n) so that the disconnect it causes leads to a reconnect;
     * cleared by disConnectBleGatt(false, ...), clearNeedReconnect and the final teardown branch.
     */
    private boolean isSetupConnTimeOutNeedReconnect;
    /**
     * Reconnects used so far under the flag above; for example, disConnectBleGatt(true, 3) allows
     * reconnects at counts 0, 1 and 2, and the fourth disconnect (count 3) tears down.
     */
    private int reconnectCurrentTimes = 0;
    private int reconnectMaxTimes = 0;

    //连接-结束方式
    //连接比较耗时，添加连接超时提示
    private Runnable mConnTimeOutRunnable;
    /**
     * A Handler built in a field initializer binds to the looper of the thread that constructs the
     * service; connectByMac swaps in a new one for each timeout it posts.
     */
    private Handler mConnTimeOutHandler = new Handler();
    /*** 扫描结束的回调 */
    private OnBleListener mOnBleListener;
    //endregion


    //region 发送 相关变量
    private int senderFramesPosition;
    /**
     * Stored by sendFrames and cleared by finishSendFrames; onCharacteristicWrite passes each
     * successful write to it together with senderFramesPosition.
     */
    private SenderCallback mSenderCallback;
    //endregion


    //region 扫描 相关变量
    private boolean mScaning = false;
    /*** 扫描超时提示 */
    private Handler mTimeoutHandler = new Handler();
    /**
     * The "no result" timeout: handleScanResult removes it as soon as a matching device is seen,
     * so it only fires for scans that found nothing in time.
     */
    private Runnable mTimeoutRunnable;

    /*** 扫描结束处理 */
    private Handler mScanEndHandler = new Handler();
    /**
     * The hard stop: it ends the scan after scanEndTimeout whether or not any device was found.
     */
    private Runnable mScanEndRunnable;

    /**
     * Chosen by startScan and read by isBbrBle for every advertisement.
     */
    private int mScanMode = BleScanMode.ALL_BBR;

    /**
     * Used only as an int-constant holder and as the annotation on startScan's scanMode parameter;
     * isBbrBle treats any other value as matching nothing.
     */
    public @interface BleScanMode {
        int ALL_BBR = 0;
        int ONLY_BANGBANGCHE = 1;
        int ONLY_WHEELCHAIR = 2;
    }
    //endregion


    private Handler mDelayHandler = new Handler();

    //endregion


    //region 连接 相关方法
    //region 连接-持续状态
    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        // Handles only the connected and disconnected states; any other newState is just logged.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtil.logIDebug("gatt：1.3-onConnectionStateChange-status：" + status + "-newState：" + newState);
            // STATE_CONNECTED的状态码为2
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Cancels the 20-second timeout posted by connectByMac; without this, that
                // runnable could disconnect a link that has just come up.
                if (mConnTimeOutRunnable != null) {
                    mConnTimeOutHandler.removeCallbacks(mConnTimeOutRunnable);//传递runnable对象
                }

                LogUtil.logIDebug("gatt：2-STATE_CONNECTED，连接成功，开始搜索服务" + "-status：" + status + "-newState：" + newState);

                //应该会搜索到service，回调onServicesDiscovered 去获取它
                reconnectTimesOf133or129Error = 0;//重连计数器重置
                // Calls discoverServices on the field rather than on the gatt parameter; the
                // answer arrives asynchronously in onServicesDiscovered.
                mBluetoothGatt.discoverServices();//这里可以获取到蓝牙的GATT服务信息，但是一般我们并不会直接获取。

            }


            // STATE_DISCONNECTED 的状态码为0
            else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect ends in one of three ways: an error reconnect, a requested
                // reconnect or a full teardown, checked in that order.
                LogUtil.logIDebug("gatt：5.1-STATE_DISCONNECTED，连接断开" + "-status：" + status + "-newState：" + newState);

                LogUtil.logIDebug("gatt：5.2-close======================");

                //********************区分connectionStateChange中的错误码==========================
                if (status == 133 ||
                        status == 129 ||
                        status == 22) {
                    // Recomputed on every disconnect, so only the status of the latest disconnect
                    // decides whether branch ① can apply; statuses 133, 129 and 22 are grouped
                    // together.
                    is133or129Error = true;
                } else {
                    is133or129Error = false;
                }


                //********************三种情况的重连==========================
                //① 133或129错误码，且小于重连限定次数
                if (is133or129Error && reconnectTimesOf133or129Error < RECONNECT_MAX_TIMES_OF_133_129_ERROR) {
                    // The counter is raised before connectGatt, so the log shows the number of the
                    // attempt now starting (1 to 5).
                    reconnectTimesOf133or129Error++;
                    LogUtil.logIDebug("gatt：1.4-133_129_reconnect-times：" + reconnectTimesOf133or129Error + "-status:" + status);
                    // connectGatt keeps mBluetoothGatt when it is for the same device and only
                    // calls connect() on it again; nothing is closed here.
                    connectGatt();
                }


                //② 设置了需重连，且小于重连限定次数
                else if (isSetupConnTimeOutNeedReconnect && reconnectCurrentTimes < reconnectMaxTimes) {
                    // Branch ② is reached only when branch ① does not apply, so error statuses use
                    // up their own budget first and then this one.
                    reconnectCurrentTimes++;
                    LogUtil.logIDebug("gatt：1.5.2-SetupConnTimeOutNeedReconnect-times：" + reconnectCurrentTimes + "-status:" + status);
                    // Each reconnect produces another state change, so the same three-way choice
                    // runs again when the next disconnect arrives.
                    connectGatt();
                }

                //③ 其余情况：结束连接
                else {
                    //连接结束：移除连接超时任务
                    if (mConnTimeOutRunnable != null) {
                        // Teardown: a pending connect timeout would otherwise fire later and call
                        // disConnectBleGatt on a GATT object that is now gone.
                        mConnTimeOutHandler.removeCallbacks(mConnTimeOutRunnable);
                    }
                    //连接结束，重新赋值为最初状态
                    reconnectTimesOf133or129Error = 0;
                    // reconnectMaxTimes is left unchanged, but with the flag cleared it is not
                    // read again until disConnectBleGatt(true, n) overwrites it.
                    reconnectCurrentTimes = 0;
                    isSetupConnTimeOutNeedReconnect = false;

                    // close releases the client; setting the field to null makes connectGatt build
                    // a fresh object, and makes writes and disconnects report failure.
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;

                    //清除timeout、scanend的子线程
                    mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
                    // A disconnect also cancels any scan timers, so timeoutCallback and
                    // scanEndCallback will not fire for a scan in progress.
                    mScanEndHandler.removeCallbacks(mScanEndRunnable);
                    if (mScaning) {
                        // stopScan also calls mOnBleListener.onScanEnd.
                        stopScan();
                    }

                    if (bleServiceListener != null) {
                        // Reports the BleDevice built by the last successful discovery; it is null
                        // if discovery never completed, and may come from an earlier connection.
                        bleServiceListener.onSendBleDisconnBroadcast(mBleDevice);
                    }
                    // Posting to mDelayHandler shows the toast on that handler's thread 200 ms
                    // later, instead of on the GATT callback thread.
                    mDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.setToast(ResUtil.getString(R.string.ble_disconnect));
                        }
                    }, 200);
                }
            }
        }


        // Left empty, so values requested through readCharacteristic are not passed on anywhere.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            LogUtil.logIDebug("发送数据回调 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

            // Logs the value that the characteristic object holds when the callback runs.
            LogUtil.logIDebug("发送成功 " + StringUtil.bytesToHexString(characteristic.getValue()));

            // Only GATT_SUCCESS is forwarded; a failed write produces no callback to the sender.
            // The position reported is the one stored by the latest sendFrames call.
            if (mSenderCallback != null && status == BluetoothGatt.GATT_SUCCESS) {
                mSenderCallback.onWriteSuccess(senderFramesPosition, characteristic.getValue());
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (bleServiceListener != null) {
                // The RSSI is forwarded whatever the status.
                bleServiceListener.onSendBleRssiBroadcast(rssi);
            }
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            LogUtil.logIDebug("更新数据回调 +++++++++++++++++++++++++++++++++++++++++");

            // Kept in a field; a null value stops here, so the listener never receives null.
            dataReceived = characteristic.getValue();
            if (null == dataReceived) {
                return;
            }

            LogUtil.logIDebug("更新数据：" + StringUtil.bytesToHexString(dataReceived));

            if (bleServiceListener != null) {
                bleServiceListener.onSendDataFrameBroadcast(dataReceived);
            }
        }


        // Service selection: one of three known services must be present, and its UUIDs decide
        // which characteristics are used.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {//可以获取到BluetoothGattService -> BluetoothGattCharacteristic信息
            // These stay null only in the else branch; the outer condition guarantees that one
            // inner branch assigns them.
            String serviceUuidStr = null;
            String sendCharacUuidStr = null;
            String receiveCharacUuidStr = null;

            //if connect success,获取传输服务(BluetoothGattService)，再获取单个传输数据Characteristic(BluetoothGattCharacteristic)
            if (status == BluetoothGatt.GATT_SUCCESS &&
                    (gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_HOME)) != null ||
                            gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_NORLHA)) != null ||
                            gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_SPORT)) != null))
            {//3种外挂模块
                // Order of preference: NORLHA, then HOME, then SPORT. A device exposing several
                // gets NORLHA, and only that branch updates DeviceVersionHelper and
                // ProtocolVersionHelper.
                if (gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_NORLHA)) != null) {
                    DeviceVersionHelper.getInstance().selectByUuid(BleConstant.GATT_SERVICE_UUID_NORLHA);
                    ProtocolVersionHelper.getInstance().selectNorlha();

                    LogUtil.logIDebug("gatt：3.1-获得诺乐服务成功 ");

                    //再配置外挂模块
                    serviceUuidStr = BleConstant.GATT_SERVICE_UUID_NORLHA;
                    sendCharacUuidStr = BleConstant.SEND_CHARAC_UUID_NORLHA;
                    receiveCharacUuidStr = BleConstant.RCV_CHARAC_UUID_NORLHA;
                } else if (gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_HOME)) != null) {
                    serviceUuidStr = BleConstant.GATT_SERVICE_UUID_HOME;
                    sendCharacUuidStr = BleConstant.SEND_REMOTE_UUID_HOME;
                    receiveCharacUuidStr = BleConstant.RCV_REMOTE_UUID_HOME;
                } else if (gatt.getService(UUID.fromString(BleConstant.GATT_SERVICE_UUID_SPORT)) != null) {
                    serviceUuidStr = BleConstant.GATT_SERVICE_UUID_SPORT;
                    sendCharacUuidStr = BleConstant.SEND_CHARAC_UUID_SPORT;
                    receiveCharacUuidStr = BleConstant.RCV_CHARAC_UUID_SPORT;
                }


                // Cannot be null here, because the branch above matched a service that getService
                // has just returned.
                mGattService = gatt.getService(UUID.fromString(serviceUuidStr));
                LogUtil.logIDebug("gatt：3.1-获得服务成功 ");

                // A new BleDevice is built on every discovery; the disconnect broadcast reports
                // this same object later.
                mBleDevice = new BleDevice();
                mBleDevice.setBluetoothDevice(mBluetoothDevice);
                mBleDevice.setServiceUuid(serviceUuidStr);

                if (bleServiceListener != null) {
                    // The connected broadcast goes out before the characteristics are looked up,
                    // so listeners hear of a connection even if a lookup below fails.
                    bleServiceListener.onSendBleConnBroadcast(mBleDevice);
                }


                //region 初始化-发送数据
                mGattSendCharac = mGattService.getCharacteristic(UUID.fromString(sendCharacUuidStr));
                // A missing send characteristic is only logged, and receive setup still goes
                // ahead; later writes then return false.
                if (null == mGattSendCharac) {
                    LogUtil.logIDebug("gatt：3.1.1.2-承接发送数据初始化-[失败]");
                } else {
                    LogUtil.logIDebug("gatt：3.1.1.1-承接发送数据初始化-【成功】");
                    if (bleServiceListener != null) {
                        bleServiceListener.onSendGetBleSendCharacBroadcast();
                    }
                }
                //endregion


                //region 初始化-接受数据
                mGattRcvCharac = mGattService.getCharacteristic(UUID.fromString(receiveCharacUuidStr));
                if (null == mGattRcvCharac) {
                    LogUtil.logIDebug("gatt：3.1.2.2-承接接收数据初始化-[失败]");
                    // Returns without enabling notifications or sending
                    // onSendGetBleRcvCharacBroadcast, so no incoming data will arrive.
                    return;
                }

                //设置接收数据持续状态_接收更新数据回调
                gatt.setCharacteristicNotification(mGattRcvCharac, true);

                // setCharacteristicNotification only turns on delivery inside Android; writing
                // ENABLE_NOTIFICATION_VALUE to the peripheral's CCCD descriptor is what makes it
                // start sending.
                BluetoothGattDescriptor descriptor = mGattRcvCharac.getDescriptor(UUID.fromString(BleConstant.CCCD));//手动使能通知描述符
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // writeDescriptor is asynchronous, so the success log and broadcast below mean the
                // request was issued, not that the peripheral confirmed it.
                gatt.writeDescriptor(descriptor);


                LogUtil.logIDebug("gatt：3.1.2.1-承接接收数据初始化-【成功】");

                if (bleServiceListener != null) {
                    bleServiceListener.onSendGetBleRcvCharacBroadcast();
                }
                //endregion


            } else {
                // Reached when discovery failed, or when none of the three services exists; a
                // device that advertises only the wheelchair UUID accepted by isBbrBle ends up
                // here.
                LogUtil.logIDebug("gatt：3.2-获得服务失败 ");

                //region 未获得所需服务（本程序无法使用）
                mDelayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.setToast(ResUtil.getString(R.string.get_service_fail));
                    }
                }, 1000);
                //endregion


                if (Dep.ENABLE_TEST_BLE_CONNECTION) {
                    //不重连
                    LogUtil.logIDebug("gatt：仅测试蓝牙物理连接情况时在BleService中断开蓝牙");
                    // With ENABLE_TEST_BLE_CONNECTION set, the link is dropped and branch ③ of
                    // onConnectionStateChange tears it down without reconnecting.
                    disConnectBleGatt(false, 0);
                } else {
                    //需重连
                    LogUtil.logIDebug("gatt：（需要重连）仅测试蓝牙物理连接情况时在BleService中断开蓝牙");
                    // Otherwise branch ② of onConnectionStateChange reconnects up to three times,
                    // and each reconnect reruns discovery.
                    disConnectBleGatt(true, 3);
                }

            }
        }
    };

    /**
     * 创建并连接GATT
     */
    private boolean connectGatt() {
        // Returns false only when no device is set; true or false otherwise comes from connect(),
        // meaning the request started, while the real result arrives in onConnectionStateChange.
        if (mBluetoothDevice == null) {
            return false;
        }

        // A GATT object for a different device is closed so that a new one is created for
        // mBluetoothDevice.
        if (mBluetoothGatt != null && !mBluetoothGatt.getDevice().equals(mBluetoothDevice)) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        //mBluetoothGatt空时  创建、赋值（需等待结果）
        if (mBluetoothGatt == null) {
            //返回一个BluetoothGatt
            LogUtil.logIDebug("gatt：1.1-初始化");
            // autoConnect false asks for a direct connection attempt; every event goes to
            // mGattCallback.
            mBluetoothGatt = mBluetoothDevice.connectGatt(this, false, mGattCallback);
        }
        //尝试连接远程GATT服务
        LogUtil.logIDebug("gatt：1.2-connect");
        return mBluetoothGatt.connect();
    }
    //endregion


    //region 连接-结束方式
    /*-------------------断开连接-----------------*/
    public boolean disConnectBleGatt(boolean needReconnect, int maxtimes) {
        // The flag only changes what onConnectionStateChange does when the resulting disconnect
        // arrives; both paths close the link in the same way.
        if (needReconnect) {
            isSetupConnTimeOutNeedReconnect = true;
            reconnectMaxTimes = maxtimes;
            LogUtil.logIDebug("gatt：1.5.1.0-SetupConnTimeOutNeedReconnect:" + isSetupConnTimeOutNeedReconnect + "-maxtimes：" + reconnectMaxTimes);
            return disConnectBleGatt();
        } else {
            isSetupConnTimeOutNeedReconnect = false;
            LogUtil.logIDebug("gatt：1.5.1.1-SetupConnTimeOutNeedReconnect:" + isSetupConnTimeOutNeedReconnect);
            return disConnectBleGatt();
        }
    }

    /*** 关闭gatt连接 */
    private boolean disConnectBleGatt() {
        // Returns false when nothing was initialized or nothing is open, leaving the reconnect
        // flag as set by the caller.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogUtil.logIDebug("disconnect gatt：4.1-失败：mBluetoothAdapter == null || mBluetoothGatt == null");
            return false;
        }

        LogUtil.logIDebug("gatt：4.2-disconnect");
        // When connected, disconnect() is asynchronous, and the STATE_DISCONNECTED callback closes
        // the object. When not connected, it is closed at once and no callback is awaited, so no
        // reconnect branch runs on that path.
        if (isConnectedState()) {
            mBluetoothGatt.disconnect();//断开连接的关键

        } else {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        return true;
    }

    /*** 关闭手机蓝牙 */
    public void disableBle() {
        // Switches the phone's Bluetooth adapter off; the call fails if initBle has not run yet.
        mBluetoothAdapter.disable();
    }

    public boolean isConnectedState() {
        // Asks BluetoothManager for the live GATT state of the device rather than keeping a local
        // flag.
        if (mBluetoothGatt != null && null != mBluetoothDevice
                && mBluetoothManager.getConnectionState(mBluetoothDevice, BluetoothGatt.GATT)//获取设备BluetoothProfile.GATT状态
                == BluetoothProfile.STATE_CONNECTED) {
            return true;//当前已连接
        }
        return false;
    }

    //endregion

    /*** 服务销毁时断开连接并停止扫描 */
    @Override
    public void onDestroy() {
        LogUtil.logIDebug("gatt：BleService中ondestroy时断开蓝牙");
        // Disconnects without reconnecting; if the link is up, teardown finishes in
        // onConnectionStateChange.
        disConnectBleGatt(false, 0);
        LogUtil.logIDebug("lbf0325-8");

        if (mScaning) {
            stopScan();
        }

        //清除timeout、scanend的子线程
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        mScanEndHandler.removeCallbacks(mScanEndRunnable);

        super.onDestroy();
    }
    //endregion


    //region 发送 相关方法


    //region 发送_数据
    public boolean sendFrames(List<byte[]> frames, int senderFramesPosition, SenderCallback mSenderCallback) {
        // Writes only the frame at senderFramesPosition, which must be a valid index into frames;
        // the next frame needs another call with the next index.
        this.senderFramesPosition = senderFramesPosition;
        this.mSenderCallback = mSenderCallback;
        return writeCharacteristic(mGattSendCharac, frames.get(senderFramesPosition));
    }

    public boolean sendAFrame(byte[] frame) {
        // Does not touch mSenderCallback, so if one is still set, this write is reported with the
        // last stored position.
        return writeCharacteristic(mGattSendCharac, frame);
    }

    /*** 清除发送状态 */
    public void finishSendFrames() {
        // Clears the sender so that later write callbacks are no longer forwarded.
        senderFramesPosition = 0;
        mSenderCallback = null;
    }


    /**
     * 写入Characteristic去设置发送的值
     */
    private boolean writeCharacteristic(BluetoothGattCharacteristic charac, byte[] bytes) {
        // With no characteristic, which is the case before discovery, the write is refused.
        if (null == charac) {
            return false;
        }

        try {
            if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                LogUtil.logIDebug("发送错误：未初始化适配器或GATT:" + StringUtil.bytesToHexString(bytes));
                return false;
            }

            // 7 is the value of BluetoothProfile.GATT, the same profile that isConnectedState
            // queries.
            if (mBluetoothManager.getConnectionState(mBluetoothDevice, 7) != BluetoothProfile.STATE_CONNECTED) {
                LogUtil.logIDebug("发送错误：GATT无连接");
                return false;
            }
            charac.setValue(bytes);
            // true means the write was queued; success is reported later through
            // onCharacteristicWrite.
            return mBluetoothGatt.writeCharacteristic(charac);//异步写入
        } catch (Exception e) {
            // Any exception thrown while writing is turned into a false return instead of reaching
            // the caller.
            return false;
        }
    }

    /**
     * 写入Characteristic去设置发送的字符串值
     */
    private boolean writeCharacteristic(BluetoothGattCharacteristic charac, String value) {
        // String variant: the same checks as the byte[] overload, but without the try/catch.
        if (null == charac) {
            return false;
        }

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogUtil.logIDebug("发送错误：未初始化适配器或GATT");
            return false;
        }

        if (mBluetoothManager.getConnectionState(mBluetoothDevice, 7) != BluetoothProfile.STATE_CONNECTED) {
            LogUtil.logIDebug("发送错误：GATT无连接");
            return false;
        }
        charac.setValue(value);
        return mBluetoothGatt.writeCharacteristic(charac);
    }

    /**
     * 设置监听
     *
     * @param listener
     * @return
     */
    public BleService setListener(IBleServiceListener listener) {
        // Returns the service so that the call can be chained after binding.
        bleServiceListener = listener;
        return BleService.this;
    }

    public void setOnBleListener(OnBleListener listener) {
        // The same field is also replaced by startScan, so the last caller of either method
        // receives onScanEnd.
        mOnBleListener = listener;
    }

    //endregion


    //endregion

    public class LocalBinder extends Binder {
        /**
         * Hands in-process clients the service instance directly, so they call its methods without
         * IPC.
         */
        public BleService getService() {

            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Builds a new binder for each bind; every binder returns the same service.
        return new LocalBinder();
    }


    public BluetoothAdapter initBle() {
        // Initializes lazily once and reuses the result; BLUETOOTH_SERVICE is the system manager
        // that supplies the adapter.
        if (mBluetoothAdapter == null) {//检查初始化
            mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }

        return mBluetoothAdapter;
    }

    public boolean isBleOpened() {
        // Can be the first call made, because it runs initBle itself.
        return initBle().isEnabled();
    }

    public boolean isScaning() {
        return mScaning;
    }


    //region 扫描

    /**
     * 高版本使用ScanCallback，低版本使用LeScanCallback
     * 在扫描回调中解析返回数据
     */
    // Android 5.0 蓝牙搜索结果回调ScanCallback类
    private ScanCallback mScanCallback;
    // Android 4.3 蓝牙搜索结果回调接口
    private BluetoothAdapter.LeScanCallback mLeScanCallback;


    @Override
    public void onCreate() {
        super.onCreate();
        // startScan and stopScan repeat this same SdkVerUtil test, so exactly one of the two
        // callbacks is created, and it is the one passed to the scanner.
        if (SdkVerUtil.greaterThan(Build.VERSION_CODES.KITKAT_WATCH)) {
            mScanCallback = new ScanCallback() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onScanResult(int callbackType, ScanResult result) {

                    LogUtil.logIDebug("BleService->ScanCallback->onScanResult:" + result.getDevice().getAddress());

                    // Each advertisement is parsed into a BleAd and handled one by one; the same
                    // device is handled again for each advertisement it sends.
                    handleScanResult(result.getDevice(), BleHelper.parseData(result), result.getRssi());
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    // Batched results are only logged and never reach handleScanResult.
                    LogUtil.logIDebug("BleService->ScanCallback->onBatchScanResults");
                }

                @Override
                public void onScanFailed(int errorCode) {
                    // Scan error
                    LogUtil.logIDebug("BleService->ScanCallback->onScanFailed:" + errorCode);
                }
            };
        } else {
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
                    LogUtil.logIDebug("BleService->LeScanCallback:" + bluetoothDevice.getAddress());
                    handleScanResult(bluetoothDevice, BleHelper.parseData(scanRecord), rssi);
                }
            };
        }
    }

    /**
     * A device is accepted only if its advertisement carries manufacturer data and at least one
     * service UUID; only the first UUID is compared, so an advertisement listing [other, HOME] is
     * rejected.
     */
    private void handleScanResult(BluetoothDevice device, BleAd ad, int rssi) {
        //广播数据全部集中在scanRecords中
        if (null != ad) {
            LogUtil.logIDebug("flags:" + ad.flags + "->rssi:" + rssi + "->uuids:" + ad.uuids + "->name:" +
                    ad.localName + "->manufacturerId:" + ad.manufacturerId + "->manufacturer:" +
                    (ad.manufacturer != null ? StringUtil.bytesToHexString(ad.manufacturer) : "null"));

            //UUIDs
            String uuid = null;
            if (ad != null && ad.uuids != null && ad.uuids.size() > 0) {
                uuid = ad.uuids.get(0).getUuid().toString();
            }
            if (null == ad || ad.manufacturer == null //厂商数据
                    || null == uuid
                    ) {
                return;
            }

            // A match cancels the no-result timeout but keeps scanning; the listener can receive
            // the same device many times, and nothing removes duplicates.
            if (isBbrBle(uuid, ad.manufacturerId)) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnable);

                BleDevice bleDevice = new BleDevice();
                bleDevice.setBluetoothDevice(device);
                bleDevice.setRssi(rssi);
                bleDevice.setServiceUuid(uuid);

                // 发现蓝牙设备,在ui里面显示
                if (bleServiceListener != null) {
                    bleServiceListener.onSendBleFoundBroadcast(bleDevice);
                }
            }

        }
    }

    /**
     * 开始扫描蓝牙,适配版本
     */
    public void startScan(@BleScanMode int scanMode, int timeout, final ScanTimeoutCallback timeoutCallback
            , int scanEndTimeout, final ScanTimeoutCallback scanEndCallback, OnBleListener listener) {
        LogUtil.logIDebugEmph("beforescan");
        // Cancels timers left over from an earlier scan before posting new ones.
        if (mTimeoutRunnable != null) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        }
        if (mScanEndRunnable != null) {
            mScanEndHandler.removeCallbacks(mScanEndRunnable);
        }
        // Must be set before scanning starts, because callbacks read it for each advertisement.
        mScanMode = scanMode;
        if (SdkVerUtil.greaterThan(Build.VERSION_CODES.KITKAT_WATCH)) {
            startHighVersionScan(mScanCallback);
        } else {
            startLowVersionScan();
        }

        //region 异常情况
        //1、扫描一直没结果的情况-扫描超时添加处理 --长时间没扫描到任何一个蓝牙，就把扫描关闭（这里设置为timeout毫秒）
        if (timeoutCallback != null) {
            // Acts only while a scan is still running; it stops the scan, reports the timeout and
            // cancels the scan-end timer so that only one callback fires.
            mTimeoutRunnable = new Runnable() {
                public void run() {
                    try {
                        if (mScaning) {
                            stopScan();
                            timeoutCallback.onScanTimeout();
                            //清除scanend子线程
                            if (mScanEndRunnable != null) {
                                mScanEndHandler.removeCallbacks(mScanEndRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Each call replaces the handler and runnable. A task posted by an earlier scan was
            // removed at the start of this call.
            mTimeoutHandler = new Handler();
            mTimeoutHandler.postDelayed(mTimeoutRunnable, timeout);//传递runnable对象。指定时间后执行所运行对象的run（）方法
        }

        //2、扫描结束添加处理
        if (scanEndCallback != null) {
            // Does the same as the runnable above, but it is not removed when devices are found,
            // so it caps the total length of the scan.
            mScanEndRunnable = new Runnable() {
                public void run() {// 扫描一段时间后强行中断
                    try {
                        if (mScaning) {
                            stopScan();
                            scanEndCallback.onScanTimeout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mScanEndHandler = new Handler();
            // The delay is scanEndTimeout in milliseconds.
            mScanEndHandler.postDelayed(mScanEndRunnable, scanEndTimeout);
        }
        // Set after the timers are posted; stopScan reports onScanEnd to this listener, including
        // stops caused by the timers or by a disconnect.
        mOnBleListener = listener;
        //endregion
    }

    /**
     * 按扫描模式判断是否为BBR蓝牙设备
     *
     * @param uuid
     * @param manufacturerId
     * @return
     */
    private boolean isBbrBle(String uuid, int manufacturerId) {
        // Case-sensitive exact comparison. UUID.toString yields lowercase hex, so the constants
        // must be lowercase. For example, a SPORT uuid matches in ALL_BBR and ONLY_BANGBANGCHE
        // modes but not in ONLY_WHEELCHAIR.
        if (
                mScanMode == BleScanMode.ALL_BBR &&
                        (TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_HOME) ||
                                TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_NORLHA) ||
                                TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_SPORT) ||
                                TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_WHEELCHAIR))
                ) {
            return true;
        } else if (
                mScanMode == BleScanMode.ONLY_BANGBANGCHE &&
                        (TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_HOME) ||
                                TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_SPORT))
                ) {
            return true;
        } else if (
                mScanMode == BleScanMode.ONLY_WHEELCHAIR &&
                        TextUtils.equals(uuid, BleConstant.GATT_SERVICE_UUID_WHEELCHAIR)
                ) {
            return true;
        }

        return false;
    }

    private boolean setRemoteDevice(String address) {
        // A null or empty address is rejected here; getRemoteDevice throws
        // IllegalArgumentException for a non-empty string that is not a valid address.
        if (address == null || address.equals("")) {
            return false;
        }
        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startHighVersionScan(ScanCallback scanCallback) {
        LogUtil.logIDebugEmph("startHighVersionScan");
        // The flag is set before scanning starts; the timers and the disconnect teardown use it to
        // decide whether stopScan is needed.
        mScaning = true;
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        scanner.startScan(scanCallback);
    }

    private void startLowVersionScan() {
        LogUtil.logIDebugEmph("startLowVersionScan");
        mScaning = true;
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopHighVersionScan(ScanCallback scanCallback) {
        LogUtil.logIDebugEmph("stopHighVersionScan");
        // The flag is cleared even if stopScan on the scanner then throws.
        mScaning = false;
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        scanner.stopScan(scanCallback);
    }

    private void stopLowVersionScan() {
        LogUtil.logIDebugEmph("stopLowVersionScan");
        mScaning = false;
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopScan() {
        // Cancels both timers whichever path stops the scan, so neither one fires after a manual
        // stop.
        if (mTimeoutRunnable != null) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        }
        if (mScanEndRunnable != null) {
            mScanEndHandler.removeCallbacks(mScanEndRunnable);
        }
        if (SdkVerUtil.greaterThan(Build.VERSION_CODES.KITKAT_WATCH)) {
            stopHighVersionScan(mScanCallback);
        } else {
            stopLowVersionScan();
        }

        if (mOnBleListener != null) {
            // Called on every stop, including stops triggered by timeouts and by disconnects.
            mOnBleListener.onScanEnd();
        }
    }
    //endregion


    //region 接口
    public interface OnBleListener {
        /**
         * Called by the connect timeout posted in connectByMac.
         */
        void onConnectTimeOut();

        void onScanEnd();
    }

    //region 连接 相关方法
    public void connectByMac(String mac, OnBleListener listener) {
        //进行连接
        initBle();

        // With a bad MAC the device is cleared and connectGatt returns false, but the timeout
        // below is still posted when a listener is given.
        if (!setRemoteDevice(mac)) {
            mBluetoothDevice = null;
        }
        // The return value is ignored; the outcome arrives through mGattCallback or the timeout.
        connectGatt();//创建BluetoothGatt

        //region 设置连接超时
        if (mConnTimeOutRunnable != null) {
            mConnTimeOutHandler.removeCallbacks(mConnTimeOutRunnable);
        }
        if (listener != null) {
            // The timeout is posted only when a listener is given; otherwise a connection that
            // stays pending is never cut off.
            mConnTimeOutRunnable = new Runnable() {
                public void run() {// 连接超时后断开
                    // The runnable is removed on STATE_CONNECTED, and it re-checks the live state
                    // before acting, so an established link is left alone.
                    if (!isConnectedState()) {
                        LogUtil.logIDebug("gatt：0-" + 20 + "s连接超时");
                        LogUtil.logIDebug("gatt：BleService中" + 20 + "s连接超时后自动断开蓝牙");
                        // No reconnect is requested, so the disconnect callback takes teardown
                        // branch ③.
                        disConnectBleGatt(false, 0);//不自动重连
                        LogUtil.logIDebug("lbf0325-7");

                        listener.onConnectTimeOut();
                    }
                }
            };
            // A new Handler replaces the field; the earlier runnable was removed above.
            mConnTimeOutHandler = new Handler();
            // The delay is 20 × 1000 = 20000 ms, the 20 seconds named in the logs.
            mConnTimeOutHandler.postDelayed(mConnTimeOutRunnable, 20 * 1000);
        }
        //endregion
    }

    public void clearNeedReconnect() {
        // The error-reconnect counter is left as it is; only the requested-reconnect state is
        // reset.
        reconnectCurrentTimes = 0;
        isSetupConnTimeOutNeedReconnect = false;
    }
    //endregion
    //endregion


    //region 刷新GATT缓存
    public boolean refreshDeviceCache() {
        if (mBluetoothGatt == null) {
            return false;
        }
        try {
            BluetoothGatt localBluetoothGatt = mBluetoothGatt;
            // Calls BluetoothGatt's hidden refresh method by reflection; any failure, including a
            // missing method, ends in false.
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                return (Boolean) localMethod.invoke(localBluetoothGatt);
            }
        } catch (Exception localException) {

        }
        return false;
    }


    /*** 读取单个Characteristic的值 */
    public boolean readCharacteristic(BluetoothGattCharacteristic mGattCharacteristic) {
        // The value comes back asynchronously in onCharacteristicRead, whose body is empty; the
        // return value only tells whether the request started.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogUtil.logIDebug("读取错误：未初始化适配器或GATT");
            return false;
        }

        return mBluetoothGatt.readCharacteristic(mGattCharacteristic);
    }
    //endregion

}
