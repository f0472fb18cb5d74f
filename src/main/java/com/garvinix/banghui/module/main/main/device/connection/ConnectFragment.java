/*
 * Lets the user pick a BLE device and connect to it in one of four ways: holding the touch view
 * near a device, opening a scan list, scanning a QR code, or reconnecting to the last remembered
 * address. Each connecting route first calls a ConnectionPreparationHelper check for Bluetooth,
 * location or camera, and the helper's listener callbacks pick the flow back up here. The flags
 * isDoingCloseConnection and isDoingFastConnection tell those callbacks and notifyBleFound which
 * flow is running. Found devices are passed to notifyBleFound, which stores the chosen address in
 * mMac and calls checkBle, and onCheckBleFinished then connects to mMac. Bluetooth-enable and QR
 * results return through onActivityResult.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.device.connection.qrconnect.ZXingActivity;
import com.garvinix.banghui.module.main.main.device.connection.scanconnect.ScanActivity;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleHelper;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.ScanTimeoutCallback;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.Dep;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ConnectView so the presenter can report errors and hand back the MAC address resolved
 * from a QR code.
 */
public class ConnectFragment extends BaseFragment<ConnectView, ConnectPresenterImpl, ConnectModelImpl> implements ConnectView {

    /**
     * Runs the Bluetooth, location, camera and permission checks; the listener set on it in
     * initView2 continues whichever flow asked for the check.
     */
    private ConnectionPreparationHelper<ConnectFragment> mConnectionPreparationHelper;

    //标记是否是正在执行闭合连接的过程
    private boolean isDoingCloseConnection;
    @BindView(R.id.touchimageview)
    TouchConnectionView touchConnectionView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sub_tip)
    TextView tvSubTip;
    @BindView(R.id.tv_button_tip)
    TextView tvButtonTip;
    @BindView(R.id.tv_connect_last_device)
    TextView tvConnectLastDevice;
    @BindView(R.id.tv_test_ble_connection)
    TextView tvTestBleConnection;
    @BindView(R.id.tv_close_connection)
    TextView tvCloseConnection;

    /**
     * Supplies the last connected address, both for the reconnect entry's label and as mMac for a
     * fast connection.
     */
    private ConnectHistory mConnectHistory;

    //判断距离的范围，单位m
    private final float RSSI_DISTANCE_LIMITATION = 0.5f;
    //当距离小于RSSI_DISTANCE_LIMITATION时，连续次数达到RSSI_CHECK_TIMES，表示确实离手机很近了，可以连接了
    private final int RSSI_CHECK_TIMES = 1;
    /**
     * Counts in-range readings per MAC address during a hold-to-connect scan; cleared on touch
     * down, on touch up and once a device is chosen, and a device's entry is dropped when it reads
     * out of range.
     */
    private Map<String, Integer> mProximityCheckMap = new HashMap<>();

    //保存准备连接的mac地址
    private String mMac;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }

    @Override
    protected ConnectPresenterImpl createPresenter() {
        return new ConnectPresenterImpl();
    }

    @Override
    public void refreshError(ResponeThrowable throwable) {
        // Falls back to the generic network message when the error has no description.
        ToastUtil.setToast(TextUtils.isEmpty(throwable.description) ? getString(R.string.network_exception) : throwable.description);
    }

    /**
     * In debug builds the saved preference, which defaults to true, chooses scan-list mode or
     * hold-to-connect mode, and a visible toggle can switch it; otherwise scan-list mode is used
     * and the toggle is hidden. The preparation listener and mConnectHistory are created here, and
     * the other methods depend on them.
     */
    @Override
    protected void initView2(View view) {
        if (BaseApplication.getInstance().isDEBUG()) {
            tvCloseConnection.setVisibility(View.VISIBLE);
            if (SpUtil.getBoolean(SpKeyManager.getInstance().keyOfIsScanConnection(), true)) {
                showScanConnection();
                tvCloseConnection.setText(ResUtil.getString(R.string.switch_to_close_connection));
            } else {
                showCloseConnection();
                tvCloseConnection.setText(ResUtil.getString(R.string.switch_to_scan_connection));
            }
            tvCloseConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap saves the opposite mode before showing it, so the choice is still
                    // there on the next start.
                    if (isScanConnection) {
                        SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfIsScanConnection(), false);
                        showCloseConnection();
                        tvCloseConnection.setText(ResUtil.getString(R.string.switch_to_scan_connection));
                    } else {
                        SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfIsScanConnection(), true);
                        showScanConnection();
                        tvCloseConnection.setText(ResUtil.getString(R.string.switch_to_close_connection));
                    }
                }
            });
        } else {
            tvCloseConnection.setVisibility(View.GONE);
            showScanConnection();
        }

        mConnectionPreparationHelper = new ConnectionPreparationHelper<ConnectFragment>(getActivity(), this);
        mConnectionPreparationHelper.setOnConnectionPreparationListener(new ConnectionPreparationHelper.onConnectionListener() {
            @Override
            public void onCheckBleAndLocationFinished() {
                if (isDoingCloseConnection) {
                    ServiceUtil.getBleService().startScan(0, 10000, new ScanTimeoutCallback() {
                        @Override
                        public void onScanTimeout() {
                            ToastUtil.setToast(ResUtil.getString(R.string.no_available_ble_device));
                            tvTip.setText(ResUtil.getString(R.string.no_available_ble_device));
                            tvSubTip.setText(ResUtil.getString(R.string.release_finger_and_retry));
                            tvButtonTip.setText(ResUtil.getString(R.string.release_finger_and_retry));
                        }
                    }, 30000, new ScanTimeoutCallback() {
                        @Override
                        public void onScanTimeout() {
                            ToastUtil.setToast(ResUtil.getString(R.string.mobilephone_not_closed_to_any_target_ble_device));
                            tvTip.setText(ResUtil.getString(R.string.mobilephone_not_closed_to_any_target_ble_device));
                            tvSubTip.setText(ResUtil.getString(R.string.release_finger_and_retry));
                            tvButtonTip.setText(ResUtil.getString(R.string.release_finger_and_retry));
                        }
                    }, onBleListener);
                } else if (isDoingFastConnection) {
                    ProgressDialogUtil.showProgressDialog(getActivity(), ResUtil.getString(R.string.is_scanning_target_ble_device), false, false);
                    scanWhenFastConnect();
                }
            }

            @Override
            public void onCheckBleAndCameraFinished() {
                // The request code must match the onActivityResult branch, which expects
                // RESULT_CODE_QR_CONNECTION carrying the device PIN.
                NavigateManager.startForResult(getActivity(), ZXingActivity.class, ConnectionPreparationHelper.REQUEST_CODE_QR_CONNECTION, Integer.valueOf(2000));
            }

            @Override
            public void onCheckBleFinished() {
                if (!mMac.isEmpty()) {
                    ProgressDialogUtil.showProgressDialog(getActivity(), ResUtil.getString(R.string.connecting), true, false);
                    ServiceUtil.getBleService().connectByMac(mMac, onBleListener);
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.mac_of_the_did_not_exist));
                }
            }
        });
        mConnectHistory = new ConnectHistory();
    }

    @Override
    protected void otherResumeTasks() {
        if (mConnectHistory.hasLastConnectedDevice()) {
            tvConnectLastDevice.setVisibility(View.VISIBLE);
            String nickName = SpUtil.getString(SpKeyManager.getInstance().keyOfDeviceName(mConnectHistory.getLastConnectedDeviceMacWithoutColon()), mConnectHistory.getLastConnectedDeviceMacWithColon());
            tvConnectLastDevice.setText(ResUtil.getString(R.string.click_to_connect_last_device) + nickName);
        } else {
            tvConnectLastDevice.setVisibility(View.GONE);
        }

        // The test-connection entry appears only when Dep.ENABLE_TEST_BLE_CONNECTION is set.
        if (Dep.ENABLE_TEST_BLE_CONNECTION) {
            tvTestBleConnection.setVisibility(View.VISIBLE);
        } else {
            tvTestBleConnection.setVisibility(View.GONE);

        }
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void onUserVisible(boolean isVisible) {

    }

    //是否是临时的快速连接
    private boolean isDoingFastConnection;
    //标记快速连接扫描的次数，到N次都没有找到设备就算重试失败
    private int fastConnectionScanCount = 0;
    //最大的快速连接扫描次数
    private final int FastConnectionScanMaxCount = 3;
    //快速连接扫描一次的时间
    private final int FastConnectionScanDuration = 5000;

    /**
     * Retry loop for a fast connection. Each timeout adds one to fastConnectionScanCount and
     * starts another scan until the count reaches FastConnectionScanMaxCount. With a maximum of 3,
     * the first and second timeouts retry, and the third hides the dialog, shows a toast and
     * resets both fast-connection fields. If notifyBleFound sees the target first, it stops the
     * scan and resets the same fields.
     */
    private void scanWhenFastConnect() {
        LogUtil.logIDebug("dev200902->scanWhenFastConnect->开始进行第" + (fastConnectionScanCount + 1) + "次扫描...");
        // Only the second timeout slot is used, set to FastConnectionScanDuration (5000) for each
        // attempt; the first slot gets 0 and no callback.
        ServiceUtil.getBleService().startScan(0, 0, null, FastConnectionScanDuration, new ScanTimeoutCallback() {
            @Override
            public void onScanTimeout() {
                fastConnectionScanCount++;
                if (fastConnectionScanCount >= FastConnectionScanMaxCount) {
                    ProgressDialogUtil.hideProgressDialog();
                    ToastUtil.setToast(ResUtil.getString(R.string.no_target_ble_device));
                    isDoingFastConnection = false;
                    fastConnectionScanCount = 0;
                } else {
                    scanWhenFastConnect();
                }
            }
        }, onBleListener);
    }

    /**
     * Passed to every scan and connect started here. Only a connect timeout acts: it closes the
     * progress dialog and shows a notice that cannot be cancelled.
     */
    private BleService.OnBleListener onBleListener = new BleService.OnBleListener() {
        @Override
        public void onScanEnd() {

        }

        @Override
        public void onConnectTimeOut() {
            ProgressDialogUtil.hideProgressDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(ResUtil.getString(R.string.conn_ble_timeout_tip)).setPositiveButton(ResUtil.getString(R.string.i_know), null).setCancelable(false).show();
        }
    };

    /**
     * True in scan-list mode and false in hold-to-connect mode; the debug toggle reads it to
     * decide which way to switch.
     */
    private boolean isScanConnection = false;

    /**
     * Hold-to-connect mode, the only mode with the touch animation. Pressing starts the check that
     * leads to a proximity scan, and releasing stops any scan still running.
     */
    private void showCloseConnection() {
        isScanConnection = false;
        tvTip.setText(ResUtil.getString(R.string.long_click_to_connect_device));
        tvSubTip.setText(ResUtil.getString(R.string.scan_device_sub_tip));
        tvButtonTip.setText(ResUtil.getString(R.string.long_click_here));
        touchConnectionView.setCanAnimWhenTouch(true);
        touchConnectionView.setOnTouchListener(new TouchConnectionView.OnTouchListener() {
            @Override
            public void onActionDown() {
                VibratorUtil.vibrate(40);
                tvTip.setText(ResUtil.getString(R.string.be_close_to_device));
                tvButtonTip.setText(ResUtil.getString(R.string.on_scanning));
                tvConnectLastDevice.setVisibility(View.GONE);

                // Set before the check because onCheckBleAndLocationFinished branches on this
                // flag.
                isDoingCloseConnection = true;
                //检查蓝牙和定位
                mConnectionPreparationHelper.checkBleAndLocation();
                mProximityCheckMap.clear();

            }

            @Override
            public void onActionUp() {
                VibratorUtil.vibrate(40);
                tvTip.setText(ResUtil.getString(R.string.long_click_to_connect_device));
                tvSubTip.setText(ResUtil.getString(R.string.scan_device_sub_tip));
                tvButtonTip.setText(ResUtil.getString(R.string.long_click_here));
                if (mConnectHistory.hasLastConnectedDevice()) {
                    tvConnectLastDevice.setVisibility(View.VISIBLE);
                }

                // Clearing the flag makes notifyBleFound ignore results that arrive after the
                // release.
                isDoingCloseConnection = false;
                if (ServiceUtil.getBleService().isScaning()) {
                    ServiceUtil.getBleService().stopScan();
                }

                mProximityCheckMap.clear();

            }
        });
    }

    /**
     * Scan-list mode: pressing does nothing and releasing opens ScanActivity as an overlay.
     */
    private void showScanConnection() {
        isScanConnection = true;
        tvTip.setText(ResUtil.getString(R.string.scan_device_and_connect));
        tvSubTip.setText(ResUtil.getString(R.string.scan_device_sub_tip));
        tvButtonTip.setText(ResUtil.getString(R.string.click_to_scan_ble));
        touchConnectionView.setCanAnimWhenTouch(false);
        touchConnectionView.setOnTouchListener(new TouchConnectionView.OnTouchListener() {
            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {
                VibratorUtil.vibrate(20);
                NavigateManager.overlay(getActivity(), ScanActivity.class, Integer.valueOf(0));
            }
        });
    }

    /**
     * In hold-to-connect mode, while the view is still pressed, each RSSI is turned into a
     * distance. A device closer than RSSI_DISTANCE_LIMITATION gains one count, and a farther one
     * loses its entry. When a count reaches RSSI_CHECK_TIMES, the scan stops and checkBle leads on
     * to the connection. With RSSI_CHECK_TIMES at 1, the first reading under 0.5 picks that
     * device. In fast mode, only a device whose address equals mMac counts.
     */
    public void notifyBleFound(BleDevice bleDevice) {
        if (touchConnectionView != null && touchConnectionView.isTouching() && isDoingCloseConnection) {
            // A reading with an RSSI of 0 is skipped and leaves the counts as they are.
            if (bleDevice.getRssi() != 0) {
                String backMac = bleDevice.getBluetoothDevice().getAddress();
                double distance = BleHelper.getBleDistance(bleDevice.getRssi());
                if (distance < RSSI_DISTANCE_LIMITATION) {//冒似到范围内了
                    if (!mProximityCheckMap.keySet().contains(backMac)) {
                        mProximityCheckMap.put(backMac, 1);
                    } else {
                        mProximityCheckMap.put(backMac, mProximityCheckMap.get(backMac) + 1);
                    }

                    if (mProximityCheckMap.get(backMac) >= RSSI_CHECK_TIMES) {
                        mMac = backMac;
                        //这里只停止扫描，不停止连接设备
                        isDoingCloseConnection = false;
                        if (ServiceUtil.getBleService().isScaning()) {
                            ServiceUtil.getBleService().stopScan();
                        }
                        mProximityCheckMap.clear();
                        //检查蓝牙
                        mConnectionPreparationHelper.checkBle();
                    }
                } else {//超出距离范围，移除计数
                    // Leaving range resets the device's count, so a count only covers consecutive
                    // in-range readings.
                    if (mProximityCheckMap.keySet().contains(backMac)) {
                        mProximityCheckMap.remove(backMac);
                    }
                }
            }

        } else if (isDoingFastConnection && mMac.equals(bleDevice.getBluetoothDevice().getAddress())) {
            // The comparison is exact, so mMac must carry the same colon form as the scanned
            // address; the reconnect entry loads it with colons.
            isDoingFastConnection = false;
            fastConnectionScanCount = 0;
            //找到目标设备，停止扫描后再检查蓝牙并连接
            if (ServiceUtil.getBleService().isScaning()) {
                ServiceUtil.getBleService().stopScan();
            }
            mConnectionPreparationHelper.checkBle();
        }
    }

    /**
     * Updates the test entry. A connection with no services yet hides the dialog and shows the
     * address with a tap-to-disconnect prompt, a later call with services adds to that text, and a
     * failure replaces it. The null check covers calls made after the views have been unbound.
     */
    public void updateTestBleConnection(boolean isSuccess, BleDevice bleDevice, boolean havingServices) {
        if (tvTestBleConnection != null) {
            if (isSuccess) {
                if (!havingServices) {
                    ProgressDialogUtil.hideProgressDialog();
                    tvTestBleConnection.setText("已连接：" + bleDevice.getBluetoothDevice().getAddress() + "，点击断连");
                } else {
                    tvTestBleConnection.setText(tvTestBleConnection.getText() + "\n，已获取到服务");
                }

            } else {
                tvTestBleConnection.setText("连接已断开");
            }
        }
    }


    /**
     * 定位权限、蓝牙开启及扫码绑定的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings resumes the check only for a fast connection; the
        // hold-to-connect flow is not resumed here.
        if (requestCode == ConnectionPreparationHelper.REQUEST_CODE_LOCATION_SETTINGS) {//定位权限
            if (isDoingFastConnection) {
                mConnectionPreparationHelper.checkBleAndLocation();
            }
        } else if (requestCode == ConnectionPreparationHelper.REQUEST_CODE_ENABLE_BLE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // openBleType records which check asked for BLE to be enabled. That same check
                    // is rerun once BLE is on.
                    switch (mConnectionPreparationHelper.openBleType) {
                        case ConnectionPreparationHelper.OpenBleType.CHECK_BLE_AND_CAMERA:
                            mConnectionPreparationHelper.checkBleAndCamera();
                            break;
                        case ConnectionPreparationHelper.OpenBleType.CHECK_BLE_AND_LOCATION:
                            mConnectionPreparationHelper.checkBleAndLocation();
                            break;
                        case ConnectionPreparationHelper.OpenBleType.CHECK_BLE:
                            mConnectionPreparationHelper.checkBle();
                            break;
                        default:
                            break;
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    ToastUtil.setToast(ResUtil.getString(R.string.enable_ble_canceled));
                    break;
                default:
                    break;
            }
        } else if (requestCode == ConnectionPreparationHelper.REQUEST_CODE_QR_CONNECTION) {
            // RESULT_CODE_QR_CONNECTION is the QR screen's success code, and its extra is the device
            // PIN. The presenter turns the PIN into a MAC.
            if (resultCode == ConnectionPreparationHelper.RESULT_CODE_QR_CONNECTION) {
                // The PIN arrives as a serializable extra and is cast to String.
                String devicePin = (String) NavigateManager.getSerializableExtra(data);
                presenter.handleDeviceBindInfoFromDevice(devicePin);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every permission result to the helper after the base class has handled it.
        mConnectionPreparationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.ll_scan_qr, R.id.ll_scan_ble, R.id.tv_connect_last_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_qr:
                VibratorUtil.vibrate(20);
                if (ServiceUtil.getBleService().isScaning()) {
                    ServiceUtil.getBleService().stopScan();
                }
                mConnectionPreparationHelper.checkBleAndCamera();
                break;
            case R.id.ll_scan_ble:
                VibratorUtil.vibrate(20);
                NavigateManager.overlay(getActivity(), ScanActivity.class, Integer.valueOf(0));
                break;
            case R.id.tv_connect_last_device:
                VibratorUtil.vibrate(20);
                mMac = mConnectHistory.getLastConnectedDeviceMacWithColon();
                LogUtil.logIDebug("dev->abc搜索这个:" + mMac);
                isDoingFastConnection = true;
                mConnectionPreparationHelper.checkBleAndLocation();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_test_ble_connection)
    public void onViewClicked1(View view) {
        VibratorUtil.vibrate(40);
        LogUtil.logIDebug("gatt：仅测试蓝牙物理连接情况时在ConnectFragment中断开蓝牙");
        // Tapping the test entry disconnects the current GATT connection.
        ServiceUtil.getBleService().disConnectBleGatt(false, 0);
    }

    @Override
    public void showMacAndConnectionPreparation(String deviceMacWithColon) {
        mMac = deviceMacWithColon;
        LogUtil.logIDebug("根据二维码DID查询到的mac地址（带冒号）：" + mMac);
        mConnectionPreparationHelper.checkBle();
    }
}
