/*
 * Drives the device scan screen. It runs Bluetooth and location checks through
 * ConnectionPreparationHelper, starts a scan on the BLE service, and lists each newly found device
 * once, keyed by MAC address. Found and connected devices arrive from ScanPresenterImpl through
 * updateBleFound and updateBleConn. Tapping a list item stops any running scan and stores the
 * device address in mMac, then runs the Bluetooth check, whose callback opens a progress dialog
 * and connects to that address; a connection event closes the screen. The start, rescan, success
 * and failure animations share the scanHasEnd flag, which records whether the list was last moved
 * up.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter;
import com.garvinix.banghui.common.bbrentity.BleDeviceItem;
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper;
import com.garvinix.banghui.module.main.main.device.connection.ConnectionPreparationHelper;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.ScanTimeoutCallback;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AnimationUtil;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

/**
 * Acts as its own ScanView, so the presenter's callbacks land directly on updateBleConn and
 * updateBleFound below.
 */
public class ScanActivity extends BaseActivity<ScanView, ScanPresenterImpl, ScanModelImpl> implements ScanView {

    private FrameLayout flStartScan;
    private ImageView ivOnScanning;
    private FrameLayout flOnScanning;
    private Button reScanBtn;
    private RecyclerView recyclerview;
    private ImageView ivScanFail;
    private TextView tvTip, tvSubTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }


    /**
     * Runs the Bluetooth, location and permission checks. Its listener, set in otherCreateTasks,
     * decides what happens when each check finishes, and onActivityResult re-enters it after a
     * system prompt returns.
     */
    ConnectionPreparationHelper<ScanActivity> connectionHelper;

    @Override
    protected ScanPresenterImpl createPresenter() {
        return new ScanPresenterImpl();
    }

    /**
     * True after animScanEnd has moved the list up 300 pixels, until animReScan moves it back
     * down. animReScan uses it to choose between undoing that move and fading out the failure
     * image.
     */
    private boolean scanHasEnd;

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * Scan mode passed unchanged to BleService.startScan; it is read from the navigation extra in
     * otherCreateTasks.
     */
    private int mBleScanMode = 0;

    @Override
    protected void otherCreateTasks() {

        // The extra must be an Integer: another type fails the cast with ClassCastException, and a
        // null result throws NullPointerException when unboxed to int.
        mBleScanMode = (Integer) NavigateManager.getSerializableExtra(this);

        flStartScan = (FrameLayout) FindViewUtil.findView(this, R.id.fl_start_scan);
        ivOnScanning = (ImageView) FindViewUtil.findView(this, R.id.iv_on_scanning);
        flOnScanning = (FrameLayout) FindViewUtil.findView(this, R.id.fl_on_scanning);
        reScanBtn = (Button) FindViewUtil.findView(this, R.id.bt_rescan);
        recyclerview = (RecyclerView) FindViewUtil.findView(this, R.id.rv_scan);
        ivScanFail = (ImageView) FindViewUtil.findView(this, R.id.iv_scan_fail);
        tvTip = (TextView) FindViewUtil.findView(this, R.id.tv_tip);
        tvSubTip = (TextView) FindViewUtil.findView(this, R.id.tv_sub_tip);

        // Passed to connectByMac. Only the connection timeout is handled: the connecting dialog
        // closes and a non-cancelable dialog appears, which the user must dismiss with its button.
        BleService.OnBleListener bleListener = new BleService.OnBleListener() {
            @Override
            public void onScanEnd() {

            }

            @Override
            public void onConnectTimeOut() {
                ProgressDialogUtil.hideProgressDialog();

                new AlertDialog.Builder(ScanActivity.this)
                        .setMessage(ResUtil.getString(R.string.conn_ble_timeout_tip))
                        .setPositiveButton(ResUtil.getString(R.string.i_know), null)
                        .setCancelable(false)
                        .show();

            }
        };

        connectionHelper = new ConnectionPreparationHelper<>(ScanActivity.this, this);
        connectionHelper.setOnConnectionPreparationListener(new ConnectionPreparationHelper.onConnectionListener() {

            @Override
            public void onCheckBleAndCameraFinished() {

            }

            @Override
            public void onCheckBleAndLocationFinished() {

                // isRescan was set just before this check ran (false on first open), so the
                // matching entry animation plays before the scan begins.
                if (!isRescan) {
                    animStartScan();
                } else {
                    animReScan();
                }

                // Starts the scan with two callbacks: the one given with 10000 plays the failure
                // animation, and the one given with 30000 plays the success animation.
                ServiceUtil.getBleService().startScan(mBleScanMode, 10000, new ScanTimeoutCallback() {
                    @Override
                    public void onScanTimeout() {
                        animScanTimeout();
                    }
                }, 30000, new ScanTimeoutCallback() {
                    @Override
                    public void onScanTimeout() {
                        animScanEnd();
                    }
                }, null);
            }

            @Override
            public void onCheckBleFinished() {
                //连接蓝牙
                ProgressDialogUtil.showProgressDialog(ScanActivity.this, ResUtil.getString(R.string.connecting), true,
                        false);
                // mMac is read here, so it must be set before checkBle runs. The item click
                // handler stores it first, and a checkBle rerun from onActivityResult reuses the
                // stored value.
                ServiceUtil.getBleService().connectByMac(mMac, bleListener);
            }
        });

        // The adapter is created before the first check, since a scan started from that check
        // reports devices into mMultiDelegateAdapter.
        initRecyclerView();

        // The first check on opening uses the start-scan animation, the same as tapping the start
        // area.
        isRescan = false;
        connectionHelper.checkBleAndLocation();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        clearAnim();

        // The scan is stopped only if the service reports one running; onBackPressed uses the same
        // guard.
        if (ServiceUtil.getBleService().isScaning()) {
            ServiceUtil.getBleService().stopScan();
        }
    }

    @Override
    public void updateBleConn(BleDevice bleDevice) {

        // On a connection event, the dialog opened in onCheckBleFinished is closed and the screen
        // leaves through onBackPressed, which also clears animations and stops scanning.
        ProgressDialogUtil.hideProgressDialog();
        onBackPressed();

    }

    private MultiDelegateAdapter mMultiDelegateAdapter;

    @Override
    public void updateBleFound(BleDevice bleDevice) {

        // Linear search by MAC address with TextUtils.equals, which also treats two null addresses
        // as equal, so a device reported again is added only once. Nothing in this class clears
        // the list, so a device seen in an earlier scan is not added again on rescan. Every
        // adapter item is cast to BleDeviceItem.
        boolean isFound = false;
        for (int i = 0; i < mMultiDelegateAdapter.getData().size(); i++) {

            BleDeviceItem item = (BleDeviceItem) mMultiDelegateAdapter.getItem(i);
            if (TextUtils.equals(item.getBluetoothDevice().getAddress(), bleDevice.getBluetoothDevice().getAddress())) {
                isFound = true;
                break;
            }

        }

        if (!isFound) {
            BleDeviceItem bleDeviceItem = new BleDeviceItem();
            bleDeviceItem.setBluetoothDevice(bleDevice.getBluetoothDevice());
            mMultiDelegateAdapter.addData(bleDeviceItem);
        }

    }

    /**
     * Bound to the back view. It goes through onBackPressed, so animations and scanning are
     * stopped first.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Chooses between animStartScan and animReScan when the location check finishes; it is set
     * just before each checkBleAndLocation call.
     */
    private boolean isRescan;
    /**
     * Address of the device last tapped in the list, read by onCheckBleFinished.
     */
    private String mMac;

    @OnClick({R.id.fl_start_scan, R.id.bt_rescan})
    public void onViewClicked(View v) {

        // Both bound views rerun the full Bluetooth and location check; only the animation that
        // follows differs.
        if (v.getId() == R.id.fl_start_scan) {
            isRescan = false;
        } else if (v.getId() == R.id.bt_rescan) {
            isRescan = true;
        }

        connectionHelper.checkBleAndLocation();
    }

    /**
     * Entry animation for the first scan. It shows the scanning panel, spins its image without
     * end, and fades the start area out; once the fade ends, it hides the start area and reveals
     * the list.
     */
    private void animStartScan() {


        tvTip.setText(ResUtil.getString(R.string.on_scanning));
        tvSubTip.setVisibility(View.GONE);

        flOnScanning.setVisibility(View.VISIBLE);

        // AnimationSet(false) lets each child keep its own interpolator. Both children start
        // together and run for 800 ms.
        AnimationSet animationSet = new AnimationSet(false);
        Animation start = new AnimationUtil(0, 1).setDuration(800).getAnimation();
        // The second AnimationUtil goes from 2 to 1 on both axes, around the view's center
        // (RELATIVE_TO_SELF 0.5f).
        AnimationUtil util = new AnimationUtil(2, 1, 2, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation end = util.setDuration(800).getAnimation();
        //使得动画保持动画后的状态
        animationSet.addAnimation(start);
        animationSet.addAnimation(end);
        animationSet.setFillAfter(true);
        flOnScanning.startAnimation(animationSet);

        // Rotating 0 to 3600 degrees is ten turns in 20000 ms, so one turn every 2 s. The linear
        // interpolator keeps the speed even, and INFINITE repeats it until clearAnim stops it.
        Animation operatingAnim = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setDuration(20 * 1000);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());
        ivOnScanning.startAnimation(operatingAnim);



        AnimationSet animationSet2 = new AnimationSet(false);
        Animation end1 = new AnimationUtil(1, 0).setDuration(800).getAnimation();
        AnimationUtil util1 = new AnimationUtil(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(800);
        Animation start1 = util1.getAnimation();
        animationSet2.addAnimation(end1);
        animationSet2.addAnimation(start1);

        animationSet2.setFillAfter(true);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the end frame held by setFillAfter before the view is
                // hidden, so a later reveal starts from the view's normal look. The list appears
                // only after the start area has gone.
                flStartScan.clearAnimation();
                flStartScan.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flStartScan.startAnimation(animationSet2);


    }

    /**
     * Entry animation for a rescan. It plays the same panel reveal and spin as animStartScan, then
     * undoes the result state the previous scan left and fades the rescan button out.
     */
    private void animReScan() {

        tvTip.setText(ResUtil.getString(R.string.on_scanning));
        tvSubTip.setVisibility(View.GONE);

        flOnScanning.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        Animation start = new AnimationUtil(0, 1).setDuration(800).getAnimation();
        AnimationUtil util = new AnimationUtil(2, 1, 2, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation end = util.setDuration(800).getAnimation();
        //使得动画保持动画后的状态
        animationSet.addAnimation(start);
        animationSet.addAnimation(end);
        animationSet.setFillAfter(true);
        flOnScanning.startAnimation(animationSet);

        Animation operatingAnim = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setDuration(20 * 1000);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());
        ivOnScanning.startAnimation(operatingAnim);

        // After animScanEnd the list sits 300 pixels higher, so moving it down 300 here restores
        // it (net 0) and clears the flag. Otherwise the failure image fades out over 400 ms and is
        // hidden.
        if (scanHasEnd) {
            //这里也需要执行动画
            ObjectAnimator.ofFloat(recyclerview, "Y", recyclerview.getY(), recyclerview.getY() + 300)
                    .setDuration(800).start();

            scanHasEnd = false;
        } else {

            ivScanFail.setVisibility(View.VISIBLE);

            AnimationSet animationSet2 = new AnimationSet(false);
            Animation start1 = new AnimationUtil(1, 0).setDuration(400).getAnimation();
            Animation middle1 = new AnimationUtil(1, 0,
                    1, 0, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(400).getAnimation();
            animationSet2.addAnimation(start1);
            animationSet2.addAnimation(middle1);
            animationSet2.setFillAfter(true);
            animationSet2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivScanFail.clearAnimation();
                    ivScanFail.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ivScanFail.startAnimation(animationSet2);
        }


        // The rescan button fades out. One child runs 800 ms and the other 400 ms, so the set ends
        // at 800 ms, when the button is hidden and the list shown.
        AnimationSet animationSet2 = new AnimationSet(false);
        Animation start1 = new AnimationUtil(1, 0).setDuration(800).getAnimation();
        Animation middle1 = new AnimationUtil(1, 0,
                1, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(400).getAnimation();
        animationSet2.addAnimation(start1);
        animationSet2.addAnimation(middle1);
        animationSet2.setFillAfter(true);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reScanBtn.clearAnimation();
                reScanBtn.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        reScanBtn.startAnimation(animationSet2);
    }

    /**
     * Result state after a scan ends or is stopped by a list tap. The scanning panel fades out and
     * is hidden, the rescan button fades in, and the list rises 300 pixels; scanHasEnd records
     * that rise for animReScan.
     */
    private void animScanEnd() {

        tvTip.setText(ResUtil.getString(R.string.scan_device_success));
        tvSubTip.setText(ResUtil.getString(R.string.scan_device_success_tip));
        tvSubTip.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(false);
        Animation start = new AnimationUtil(1, 0).setDuration(800).getAnimation();
        AnimationUtil util = new AnimationUtil(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation end = util.setDuration(800).getAnimation();
        //使得动画保持动画后的状态
        animationSet.addAnimation(start);
        animationSet.addAnimation(end);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flOnScanning.clearAnimation();
                flOnScanning.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flOnScanning.startAnimation(animationSet);

        // The button is made visible before its fade-in starts so the animation can be seen. It
        // stays visible until animReScan fades and hides it.
        reScanBtn.setVisibility(View.VISIBLE);
        AnimationSet animationSet2 = new AnimationSet(false);
        Animation start1 = new AnimationUtil(0, 1).setDuration(800).getAnimation();
        Animation middle1 = new AnimationUtil(0, 1,
                0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(800).getAnimation();
        animationSet2.addAnimation(start1);
        animationSet2.addAnimation(middle1);
        animationSet2.setFillAfter(true);
        reScanBtn.startAnimation(animationSet2);

        // The property animator moves the view itself, not just its drawing. getY() is read at
        // call time, so each call shifts the list 300 pixels from wherever it currently is.
        ObjectAnimator.ofFloat(recyclerview, "Y", recyclerview.getY(), recyclerview.getY() - 300)
                .setDuration(800).start();

        scanHasEnd = true;
    }

    /**
     * Failure state. It hides the scanning panel once its fade ends, fades in the failure image
     * and the rescan button, and hides the list at once. scanHasEnd is left unchanged.
     */
    private void animScanTimeout() {

        tvTip.setText(ResUtil.getString(R.string.scan_device_fail));
        tvSubTip.setVisibility(View.GONE);

        AnimationSet animationSet = new AnimationSet(false);
        Animation start = new AnimationUtil(1, 0).setDuration(800).getAnimation();
        AnimationUtil util = new AnimationUtil(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation end = util.setDuration(800).getAnimation();
        //使得动画保持动画后的状态
        animationSet.addAnimation(start);
        animationSet.addAnimation(end);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flOnScanning.clearAnimation();
                flOnScanning.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flOnScanning.startAnimation(animationSet);

        ivScanFail.setVisibility(View.VISIBLE);
        AnimationSet animationSet2 = new AnimationSet(false);
        Animation start1 = new AnimationUtil(0, 1).setDuration(800).getAnimation();
        Animation middle1 = new AnimationUtil(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(800).getAnimation();

        //两个动画同时执行
        animationSet2.addAnimation(start1);
        animationSet2.addAnimation(middle1);
        animationSet2.setFillAfter(true);
        ivScanFail.startAnimation(animationSet2);

        reScanBtn.setVisibility(View.VISIBLE);
        AnimationSet animationSet3 = new AnimationSet(false);
        Animation start2 = new AnimationUtil(0, 1).setDuration(800).getAnimation();
        // This child runs 400 ms against 800 ms for the first, so it settles halfway through the
        // fade.
        Animation middle2 = new AnimationUtil(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).setDuration(400).getAnimation();
        animationSet3.addAnimation(start2);
        animationSet3.addAnimation(middle2);
        animationSet3.setFillAfter(true);
        reScanBtn.startAnimation(animationSet3);

        recyclerview.setVisibility(View.GONE);

    }

    /**
     * Stops the View animations on the five animated views, including the endless rotation.
     */
    private void clearAnim() {
        clearAnim(flOnScanning);
        clearAnim(ivOnScanning);
        clearAnim(flStartScan);
        clearAnim(reScanBtn);
        clearAnim(ivScanFail);
    }

    /**
     * Clears the view only when an animation is attached to it.
     */
    private void clearAnim(View v) {
        if (v.getAnimation() != null) {
            v.clearAnimation();
        }
    }

    /**
     * Every exit through back clears animations and stops a running scan before the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {

        clearAnim();

        if (ServiceUtil.getBleService().isScaning()) {
            ServiceUtil.getBleService().stopScan();
        }

        super.onBackPressed();
    }

    /**
     * The adapter starts with null data and gets BleDeviceItem entries only through
     * updateBleFound.
     */
    private void initRecyclerView() {
        recyclerview.setLayoutManager(RecyclerViewHelper.createLinearLayoutManager(this, true));

        recyclerview.setItemAnimator(RecyclerViewHelper.createItemAnimator());

        // 每行一列，条纹型
        recyclerview.addItemDecoration(RecyclerViewHelper.createLinearItemDecoration(this, RecyclerView.VERTICAL));

        // 滚动监听
        recyclerview.addOnScrollListener(RecyclerViewHelper.createScrollListener(this));

        // 创建自定义的ItemClickAdapter
        mMultiDelegateAdapter = new MultiDelegateAdapter(null, this, itemClickAdapter);
        recyclerview.setAdapter(mMultiDelegateAdapter);

        // 设置滚动到边缘无滚动效果
        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

    }

    /**
     * Initialised with the activity instance, before otherCreateTasks runs, so it is ready when
     * initRecyclerView hands it to the adapter.
     */
    MultiDelegateItemClickAdapter itemClickAdapter = new MultiDelegateItemClickAdapter() {

        @Override
        public void onClickBleDeviceItem(BleDeviceItem bleDeviceItem, int itemPos) {

            // A running scan is stopped and shown as finished before connecting, so the success
            // animation also plays on this path.
            if (ServiceUtil.getBleService().isScaning()) {
                ServiceUtil.getBleService().stopScan();

                animScanEnd();
            }

            // The address is stored before checkBle, because onCheckBleFinished connects to mMac.
            mMac = bleDeviceItem.getBluetoothDevice().getAddress();
            connectionHelper.checkBle();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("wwd =====");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The location settings request reruns the Bluetooth and location check from the start.
        if (requestCode == ConnectionPreparationHelper.REQUEST_CODE_LOCATION_SETTINGS) {

            connectionHelper.checkBleAndLocation();

        } else if (requestCode == ConnectionPreparationHelper.REQUEST_CODE_ENABLE_BLE) {

            // RESULT_OK resumes whichever check asked for Bluetooth to be enabled, as recorded in
            // openBleType: the scan path or the connect path. RESULT_CANCELED only shows a toast,
            // and other result codes do nothing.
            switch (resultCode) {

                case RESULT_OK:

                    switch (connectionHelper.openBleType) {
                        case ConnectionPreparationHelper.OpenBleType.CHECK_BLE_AND_LOCATION:

                            connectionHelper.checkBleAndLocation();

                            break;
                        case ConnectionPreparationHelper.OpenBleType.CHECK_BLE:

                            connectionHelper.checkBle();

                            break;
                    }

                    break;
                case RESULT_CANCELED:
                    ToastUtil.setToast(ResUtil.getString(R.string.enable_ble_canceled));
                    break;
            }
        }
    }

}
