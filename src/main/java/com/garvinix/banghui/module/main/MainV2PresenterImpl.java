/*
 * Presenter for the main screen. It binds the device service and wraps the service in a listener
 * that turns every device event into an app broadcast. It registers seven broadcast receivers and
 * unregisters them all again. Each connection event schedules a ride record query five seconds
 * later. Destroy cancels that query and releases singleton resources, so the bind/register calls
 * must come before their undo counterparts.
 */
package com.garvinix.banghui.module.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus.DeviceStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket.SocketModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent.SysEventModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.UserModelProvider;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.IBleServiceListener;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.manager.SingleInstances;

public class MainV2PresenterImpl extends BasePresenter<MainV2View, MainV2ModelImpl>
    implements MainV2Presenter {

  /**
   * Created without a looper argument, so it runs posted tasks on the looper of the thread that
   * builds the presenter.
   */
  Handler handler = new Handler();

  Runnable rideRecordTask = new Runnable() {
    @Override
    public void run() {
      // Asks the device singleton for ride records; it is posted after each connection and removed
      // in handleDestroyTasks.
      SportDevice.getInstance().queryRideRecode();
    }
  };

  /**
   * The binder is cast to the service's local binder, which works only when the service runs in
   * this process. The service's setListener result is what gets stored in ServiceUtil.
   */
  ServiceConnection bleServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      ServiceUtil.setBleService(
          ((BleService.LocalBinder) service).getService().setListener(new IBleServiceListener() {
            @Override
            public void onSendBleConnBroadcast(BleDevice bleDevice) {
              BroadcastHelper.sendBleConnBroadcast(BaseApplication.getInstance(), bleDevice);
              // Every connection posts one more delayed query, so two quick connections queue two
              // runs; removeCallbacks cancels all that are still pending.
              handler.postDelayed(rideRecordTask, 5000);
            }

            @Override
            public void onSendBleDisconnBroadcast(BleDevice bleDevice) {
              BroadcastHelper.sendBleDisconnBroadcast(BaseApplication.getInstance(), bleDevice);
            }

            @Override
            public void onSendBleFoundBroadcast(BleDevice bleDevice) {
              BroadcastHelper.sendBleFoundBroadcast(BaseApplication.getInstance(), bleDevice);
            }

            @Override
            public void onSendBleRssiBroadcast(int rssi) {
              BroadcastHelper.sendBleRssiBroadcast(BaseApplication.getInstance(), rssi);
            }

            @Override
            public void onSendDataFrameBroadcast(byte[] value) {
              BroadcastHelper.sendDataFrameBroadcast(BaseApplication.getInstance(), value);
            }

            @Override
            public void onSendGetBleRcvCharacBroadcast() {
              BroadcastHelper.sendGetBleRcvCharacBroadcast(BaseApplication.getInstance());
            }

            @Override
            public void onSendGetBleSendCharacBroadcast() {
              BroadcastHelper.sendGetBleSendCharacBroadcast(BaseApplication.getInstance());
            }
          }));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  };

  @Override
  public void bindService() {
    Intent intent = new Intent(getView().getMContext(), BleService.class);
    // BIND_AUTO_CREATE starts the service if it is not already running; the connection object is
    // kept so unbindService can pass the same instance.
    getView().getMContext().bindService(intent, bleServiceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  protected MainV2ModelImpl createModel() {
    return new MainV2ModelImpl();
  }

  @Override
  public void handleDestroyTasks() {
    // Cancels any ride record query still waiting, so it cannot run after the screen is gone.
    handler.removeCallbacks(rideRecordTask);
    // 销毁单例管理的所有资源
    SingleInstances.getInstance().batchDestroy();
  }

  @Override
  public void registerBroadcastReceiver() {
    // 注册设备数据帧广播
    BroadcastHelper.registerFrameBroadcastReceiver(getView().getMContext(),
        DeviceModelProvider.getInstance());
    // 注册蓝牙状态信息模块广播
    BroadcastHelper.registerBleStatusBroadcastReceiver(getView().getMContext(),
        BleStatusModelProvider.getInstance());
    // 注册设备状态信息模块广播
    BroadcastHelper.registerDeviceStatusBroadcastReceiver(getView().getMContext(),
        DeviceStatusModelProvider.getInstance());
    // 注册用户模块广播
    BroadcastHelper.registerUserBroadcastReceiver(getView().getMContext(),
        UserModelProvider.getInstance());
    // 注册极光推送模块广播
    BroadcastHelper.registerJPushBroadcastReceiver(getView().getMContext(),
        JPushModelProvider.getInstance());
    // 注册 Socket 模块推送广播
    BroadcastHelper.registerSocketBroadcastReceiver(getView().getMContext(),
        SocketModelProvider.getInstance());
    // 注册系统事件广播接收器
    String[] filterActions = new String[] {
        Intent.ACTION_SCREEN_OFF, Intent.ACTION_NEW_OUTGOING_CALL, TelephonyManager.ACTION_PHONE_STATE_CHANGED
    };
    // Unlike the others, this registration takes an explicit action list: screen off, new outgoing
    // call and phone state changed.
    BroadcastHelper.registerSysEventBroadcastReceiver(getView().getMContext(),
        SysEventModelProvider.getInstance(), filterActions);
  }

  /**
   * Unregistration mirrors registration with the same provider singletons. The first six use the
   * local unregister call, and the system-event receiver uses the plain one, matching how it was
   * registered.
   */
  @Override
  public void unRegisterBroadcastReceiver() {
    // 注销设备数据帧广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        DeviceModelProvider.getInstance());
    // 注销蓝牙状态信息模块广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        BleStatusModelProvider.getInstance());
    // 注销设备状态信息模块广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        DeviceStatusModelProvider.getInstance());
    // 注销用户模块广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        UserModelProvider.getInstance());
    // 注销极光推送模块广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        JPushModelProvider.getInstance());
    // 注销 Socket 模块广播
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getView().getMContext(),
        SocketModelProvider.getInstance());
    // 注销系统事件广播接收器
    BroadcastHelper.unRegisterBroadcastReceiver(getView().getMContext(),
        SysEventModelProvider.getInstance());
  }

  @Override
  public void unbindService() {
    // Must use the same context and connection as bindService; both come from the view's
    // application context.
    getView().getMContext().unbindService(bleServiceConnection);
  }
}
