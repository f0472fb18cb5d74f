/*
 * Hosts the main screen as a pager around a single main fragment. The fragment moves or locks the
 * pager through a slide listener, and activity results are forwarded to it. Creation binds the
 * device service and registers broadcast receivers through the presenter, and destruction undoes
 * both. On first launch a privacy dialog asks for consent: declining exits the app, and agreeing
 * stores the flag and starts a library by reflection. Permission results go through
 * EasyPermissions back into this activity's callbacks.
 */
package com.garvinix.banghui.module.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.widget.MyViewPager;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.main.main.MainV2Fragment;
import com.garvinix.baselibrary.bbradapter.FgAdapter;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.SpannableStringUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainV2Activity extends BaseActivity<MainV2View, MainV2PresenterImpl, MainV2ModelImpl>
        implements MainV2View, EasyPermissions.PermissionCallbacks {

  /**
   * Pager positions: 0 is the left page, 1 the center page and 2 the right page; the slide
   * listener below maps its moves onto them.
   */
  private final int TAB_INDEX_VIDEO = 0;
  private final int TAB_INDEX_MAIN = 1;
  private final int TAB_INDEX_TRAIN = 2;
  /**
   * Only a grant carrying this request code triggers startDownload in onPermissionsGranted.
   */
  private final int PERMISSION_REQUEST_CODE_UPDATE_APP = 100;
  @BindView(R.id.viewpager) MyViewPager viewpager;
  private FragmentManager fragmentManager;
  private List<Fragment> fragments;
  private MainV2Fragment mMainV2Fragment;

  @Override
  protected MainV2PresenterImpl createPresenter() {
    return new MainV2PresenterImpl();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main_v2;
  }

  /**
   * Returns the application context, so the service binding and receiver registrations made
   * through the presenter are tied to the application rather than this activity.
   */
  @Override
  public Context getMContext() {
    return getApplicationContext();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The fragment is created in otherCreateTasks, so a result arriving before that is not
    // forwarded.
    if (null != mMainV2Fragment) {
      mMainV2Fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // The base class's exit decides what happens; super.onBackPressed is not called, so a single
    // press does not finish the activity here.
    exit(ResUtil.getString(R.string.double_click_exit));
  }

  @Override
  protected void onCreateCrashTasks() {
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // The dialog is shown only when at least one denied permission is marked never ask again,
    // because the system will no longer prompt for it; other denials are ignored.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(ResUtil.getString(R.string.need_sdcard_permission_manually))
          .setNegativeButton(ResUtil.getString(R.string.cancel), null)
          .setPositiveButton(ResUtil.getString(R.string.go_to_setting),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Opens this app's details page in system settings, addressed by a package URI
                  // built from this package name, so the user can grant the permission by hand.
                  Intent intent = new Intent(
                      Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                      Uri.fromParts("package", MainV2Activity.this.getPackageName(), null));
                  startActivity(intent);
                }
              }).setCancelable(true).show();
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if (PERMISSION_REQUEST_CODE_UPDATE_APP == requestCode) {
      startDownload();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
    // onPermissionsDenied on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  @SuppressLint("MissingSuperCall")
  protected void onSaveInstanceState(Bundle outState) {
  }

  @Override
  protected void otherCreateTasks() {
    // Binds the service and registers receivers before the fragment exists; otherDestroyTasks
    // undoes both.
    mPresenter.bindService();
    mPresenter.registerBroadcastReceiver();
    fragmentManager = getSupportFragmentManager();
    fragments = new ArrayList<>();

    mMainV2Fragment = new MainV2Fragment();
    // Each move animates the pager to one of the three fixed positions, and the two slide methods
    // toggle swiping on the custom pager.
    OnMainV2SlidableListener onMainV2SlidableListener = new SimpleOnMainV2SlidableListener() {
      @Override
      public void backToCenterPage() {
        viewpager.setCurrentItem(TAB_INDEX_MAIN, true);
      }

      @Override
      public void disableMainV2Slide() {
        viewpager.setSlidable(false);
      }

      @Override
      public void enableMainV2Slide() {
        viewpager.setSlidable(true);
      }

      @Override
      public void slideToLeftPage() {
        viewpager.setCurrentItem(TAB_INDEX_VIDEO, true);
      }

      @Override
      public void slideToRightPage() {
        viewpager.setCurrentItem(TAB_INDEX_TRAIN, true);
      }
    };
    mMainV2Fragment.setOnMainV2SlidableListener(onMainV2SlidableListener);
    // The adapter list holds only this one fragment.
    fragments.add(mMainV2Fragment);
    viewpager.setAdapter(new FgAdapter(fragmentManager, fragments));
    // The limit is the page count minus one, so every page in the list stays loaded off screen.
    viewpager.setOffscreenPageLimit(fragments.size() - 1);
    viewpager.setCurrentItem(TAB_INDEX_MAIN, false);

    // A missing key reads as false, so the consent dialog appears on every launch until the user
    // agrees.
    boolean isAgree = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfAgreeToPrivacyPolicy(), false);
    if (!isAgree) {
      new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle(ResUtil.getString(R.string.warm_tip))
          .setMessageTextGravity(Gravity.LEFT)
          .setConfirmBtnText(ResUtil.getString(R.string.agree))
          .setCancelBtnText(ResUtil.getString(R.string.do_not_use_now)).setOnMyDialogListener(new OnMyDialogListener() {
        @Override
        public void onClickCancel() {
          // Declining closes the whole application, so the app cannot be used without consent.
          BaseApplication.getInstance().appExit();
        }

        @Override
        public void onClickConfirm() {
          // The flag is written before the library starts, so the dialog will not appear again
          // even if the reflective call fails.
          SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfAgreeToPrivacyPolicy(), true);
          try {
            // Loads the class by name and calls its static init(Context, String, boolean). The
            // arguments are the application context, the manifest metadata value "bugly_appid" and
            // the debug flag. Each reflective failure is caught and logged, so agreeing never
            // crashes the activity.
            Class.forName("com.tencent.bugly.Bugly")
                .getDeclaredMethod("init", Context.class, String.class, Boolean.TYPE)
                .invoke(null,
                    new Object[] {
                        getApplicationContext(),
                        AppUtil.getAppMetaDataString("bugly_appid"),
                        BaseApplication.getInstance().isDEBUG()
                    });
          } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtil.logIDebug("lbfa123");
          } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtil.logIDebug("lbfa223");
          } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.logIDebug("lbfa323");
          } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtil.logIDebug("lbfa423");
          }
        }

        @Override
        public void onConvertView(@NonNull ViewHolder holder, BbrDialog dialog) {
          ((TextView) holder.getView(R.id.description)).setMovementMethod(LinkMovementMethod.getInstance());
          ((TextView) holder.getView(R.id.description)).setHighlightColor(Color.TRANSPARENT);

          ((TextView) holder.getView(R.id.description)).setText(
              SpannableStringUtil.getClickableHtml(ResUtil.getString(R.string.user_term_and_privacy_policy_tip),
                  new SpannableStringUtil.LinkClickListener() {
                    @Override
                    public void clickPrivacyPolicy(String url) {
                    }

                    @Override
                    public void clickServiceAgreement(String url) {
                    }
                  }));
        }
      }).setOutCancel(false).show(getSupportFragmentManager(), this);
    }
  }

  private void startDownload() {
  }

  @Override
  protected void otherDestroyTasks() {
    // Runs in reverse of creation: unbind the service, unregister the receivers, then cancel the
    // pending query and release singletons.
    mPresenter.unbindService();
    mPresenter.unRegisterBroadcastReceiver();
    mPresenter.handleDestroyTasks();
  }

  @Override
  protected void otherPauseTasks() {
  }

  @Override
  protected void otherResumeTasks() {
  }
}
