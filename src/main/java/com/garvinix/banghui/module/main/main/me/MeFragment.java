/*
 * Drives the "me" tab: it shows either the logged-in profile card or the login prompt, refreshes
 * the user from the server, and dispatches clicks on the menu entries. The SOS entry either asks
 * for a number or places a call behind a CALL_PHONE permission check. The repair and home entries
 * open a web page for a device. When a BLE device is present, they first query its unique id and
 * wait for the reply broadcast, which MyBroadcastReceiver parses before calling gotoWebWith. Two
 * shared flags link these steps: bindDeviceFlag picks which web address gotoWebWith builds, and
 * waitingForDeviceId gates the receiver. The receiver is registered in initView2 and unregistered
 * in otherDestroyTasks.
 */
package com.garvinix.banghui.module.main.main.me;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.navigateobject.HomepageNO;
import com.garvinix.banghui.common.widget.ShadowLayout;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.banghui.module.main.main.me.mybinddevice.MyBindDeviceActivity;
import com.garvinix.banghui.module.main.main.me.mycollection.MyCollectionActivity;
import com.garvinix.banghui.module.main.main.me.settings.SettingsActivity;
import com.garvinix.banghui.module.webview.WebViewActivity;
import com.garvinix.banghui.module.webview.WebViewNO;
import com.garvinix.baselibrary.bbrble.BleHelper;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionExtras;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.PhoneUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MeFragment
    extends BaseFragment<MeView, MePresenterImpl, MeModelImpl>
    implements MeView, EasyPermissions.PermissionCallbacks {
  /**
   * Request code used when the permission-denied dialog opens the system settings screen.
   */
  private static final int RC_SETTINGS = 1000;
  CircleImageView avatarView;
  TextView nicknameView;
  TextView idView;
  TextView sosPhoneView;
  ShadowLayout loginedLayout;
  ShadowLayout unloginedLayout;

  LinearLayout facebookLayout;
  LinearLayout collectionLayout;
  LinearLayout sosCallLayout;
  LinearLayout bindDeviceLayout;
  LinearLayout dataLayout;
  LinearLayout repairLayout;
  LinearLayout homeLayout;

  FrameLayout loginPanel;

  /**
   * Created and registered in initView2 and unregistered in otherDestroyTasks; it reads the two
   * flags below.
   */
  MeFragment.MyBroadcastReceiver receiver;

  SharedPreferences userPrefs;
  /**
   * Set true by the repair flow (the ll_repair click and the code 103 permission result) and false
   * by the home flow. gotoWebWith uses it to choose the address, and the receiver uses it to
   * decide what to do when the id is empty.
   */
  Boolean bindDeviceFlag = false;
  /**
   * Set true right after a unique-id query is sent; while it is false, the receiver ignores every
   * broadcast.
   */
  Boolean waitingForDeviceId = false;

  /**
   * Shows the card that matches the login state and fills it from the cached user. When logged in,
   * it also fetches the user from the server and passes the result to BbrManager.updateUser. It
   * runs from initView2 and from the login, logout and update callbacks, so it must run only after
   * the views have been looked up.
   */
  private void judgeLoginedState() {
    if (BbrManager.getInstance().isLogined()) {
      loginedLayout.setVisibility(View.VISIBLE);
      unloginedLayout.setVisibility(View.GONE);

      // The avatar is loaded from the 240 URL; if there is no portrait object or the URL is empty,
      // the default drawable is shown instead.
      if (BbrManager.getInstance().getLoginedUser().getHead_portrait() != null &&
          !TextUtils.isEmpty(BbrManager.getInstance().getLoginedUser().getHead_portrait().get_240())) {
        // The default avatar serves as both placeholder and error image, so a failed download
        // still leaves a sensible picture.
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.priority(Priority.HIGH);
        options.error(R.drawable.defult_touxiang);
        options.placeholder(R.drawable.defult_touxiang);

        Glide.with(ContextUtil.getContext())
            .load(BbrManager.getInstance().getLoginedUser().getHead_portrait().get_240())
            .apply(options)
            .into(avatarView);
      } else {
        avatarView.setImageResource(R.drawable.defult_touxiang);
      }

      nicknameView.setText(BbrManager.getInstance().getLoginedUser().getNickname());
      // For example, a user id of 42 is displayed as "ID:42".
      idView.setText("ID:" + BbrManager.getInstance().getLoginedUser().getId());

      // update user info from server
      BbrAPI.getInstance()
          .getUserAPI()
          .getMeInfo()
          .compose(bindUntilEvent(FragmentEvent.DESTROY))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new MyObserver<Member>(getActivity()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(ResponeThrowable throwable) {

            }

            @Override
            public void onMySubscribe(Disposable d) {

            }

            @Override
            public void onNext(Member user) {
              BbrManager.getInstance().updateUser(user);
            }
          });
    } else {
      loginedLayout.setVisibility(View.GONE);
      unloginedLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override
  protected void otherDestroyTasks() {
    // Pairs with the registration at the end of initView2.
    BroadcastHelper.unRegisterLocalBroadcastReceiver(getContext(), receiver);
  }

  @Override
  protected void onUserVisible(boolean isVisibleToUser) {

  }

  @Override
  protected void otherResumeTasks() {
    // Reread on every resume, so a number changed while the fragment was paused is displayed; when
    // nothing is stored, the field shows an empty string.
    sosPhoneView.setText(SpUtil.getString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), ""));
  }

  @Override
  protected void initView2(View view) {
    // The view lookups must come before judgeLoginedState, which sets visibility and text on these
    // fields.
    LogUtil.logIDebugEmph(BbrManager.getInstance().getLoginedUser().toString());

    loginedLayout = view.findViewById(R.id.logined);
    unloginedLayout = view.findViewById(R.id.unlogined);
    avatarView = view.findViewById(R.id.avatar);
    nicknameView = view.findViewById(R.id.tv_nickname);
    sosPhoneView = view.findViewById(R.id.sos_phone);
    facebookLayout = view.findViewById(R.id.facebook);
    repairLayout = view.findViewById(R.id.ll_repair);
    collectionLayout = view.findViewById(R.id.my_collection);
    bindDeviceLayout = view.findViewById(R.id.my_bind_device);
    dataLayout = view.findViewById(R.id.my_data);
    sosCallLayout = view.findViewById(R.id.sos_call);
    loginPanel = view.findViewById(R.id.login_panel);
    idView = view.findViewById(R.id.tv_id);
    homeLayout = view.findViewById(R.id.ll_home);

    receiver = new MeFragment.MyBroadcastReceiver();
    judgeLoginedState();
    userPrefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
    // Both branches hide the same six entries; homeLayout stays visible only when
    // AppUtil.isNotChinese() returns false.
    if (!AppUtil.isNotChinese()) {
      facebookLayout.setVisibility(View.GONE);
      collectionLayout.setVisibility(View.GONE);
      bindDeviceLayout.setVisibility(View.GONE);
      dataLayout.setVisibility(View.GONE);
      sosCallLayout.setVisibility(View.GONE);
      loginPanel.setVisibility(View.GONE);
    } else {
      facebookLayout.setVisibility(View.GONE);
      collectionLayout.setVisibility(View.GONE);
      bindDeviceLayout.setVisibility(View.GONE);
      dataLayout.setVisibility(View.GONE);
      sosCallLayout.setVisibility(View.GONE);
      loginPanel.setVisibility(View.GONE);
      homeLayout.setVisibility(View.GONE);
    }

    // Registered last, once the receiver exists and the views are ready for the gotoWebWith calls
    // it triggers.
    BroadcastHelper.registerFrameBroadcastReceiver(getContext(), receiver);
  }

  @Override
  protected MePresenterImpl createPresenter() {
    return new MePresenterImpl();
  }

  @Override
  public LifecycleTransformer<?> getLifecycleTransformer() {
    return bindUntilEvent(FragmentEvent.DESTROY);
  }

  @Override
  public Context getMContext() {
    return getActivity();
  }

  @Override
  public void userLogin(final Member loginedUser) {
    judgeLoginedState();
  }

  @Override
  public void userLogout() {
    judgeLoginedState();
  }

  @Override
  public void updateUser(final Member user) {
    judgeLoginedState();
  }

  /**
   * Builds the web page URL from the device id and the stored token, then opens it in
   * WebViewActivity. With bindDeviceFlag true, the repair address is used, with fromtype and type
   * parameters added. Otherwise the home address is used. For example, with the flag false, did
   * "AB12" and token "t9", the query becomes "?did=AB12&token=t9". With an empty token, the token
   * parameter is left out, and an empty did yields "?did=".
   */
  public void gotoWebWith(String did) {
    WebViewNO nativeObject = new WebViewNO();

    String token = SpUtil.getString(SpKeyManager.getInstance().keyOfToken(), "");
    // Logs only whether a token exists, not its value.
    LogUtil.logIDebug("token present=:" + (token.length() != 0));
    if(bindDeviceFlag){
      if (token.length() != 0) {
        //绑定设备H5地址为192.168.0.233
        nativeObject.url = "https://192.168.0.233:3000" + "?did="
            + did + "&token=" + token
            + "&fromtype=bbr"
            + "&type=" + DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY();
      }
      else {
        //绑定设备H5地址为192.168.0.233
        nativeObject.url = "https://192.168.0.233:3000" + "?did="
            + did + "&fromtype=bbr" + "&type=" + DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY();;
      }

    }else {
      if (token.length() != 0) {
        nativeObject.url = "https://home.vendor.example" + "?did="
            + did + "&token=" + token;
      } else {
        nativeObject.url = "https://home.vendor.example" + "?did="
            + did;
      }
    }
    nativeObject.type = 1;

    NavigateManager.overlay(getMContext(), WebViewActivity.class, nativeObject);
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    new AlertDialog.Builder(getActivity())
        .setMessage(ResUtil.getString(R.string.require_callphone_tip))
        .setNegativeButton(ResUtil.getString(R.string.cancel), null)
        .setPositiveButton(ResUtil.getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, RC_SETTINGS);
          }
        })
        .show();

  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // The number is read from storage again at grant time rather than carried over from the click.
    String sosPhone = SpUtil.getString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), "");
    PhoneUtil.call(getActivity(), sosPhone);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 103) {
      if (grantResults.length > 0) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
          int result = grantResults[i];
          String permission = permissions[i];
          if (result != PackageManager.PERMISSION_GRANTED) {
            denied.add(permission);
          }
        }
        // This repeats the granted path of the ll_repair click: set the repair flag, then either
        // query the connected device's id and wait for the receiver, or open the page with an
        // empty did.
        if (denied.isEmpty()) {
          bindDeviceFlag = true;
          if (BleHelper.isBleConnected()) {
            SportDevice.getInstance().queryUniqueId();
            waitingForDeviceId = true;
            LogUtil.logIDebug("绑定了设备");
          } else {
            LogUtil.logIDebug("未绑定设备");
            gotoWebWith("");
          }
        } else {
          ToastUtil.setToast("请前往权限管理开启相机和相册相关权限");
        }
      }
    } else {
      EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @OnClick({2131296555, 2131296554, 2131297108, 2131296906, 2131297456, 2131296553, 2131296937, 2131296936,
      2131296938, 2131297424, 2131296873, 2131296857})
  public void onViewClicked(View view) {
    // The cases below are matched by resource id; any other id falls to the default case and does
    // nothing.
    switch (view.getId()) {
      case R.id.logined:
        HomepageNO homepageNO = new HomepageNO();
        homepageNO.nickname = "";
        homepageNO.uid = "" + (BbrManager.getInstance().getLoginedUser().getId());

        break;
      case R.id.unlogined:
        NavigateManager.overlay(getActivity(), LoginActivity.class);
        break;
      case R.id.settings:
        NavigateManager.overlay(getActivity(), SettingsActivity.class);
        break;
      case R.id.my_bind_device:
        // Entries that need an account show a toast and open the login screen when nobody is
        // logged in.
        if (BbrManager.getInstance().isLogined()) {
          NavigateManager.overlay(getActivity(), MyBindDeviceActivity.class);
        } else {
          ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
          NavigateManager.overlay(getActivity(), LoginActivity.class);
        }

        break;
      case R.id.my_collection:
        if (BbrManager.getInstance().isLogined()) {
          NavigateManager.overlay(getActivity(), MyCollectionActivity.class);
        } else {
          ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
          NavigateManager.overlay(getActivity(), LoginActivity.class);
        }

        break;
      case R.id.my_data:
        if (BbrManager.getInstance().isLogined()) {
          // Device binding data is fetched through the presenter rather than opened directly.
          presenter.handleDeviceBindInfoFromUser();
        } else {
          ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
          NavigateManager.overlay(getActivity(), LoginActivity.class);
        }

        break;
      case R.id.facebook:
        Uri uri = Uri.parse("https://www.facebook.com/ExampleVendor");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the external page with ACTION_VIEW, leaving the choice of handler to the system.
        startActivity(it);
        break;
      case R.id.feedback:
        WebViewNO nativeObject = new WebViewNO();
        nativeObject.title = ResUtil.getString(R.string.xiaobang_custom_service);
        // A Korean locale gets the manual page; every other locale gets the Q&A page.
        if (AppUtil.isKorean()) {
          nativeObject.url = "https://h5.vendor.example/manual/manual_korea_robowheel.html";
        } else {
          nativeObject.url = "https://h5.vendor.example/app/qa/";
        }
        nativeObject.type = 3;

        NavigateManager.overlay(getMContext(), WebViewActivity.class, nativeObject);
        break;
      case R.id.fast_sos:
        // With no stored number, a dialog asks for one: digits only, up to 40 characters, and
        // empty input is accepted because the minimum is 0. With a stored number, the call is
        // placed directly if CALL_PHONE is held; otherwise permission is requested with code 0,
        // which the permission result method forwards to EasyPermissions.
        final String sosPhone = SpUtil.getString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), "");
        if (TextUtils.isEmpty(sosPhone)) {
          new BbrDialog()
              .setType(BbrDialog.TYPE_EDITTEXT)
              .setTitle(ResUtil.getString(R.string.edit_sos_phone))
              .setEditTextMinLength(0)
              .setEditTextMaxLength(40)
              .setOnMyDialogListener(new OnMyDialogListener() {
                @Override
                public void onClickConfirmEditTextCallback(String editInput) {
                  // save sos phone number
                  SpUtil.commitString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), editInput);

                  // update remote sos phone number
                  if (BbrManager.getInstance().isLogined()) {
                    // The shared logged-in Member is changed in place before the request; on
                    // success, the member returned by the server replaces it.
                    Member sourceMember = BbrManager.getInstance().getLoginedUser();
                    sourceMember.setEmergency_contact(editInput);

                    presenter.handleUpdateMeInfo(sourceMember)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<Member>(getMContext()) {
                          @Override
                          public void onComplete() {

                          }

                          @Override
                          public void onError(ResponeThrowable throwable) {

                          }

                          @Override
                          public void onMySubscribe(Disposable d) {

                          }

                          @Override
                          public void onNext(Member member) {
                            BbrManager.getInstance().updateUser(member);
                          }
                        });
                  }
                }

                @Override
                public void onConvertView(ViewHolder viewHolder, BbrDialog dialog) {
                  ((EditText) viewHolder.getView(R.id.edittext)).setInputType(InputType.TYPE_CLASS_NUMBER);
                }
              })
              .show(getChildFragmentManager(), getActivity());
        } else {
          String[] perms = {Manifest.permission.CALL_PHONE};
          if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            PhoneUtil.call(getActivity(), sosPhone);
          } else {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.require_callphone_tip), 0, perms);
          }
        }
        break;
      case R.id.ll_home:
        // The home flow clears the repair flag so that gotoWebWith builds the home address and an
        // empty id leads to a toast. The id query is sent only when the accessory info reports
        // GPRS mode; otherwise a toast is shown and the method returns.
        bindDeviceFlag = false;
        if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasGprsMode()) {
          LogUtil.logIDebug("设备DID:");
          SportDevice.getInstance().queryUniqueId();
          waitingForDeviceId = true;
          LogUtil.logIDebug("设备DID:");
        } else {
          ToastUtil.setToast(ResUtil.getString(R.string.xiaobang_no_custom_home));
          return;
        }
    break;
      case R.id.ll_repair:
        // Below API 23, permissions are granted at install time, so the else branch skips the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          //验证是否许可权限
          if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
              == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(getActivity(),
              Manifest.permission.READ_EXTERNAL_STORAGE)
              == PackageManager.PERMISSION_GRANTED) {
            // 已经获取权限
            bindDeviceFlag = true;
            if (BleHelper.isBleConnected()) {
              SportDevice.getInstance().queryUniqueId();
              waitingForDeviceId = true;
              LogUtil.logIDebug("绑定了设备");
            } else {
              LogUtil.logIDebug("未绑定设备");
              gotoWebWith("");
            }
          } else {
            //申请权限
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                103);
          }
        }else {
          bindDeviceFlag = true;
          if (BleHelper.isBleConnected()) {
            SportDevice.getInstance().queryUniqueId();
            waitingForDeviceId = true;
            LogUtil.logIDebug("绑定了设备");
          } else {
            LogUtil.logIDebug("未绑定设备");
            gotoWebWith("");
          }
        }

        break;
      default:
        break;
    }
  }

  /**
   * Parses the device's reply to a unique-id query. It uses only frames that pass the header check
   * and builds the id by casting each byte at positions 5 to 13 directly to a char. For example, a
   * 14-byte frame gives a 9-character id, and a 10-byte frame gives 5 characters. An exactly
   * 5-byte frame gives an empty id, which opens the page with an empty did under the repair flag
   * and otherwise shows a toast.
   */
  public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!waitingForDeviceId) {
        return;
      }
      byte[] data = intent.getExtras().getByteArray(ActionExtras.ACTION_EXTRA_BYTEARRAY);
      // At least five bytes are needed before indices 0 to 4 can be read.
      if (data.length < 5) return;

      byte slaveAddr = data[0];
      byte funCode = data[1];
      byte regH = data[2];
      byte regM = data[3];
      byte regL = data[4];

      // Frames whose function and register bytes do not match are skipped, so other traffic on the
      // same broadcast leaves the flags unchanged.
      if (funCode != 0x01 || regM != 0x09 || regL != 0x00) {
        return;
      }

      // the device id is carried in bytes 5 to 13
      String deviceId = "";
      for (int i = 0; i < data.length; i++) {
        if (i >= 5 && i < 14) {
          deviceId += (char) data[i];
        }
      }

      if (deviceId.length() != 0) {
        gotoWebWith(deviceId);
      } else {
        if (bindDeviceFlag) {
          gotoWebWith("");
        } else {
          ToastUtil.setToast("未获取到设备ID");
        }
      }
      LogUtil.logIDebug("收到数据:start:" + deviceId);

    }
  }
}
