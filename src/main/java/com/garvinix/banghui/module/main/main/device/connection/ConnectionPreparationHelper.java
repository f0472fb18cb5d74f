/*
 * Runs a chain of checks before a Bluetooth scan or connection: Bluetooth must be on, Android 12+
 * nearby-device permissions must be held, then either location permission plus GPS or camera
 * permission is required, and finally the listener is notified. Each public check method records
 * its type in openBleType and passes an AbsRequestResultCallback whose two flags choose the
 * location or camera branch and whose final step calls the matching listener method. Permission
 * requests go through EasyPermissions on the host, so the host must forward its permission results
 * here. The Bluetooth-enable and location-settings screens are started for a result with the
 * public request codes, so their outcome reaches the activity's onActivityResult, not this helper.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫描二维码的前提准备
 * 1. Ble
 * 2. Ble下的位置权限
 * 3. 相机
 */
public class ConnectionPreparationHelper<T extends View.OnCreateContextMenuListener> implements EasyPermissions.PermissionCallbacks {
    /**
     * Used for permission checks, system services and dialogs. It is also cast to Activity to
     * start screens for a result, so it must be an Activity.
     */
    private Context mContext;
    /**
     * The host that EasyPermissions requests through. Only an Activity or a Fragment is accepted,
     * and any other host makes a permission request throw IllegalArgumentException.
     */
    private T mHost;
    /**
     * Set by each public check method before the chain starts, and public so that callers can read
     * which check ran last.
     */
    public @OpenBleType
    int openBleType;

    /**
     * Steps of one check chain. The two need-flags pick the branch after Bluetooth is ready, and
     * callbackFinalOperation runs only once every required condition already holds.
     */
    private interface RequestResultCallback {
        void callbackRequestOpenBle(boolean enableble);
        void callbackRequestOpenGPS(boolean enableGPS);
        boolean callbackNeedLocationPermission();
        boolean callbackNeedCameraPermission();
        void callbackFinalOperation();
    }

    /**
     * Shared chain logic. Each check method only supplies the two flags and the final operation.
     */
    abstract class AbsRequestResultCallback implements RequestResultCallback{
        @Override
        public void callbackRequestOpenBle(boolean enableble) {
            if (enableble){
                // Android 12 and later need the nearby-device runtime permissions before Bluetooth
                // can be used, even when Bluetooth is already on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    // 请求附近权限
                    String[] perms = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
                    if (!EasyPermissions.hasPermissions(mContext, perms)) {
                        if (mHost instanceof Activity) {
                            EasyPermissions.requestPermissions((Activity) mHost, ResUtil.getString(R.string.ble_not_opened), RequestPermissionType.BLUECONNECT, perms);
                        } else if (mHost instanceof Fragment) {
                            EasyPermissions.requestPermissions((Fragment) mHost, ResUtil.getString(R.string.ble_not_opened), RequestPermissionType.BLUECONNECT, perms);
                        } else
                            throw new IllegalArgumentException("open the bluetooth");
                        // The chain ends here while the system dialog is open. Because
                        // onPermissionsGranted does nothing, a grant leads further only when a
                        // check method is called again.
                        return;
                    }
                }

                // Location is tested before camera, so a callback that wanted both would get only
                // the location branch.
                if (callbackNeedLocationPermission()){
                    // A true result means the permission is already held, or the device runs below
                    // Android 6. A false result means a request dialog has just been started, and
                    // the toast is shown alongside it.
                    if (requestLocationPermission()) {
                        requestOpenGPS(this); // 在一定的权限下才能够去执行.
                    }
                    else {
                        ToastUtil.setToast(ResUtil.getString(R.string.need_location_permission));
                    }
                }else if (callbackNeedCameraPermission()){
                    // The camera branch has no GPS step; once the permission is held the chain
                    // finishes at once.
                    if(requestCameraPermission()) {
                        callbackFinalOperation();
                    }
                    else {
                        ToastUtil.setToast(ResUtil.getString(R.string.need_camera_permission));
                    }
                }else{
                   // With neither flag set, as in checkBle, Bluetooth being on is enough to
                   // finish.
                   callbackFinalOperation();
                }

            }else { // 开启蓝牙

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    String[] perms = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
                    // On Android 12 and later, the enable-Bluetooth request needs
                    // BLUETOOTH_CONNECT, so the intent is started only when the nearby permissions
                    // are held. Otherwise they are requested first.
                    if (EasyPermissions.hasPermissions(mContext, perms)) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        ((Activity) mContext).startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLE);
                    } else {
                        if (mHost instanceof Activity) {
                            EasyPermissions.requestPermissions((Activity) mHost, ResUtil.getString(R.string.ble_not_opened), RequestPermissionType.BLUECONNECT, perms);
                        } else if (mHost instanceof Fragment) {
                            EasyPermissions.requestPermissions((Fragment) mHost, ResUtil.getString(R.string.ble_not_opened), RequestPermissionType.BLUECONNECT, perms);
                        } else
                            throw new IllegalArgumentException("open the bluetooth");
                    }
                } else {
                    // Before Android 12 the enable intent needs no runtime permission. Its result
                    // arrives under REQUEST_CODE_ENABLE_BLE.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    ((Activity) mContext).startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLE);
                }
            }
        }

        @Override
        public void callbackRequestOpenGPS(boolean enableGPS) {
            // With GPS off, a dialog offers the system location settings. Cancelling ends the
            // chain, and confirming opens settings for a result under
            // REQUEST_CODE_LOCATION_SETTINGS.
            if (enableGPS) {
                callbackFinalOperation();
            } else {
                // 请求打开GPS
                new AlertDialog.Builder(mContext).setMessage(ResUtil.getString(R.string.need_open_gps)).setNegativeButton(ResUtil.getString(R.string.cancel), null).setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                    }
                }).show();
            }
        }
    }

    /**
     * The context and host may be the same Activity, or the context may be a fragment host's
     * Activity.
     */
    public ConnectionPreparationHelper(Context context, T host) {
        super();
        mContext = context;
        mHost = host;
    }

    /**
     * Returns true only if the camera permission is already held. Otherwise it starts a request
     * with the CAMERA code and returns false, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private boolean requestCameraPermission(){
        String[] perms = { Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            if (mHost instanceof Activity) {
                EasyPermissions.requestPermissions((Activity)mHost, ResUtil.getString(R.string.need_camera_permission), RequestPermissionType.CAMERA, perms);
            } else if (mHost instanceof Fragment) {
                EasyPermissions.requestPermissions((Fragment) mHost, ResUtil.getString(R.string.need_camera_permission), RequestPermissionType.CAMERA, perms);
            } else
                throw new IllegalArgumentException("示例应用：host must be activity or fragment");
            return false;
        }
        return true;
    }

    /**
     * Before Android 6 permissions are granted at install time, so this reports true without
     * asking.
     */
    private boolean requestLocationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = { Manifest.permission.ACCESS_FINE_LOCATION};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                if (mHost instanceof Activity) {
                    EasyPermissions.requestPermissions((Activity)mHost, ResUtil.getString(R.string.need_location_permission), RequestPermissionType.LOCATION, perms);
                } else if (mHost instanceof Fragment) {
                    EasyPermissions.requestPermissions((Fragment) mHost, ResUtil.getString(R.string.need_location_permission), RequestPermissionType.LOCATION, perms);
                } else
                    throw new IllegalArgumentException("示例应用：host must be activity or fragment");
                return false;
            }
            return true;
        }
        return true;
    }

    private void requestOpenBle(RequestResultCallback mCallback){
        if(mCallback != null) {
            // Bluetooth counts as on only when the BLE service exists and reports itself opened. A
            // missing service is treated like Bluetooth being off.
            mCallback.callbackRequestOpenBle(ServiceUtil.getBleService() == null || !ServiceUtil.getBleService().isBleOpened()? false : true);
        }
    }

    private void requestOpenGPS(RequestResultCallback mCallback){
        if(mCallback != null){
            // Only the GPS provider is checked, so network-only location still leads to the
            // open-GPS dialog.
            LocationManager locationManager  = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            mCallback.callbackRequestOpenGPS(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        }
    }

    /**
     * Maps a permission request code to its explanation text for the go-to-settings dialog.
     */
    private void showDialog(int type){
        String content = "";
        switch (type){
            case RequestPermissionType.CAMERA:
                content = ResUtil.getString(R.string.need_camera_permission_manually);
                break;
            case RequestPermissionType.LOCATION:
                content = ResUtil.getString(R.string.need_location_permission_manually);
                break;
            case RequestPermissionType.BLUECONNECT:
                content = ResUtil.getString(R.string.ble_not_opened);
                break;
        }
        new AlertDialog.Builder(mContext)
                .setMessage(content)
                .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                .setPositiveButton(ResUtil.getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where a permanently
                        // denied permission can be granted by hand.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", mContext.getPackageName(), null));
                        mContext.startActivity(intent);
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Camera check: Bluetooth and nearby permissions, then the camera permission, then
     * onCheckBleAndCameraFinished.
     */
    public void checkBleAndCamera(){
        openBleType = OpenBleType.CHECK_BLE_AND_CAMERA;
        requestOpenBle(new AbsRequestResultCallback(){
            @Override
            public boolean callbackNeedLocationPermission() {
                return false;
            }

            @Override
            public boolean callbackNeedCameraPermission() {
                return true;
            }

            @Override
            public void callbackFinalOperation() {
                if (onConnectionListener != null)
                    onConnectionListener.onCheckBleAndCameraFinished();
            }
        });
    }

    /**
     * Location check: Bluetooth and nearby permissions, then fine location and GPS, then
     * onCheckBleAndLocationFinished.
     */
    public void checkBleAndLocation(){
        openBleType = OpenBleType.CHECK_BLE_AND_LOCATION;
        requestOpenBle(new AbsRequestResultCallback() {
            @Override
            public boolean callbackNeedLocationPermission() {
                return true;
            }

            @Override
            public boolean callbackNeedCameraPermission() {
                return false;
            }

            @Override
            public void callbackFinalOperation() {
                if (onConnectionListener != null)
                    onConnectionListener.onCheckBleAndLocationFinished();
            }
        });
    }

    /**
     * Bluetooth-only check: on Android 12+ the nearby permissions are required too, then
     * onCheckBleFinished is called.
     */
    public void checkBle(){
        openBleType = OpenBleType.CHECK_BLE;
        requestOpenBle(new AbsRequestResultCallback() {
            @Override
            public boolean callbackNeedLocationPermission() {
                return false;
            }

            @Override
            public boolean callbackNeedCameraPermission() {
                return false;
            }

            @Override
            public void callbackFinalOperation() {
                if (onConnectionListener != null)
                    onConnectionListener.onCheckBleFinished();
            }
        });
    }


    // 回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The settings dialog appears only when some permission is permanently denied. A plain denial
     * shows nothing, and the chain stops.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (mHost instanceof Activity) {
            if (EasyPermissions.somePermissionPermanentlyDenied((Activity)mHost, perms)) {
                showDialog(requestCode);
            }
        } else if (mHost instanceof Fragment) {
            if (EasyPermissions.somePermissionPermanentlyDenied((Fragment) mHost, perms)) {
                showDialog(requestCode);
            }
        } else
            throw new IllegalArgumentException("示例应用：host must be activity or fragment");

    }

    /**
     * The host must forward its own permission result here. EasyPermissions then calls
     * onPermissionsGranted or onPermissionsDenied on this helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 对应的注解

    private @interface RequestPermissionType{
        /**
         * These values serve both as permission request codes and as keys for showDialog's message
         * choice.
         */
        int LOCATION = 100;
        int CAMERA = 101;
        int BLUECONNECT = 102;
    }

    // 扫描类型
    public @interface OpenBleType{
        /**
         * Recorded in openBleType to mark which public check was started.
         */
        int CHECK_BLE_AND_CAMERA = 0;
        int CHECK_BLE_AND_LOCATION = 1;
        int CHECK_BLE = 2;
    }

    public interface onConnectionListener{
        void onCheckBleAndCameraFinished();
        void onCheckBleAndLocationFinished();
        void onCheckBleFinished();
    }
    /**
     * May stay null, and then every final step finishes without notifying anyone.
     */
    onConnectionListener onConnectionListener;

    /**
     * Set this before starting a check, or its final step will notify no one.
     */
    public void setOnConnectionPreparationListener(onConnectionListener listener){
        onConnectionListener = listener;
    }

    // 结果标志码
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 1000;
    /**
     * Request code for the system Bluetooth-enable screen, received in the activity's
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ENABLE_BLE = 1001;
    public static final int REQUEST_CODE_QR_CONNECTION = 2000;
    public static final int RESULT_CODE_QR_CONNECTION = 2001;

}
