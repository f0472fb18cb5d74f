/*
 * Runs the passive squat preparation screen. On create it starts a one-second timer that swaps the
 * tip image between standing and sitting, loads the saved angle and count, and writes both into
 * the start button. The angle and count buttons open one cached bottom dialog whose drag-to-close
 * state is shared by the scroll handler, the touch handler and resetDialogParams. Start checks
 * that the device is on and that swing-arm calibration is stored, then saves both values and
 * navigates to PassiveSquatActivity with them. Destroy stops the timer and dismisses the dialog.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.widget.BbrAngleSelector;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.PullableBottomDialogViewHolder;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.main.main.passivesquat.PassiveSquatActivity;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.garvinix.baselibrary.manager.TimerManager;
import com.xw.repo.BubbleSeekBar;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class PassiveSquatPreparationActivity extends BaseActivity<PassiveSquatPreparationView, PassiveSquatPreparationPreparationPresenterImpl, PassiveSquatPreparationModelImpl> implements PassiveSquatPreparationView{


    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_intro_1)
    TextView tvIntro1;
    @BindView(R.id.tv_intro_2)
    TextView tvIntro2;
    @BindView(R.id.tv_intro_3)
    TextView tvIntro3;
    @BindView(R.id.root)
    LinearLayout root;


    /**
     * These defaults match the fallbacks used in otherCreateTasks, which overwrites both with the
     * saved values before the start button text is built.
     */
    private int mSquatAngle = 30;
    private int mSquatCount = 5;



    @Override
    protected PassiveSquatPreparationPreparationPresenterImpl createPresenter() {
        return new PassiveSquatPreparationPreparationPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passive_squat_preparation;
    }



    @Override
    protected void onCreateCrashTasks() {


    }






    /**
     * Callbacks for showBottomDialog. afterInit runs only when the dialog is built, so reopening a
     * cached dialog does not call it again. onShow and onDismiss come from the dialog's own show
     * and dismiss listeners.
     */
    interface OnBottomDialogListener {

        void afterInit(final ViewHolder holder);

        void onShow();

        void onDismiss();
    }

    /**
     * =======================================================================================
     * 进度调节面板（自定义BottomDialog）
     * =======================================================================================
     */
    private boolean mBottomDialogTriggerredToClose; //下拉关闭面板是否触发
    /**
     * The panel counts as past the close point once its top has moved down more than half its
     * height; with a height of 600, a Y of 301 closes and 300 does not.
     */
    private boolean isBottomDialogShallClose(float viewY, float viewHeight) //面板是否应该关闭
    {
        return viewY > viewHeight / 2;
    }
    /**
     * Only touches above PullDownTriggerAreaHeight are taken for the drag. That value is 0 until
     * the first onShow, so before then a touch is normally not consumed.
     */
    private boolean canBottomDialogPullDownClose(MotionEvent e) //是否被下拉关闭面板事件占用
    {
        return e.getY() < PullDownTriggerAreaHeight;
    }
    private GestureDetector mBottomDialogGestureDetector;
    private float bottomDialogScrollTotalY;
    private float bottomDialogViewY;
    private float bottomDialogViewHeight;
    /**
     * Static, so the value set in onShow (100 millimetres converted to pixels) is shared by every
     * instance of this activity.
     */
    private static int PullDownTriggerAreaHeight = 0;
    /**
     * Edge-triggered: returns true only when the panel first crosses the half-height line, and the
     * flag is cleared when it moves back above. With height 600, Y values 200, 350, 400, 250, 350
     * give false, true, false, false, true, so the haptic tick fires once per crossing.
     */
    private boolean triggerBottomDialogPullDownClose(float viewY, float viewHeight) //下拉关闭面板事件触发
    {
        if (isBottomDialogShallClose(viewY, viewHeight))
        {
            if (!mBottomDialogTriggerredToClose)
            {
                mBottomDialogTriggerredToClose = true;
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (mBottomDialogTriggerredToClose)
            {
                mBottomDialogTriggerredToClose = false;
                return false;
            }
            else
            {
                return false;
            }
        }
    }
    /**
     * Together with mBottomDialog this caches one dialog. A new dialog is built only on first use
     * or when a different layout is requested, so switching between the angle and count panels
     * rebuilds each time.
     */
    private int lastBottomDialogLayoutId = 0;
    private Dialog mBottomDialog = null;
    @SuppressLint("ClickableViewAccessibility")
    private void showBottomDialog(final int layoutId, final OnBottomDialogListener listener)
    {
        // Updates AutoSize's screen size from this activity and reapplies its density conversion
        // before inflation, so the dialog layout is measured against the current screen.
        AutoSizeConfig.getInstance().setScreenWidth(getActivityScreenWidth());
        AutoSizeConfig.getInstance().setScreenHeight(getActivityScreenHeight());
        AutoSize.autoConvertDensityOfCustomAdapt(this, this);

        if (mBottomDialog == null || lastBottomDialogLayoutId != layoutId)
        {
            mBottomDialog = new Dialog(this, R.style.CustomBottomDialogStyle);

            lastBottomDialogLayoutId = layoutId;

            final View dialogView = View.inflate(this, layoutId, null);

            // The holder switches the pull-down hint between "pull down to close" and "lift finger
            // to close". The field is read later by the scroll listener and the dismiss listener.
            bottomDialogViewHolder = new PullableBottomDialogViewHolder(dialogView)
            {

                @Override
                public void tipPullDown()
                {
                    ((TextView) getView(R.id.tv_pull_down_tip)).setText(ResUtil.getString(R.string.pull_down_to_close));
                }

                @Override
                public void tipFingerUp()
                {
                    ((TextView) getView(R.id.tv_pull_down_tip)).setText(ResUtil.getString(R.string.finger_up_to_close));
                }
            };


            GestureDetector.SimpleOnGestureListener mOnGestureListener = //手势监听器
                    new GestureDetector.SimpleOnGestureListener() //添加移动手势，更新View位置
                    {
                        @Override
                        public boolean onScroll(final MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
                        {
                            // GestureDetector reports distanceY as the previous position minus the
                            // current one, so dragging down gives negative values. From Y 0, a
                            // drag of -30 makes the total -30 and Y 30. A further -10 makes the
                            // total -40 and Y 30 - (-40) = 70.
                            bottomDialogScrollTotalY += distanceY;
                            bottomDialogViewY = dialogView.getY() - bottomDialogScrollTotalY;
                            // Negative results are clamped to 0, so the panel never rises above
                            // its resting position.
                            dialogView.setY(bottomDialogViewY = bottomDialogViewY < 0 ? 0 : bottomDialogViewY); //不允许View上移超过原位

                            if (mBottomDialog.getWindow() != null)
                            {
                                // Dim falls linearly from 0.5 at rest to 0 at a full-height drag;
                                // Y 300 of 600 gives 0.25.
                                mBottomDialog.getWindow().setDimAmount(0.5f * (1 - bottomDialogViewY / bottomDialogViewHeight)); //让Dim阴影随着View下移逐渐消失，能有随手指慢慢露出底部的视觉效果
                            }

                            if (triggerBottomDialogPullDownClose(bottomDialogViewY, bottomDialogViewHeight))
                            {
                                VibratorUtil.vibrate(20);
                            }

                            // The hint follows the current side of the half-height line on every
                            // scroll event, unlike the vibration, which fires only on the
                            // crossing.
                            if (isBottomDialogShallClose(bottomDialogViewY, bottomDialogViewHeight))
                            {
                                bottomDialogViewHolder.tipFingerUp();
                            }
                            else
                            {
                                bottomDialogViewHolder.tipPullDown();
                            }

                            return true;
                        }
                    };
            // The detector is rebuilt along with the dialog, so it always drives the view of the
            // current layout.
            mBottomDialogGestureDetector = new GestureDetector(mOnGestureListener);

            dialogView.setOnTouchListener(new View.OnTouchListener() //触摸监听器
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    // Every event goes to the detector first, even ones not consumed below, so it
                    // sees the full down–move–up sequence.
                    boolean gestureRet = mBottomDialogGestureDetector.onTouchEvent(event);
                    boolean detectedUp = event.getAction() == MotionEvent.ACTION_UP;

                    LogUtil.logIDebug("dbg->gesture->onScroll->scrollTotalY:" + bottomDialogScrollTotalY
                            + "->viewY:" + dialogView.getY()
                            + "->viewHeight:" + bottomDialogViewHeight
                            + "->pulldownarea:" + PullDownTriggerAreaHeight
                            + "->detectedUp:" + detectedUp
                            + "->gestureretrun:" + gestureRet);

                    // Returning false for touches outside the trigger area leaves them to the
                    // dialog's child views, such as the selector and seek bar.
                    if (canBottomDialogPullDownClose(event)) //若是进行下拉关闭动作，则消费了该事件
                    {
                        //手指抬起时，若手势还没识别完成，则需要由这里来执行up
                        if (!gestureRet && detectedUp)
                        {
                            // Lifting the finger either closes the panel or animates it back,
                            // using the last Y the scroll handler computed.
                            doWhenBottomDialogViewActionUp(v, bottomDialogViewY, bottomDialogViewHeight);
                        }

                        return true;
                    }

                    return false;
                }
            });

            mBottomDialog.setContentView(dialogView);

            Window dialogWindow = mBottomDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
            dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
            // Full screen width at the bottom, with height wrapping the inflated layout.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Dismissal restores position, dim, scroll total and hint text, so the next show of
            // the cached dialog starts at rest.
            mBottomDialog.setOnDismissListener(dialog ->
            {
                resetDialogParams(dialogView);
                bottomDialogViewHolder.tipPullDown(); //复位提示文字

                if (listener != null)
                {
                    listener.onDismiss();
                }
            });

            mBottomDialog.setOnShowListener(dialog -> //在这里获取dialogView的高度
            {
                // The height is read here because the view is laid out only once shown. Before the
                // first show it is 0, and it is the divisor for the dim amount and the half-height
                // test.
                bottomDialogViewHeight = dialogView.getHeight();

                PullDownTriggerAreaHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 100, getResources().getDisplayMetrics());

                if (listener != null)
                {
                    listener.onShow();
                }
            });

            if (listener != null)
            {
                // afterInit gets a plain ViewHolder over the same inflated view. This lets callers
                // find their widgets before the first show.
                listener.afterInit(new ViewHolder(dialogView));
            }

        }

        if (!mBottomDialog.isShowing()) //避免重复显示
        {
            mBottomDialog.show();
        }

    }
    /**
     * Puts the panel back at rest. It restores the dim to 0.5, zeroes the scroll total and stored
     * Y, and sets the view back to the top.
     */
    private void resetDialogParams(View dialogView)
    {
        if (mBottomDialog.getWindow() != null)
        {
            mBottomDialog.getWindow().setDimAmount(0.5f);
        }
        bottomDialogScrollTotalY = 0;
        bottomDialogViewY = 0;
        dialogView.setY(0);
    }
    /**
     * Called on finger lift when the detector did not handle the up event. Past half height the
     * dialog is dismissed, and its dismiss listener does the reset. Otherwise the panel slides
     * back.
     */
    private void doWhenBottomDialogViewActionUp(final View dialogView, float viewY, float viewHeight) //手指抬起时做动画
    {
        LogUtil.logIDebug("dbg->gesture->doWhenGearControllerViewActionUp");

        if (isBottomDialogShallClose(viewY, viewHeight)) //若滑动超过一半高度，滑出并消失
        {
            dismissBottomDialog();
        }
        else //归位，并恢复蒙层
        {
            // Animates the view's "y" property from the lifted position to 0 over 200 ms. The
            // reset runs only at the end, so dim and the scroll total are restored after the view
            // is back in place.
            ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(dialogView, "y", viewY, 0);
            returnAnimator.setDuration(200);
            returnAnimator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animator)
                {
                    resetDialogParams(dialogView);
                }
            });
            returnAnimator.start();
        }
    }
    /**
     * Guarded so it can be called from otherDestroyTasks when no dialog was ever built or it is
     * already closed.
     */
    private void dismissBottomDialog()
    {
        if (mBottomDialog != null && mBottomDialog.isShowing())
        {
            mBottomDialog.dismiss();
        }
    }




    /**
     * The last angle and count at which a haptic tick fired. Both start at 0, so the first large
     * change ticks.
     */
    private int preAngle;
    private int preCount;
    private PullableBottomDialogViewHolder bottomDialogViewHolder = null;

    @OnClick({R.id.back, R.id.tv_start, R.id.iv_set_squat_angle, R.id.iv_set_squat_count, R.id.iv_recalib_stand_ready})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_start: //开始
                VibratorUtil.vibrate(20);
                // Starting requires the device to report it is on; otherwise a toast is shown and
                // nothing is saved.
                if (!SportDevice.getInstance().getInfo().isTurnOn()) {
                    ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
                    return;
                }

                // Reads the stored swing-arm calibration positions for the connected Bluetooth
                // device. A 0 from either one, the default when nothing is stored, sends the user
                // to the calibration dialog.
                int vp = (int) SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);
                int hp = (int) SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);

                LogUtil.logIDebug("dbg->potentiometer:" + vp + "->" + hp);

                if (vp == 0 || hp == 0) {
                    ToastUtil.setToast(ResUtil.getString(R.string.is_unready));
                    showCalibStand(); //未校准则提示校准
                    return;
                }

                // The activity receives angle first, then count. Both values are also saved, so
                // they preload on the next visit.
                int[] args = {mSquatAngle, mSquatCount};
                SpUtil.commitInt(SpKeyManager.getInstance().keyOfPassiveSquatAngle(), mSquatAngle);
                SpUtil.commitInt(SpKeyManager.getInstance().keyOfPassiveSquatCount(), mSquatCount);
                NavigateManager.overlay(this, PassiveSquatActivity.class, args);
                break;
            case R.id.iv_set_squat_angle: //设置摆动角度
                VibratorUtil.vibrate(20);
                showBottomDialog(R.layout.layout_dialog_custom_bottomdialog_passive_squat_set_angle, new OnBottomDialogListener()
                {
                    @Override
                    public void afterInit(ViewHolder holder)
                    {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        // The title is set from the current value when the panel is built. Because
                        // afterInit runs only for a newly built dialog, it is not refreshed when
                        // the cached panel is reopened.
                        tvTitle.setText("0°~" + mSquatAngle + "°");

                        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
                        BbrAngleSelector angleSelector = holder.getView(R.id.bbr_angle_selector);
                        angleSelector.setAngleChangedListener(new BbrAngleSelector.OnAngleChangedListener() {
                            @Override
                            public void onAngleChanged(int angle) {

                                // Ticks only when the angle has moved more than 5 from the last
                                // ticked value; from 30, an angle of 36 ticks and becomes the new
                                // reference, while 35 does not.
                                if(Math.abs(preAngle - angle) > 5) {
                                    VibratorUtil.vibrate(10);
                                    preAngle = angle;
                                }

                                mSquatAngle = angle;

                                // Angles below 5 are stored as 5 and shown in a warning style. The
                                // title still shows the raw angle, so angle 3 shows "0°~3°" while
                                // the start button uses 5.
                                if(mSquatAngle < 5) {
                                    tvSubTitle.setText(ResUtil.getString(R.string.squat_angle_too_small));
                                    tvTitle.setTextColor(ResUtil.getColor(R.color.bbr_background));
                                    mSquatAngle = 5;
                                } else {
                                    tvSubTitle.setText(ResUtil.getString(R.string.selected_squat_angle));
                                    tvTitle.setTextColor(ResUtil.getColor(R.color.rehab_orange));
                                }

                                tvTitle.setText("0°~" + angle + "°");
                                // The start text is formatted with 0, the angle and the count, in
                                // that order, matching otherCreateTasks.
                                tvStart.setText(String.format(ResUtil.getString(R.string.start_motion_some_times),0, mSquatAngle, mSquatCount));
                            }
                        });
                    }

                    @Override
                    public void onShow()
                    {

                    }

                    @Override
                    public void onDismiss()
                    {
                        LogUtil.logIDebug("dbg200806->角度调节面板dismiss");
                    }
                });
                break;
            case R.id.iv_set_squat_count: //设置摆动次数
                VibratorUtil.vibrate(20);
                // Same panel mechanism with the count layout; each new layout replaces the cached
                // dialog.
                showBottomDialog(R.layout.layout_dialog_custom_bottomdialog_passive_squat_set_count, new OnBottomDialogListener() {
                    @Override
                    public void afterInit(ViewHolder holder) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText(mSquatCount + "次");
                        final BubbleSeekBar bubbleSeekBar = holder.getView(R.id.count_seekbar);
                        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                                // Count ticks use a threshold of 2; from 5, progress 8 ticks and 7
                                // does not.
                                if(Math.abs(preCount - progress) > 2) {
                                    VibratorUtil.vibrate(10);
                                    preCount = progress;
                                }

                                // Unlike the angle, the count is taken from the seek bar without a
                                // lower clamp.
                                mSquatCount = progress;
                                tvTitle.setText(mSquatCount + "次");
                                tvStart.setText(String.format(ResUtil.getString(R.string.start_motion_some_times),0, mSquatAngle, mSquatCount));
                            }
                        });
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.iv_recalib_stand_ready:
                showCalibStand();
                break;
        }
    }

    /**
     * Called after the presenter finishes swing-arm calibration.
     */
    @Override
    public void updateCalibSwingArmSuccess() {
        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
    }

    @Override
    public void updateExit() {
        onBackPressed();
    }

    /**
     * Asks the user to stand the device up. Confirm hands off to the presenter to start
     * vertical-position calibration, which reports back through updateCalibSwingArmSuccess.
     */
    private void showCalibStand() {
        BbrDialog dialog = new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL)
                .setTitle(ResUtil.getString(R.string.calib_before_passive_squat))
                .setImgRes(R.mipmap.device_stand)
                .setMessageCharSeq(Html.fromHtml(ResUtil.getString(R.string.calib_swing_arm_tip_before_passive_squat)))
                .setConfirmBtnText(ResUtil.getString(R.string.stand_ready))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        mPresenter.handleStartCalibSwingArmVerticalPosition();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
        dialog.show(getSupportFragmentManager(), this);
    }

    /**
     * Toggle flag that decides which image the next timer tick shows.
     */
    private boolean imgSwitch;
    private String imgSwitchTimerId;
    @Override
    protected void otherCreateTasks() {

        // The timer is started only when no id is held. otherDestroyTasks clears the id after
        // stopping it, so a later create starts a fresh timer.
        if(TextUtils.isEmpty(imgSwitchTimerId)) {
            imgSwitchTimerId = TimerManager.getInstance().fetchTimerId();
            // Ticks every 1000 ms after a 1000 ms delay. Each tick is posted with runOnUiThread so
            // the ImageView is changed on the UI thread whatever thread the timer uses.
            TimerManager.getInstance().startTimer(imgSwitchTimerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(imgSwitch) {
                                imgSwitch = false;

                                ivTip.setImageResource(R.mipmap.device_stand);
                            } else {
                                imgSwitch = true;

                                ivTip.setImageResource(R.mipmap.device_sit);
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }


        tvIntro1.setText(Html.fromHtml(ResUtil.getString(R.string.passive_squat_intro_1)));
        tvIntro2.setText(Html.fromHtml(ResUtil.getString(R.string.passive_squat_intro_2)));
        tvIntro3.setText(Html.fromHtml(ResUtil.getString(R.string.passive_squat_intro_3)));

        // Restores the last values saved on start, falling back to 30 and 5.
        mSquatAngle = SpUtil.getInt(SpKeyManager.getInstance().keyOfPassiveSquatAngle(), 30);
        mSquatCount = SpUtil.getInt(SpKeyManager.getInstance().keyOfPassiveSquatCount(), 5);


        tvStart.setText(String.format(ResUtil.getString(R.string.start_motion_some_times), 0, mSquatAngle, mSquatCount));
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Stops the timer and clears its id so a later create can start it again.
        if(!TextUtils.isEmpty(imgSwitchTimerId)) {
            TimerManager.getInstance().stopTimer(imgSwitchTimerId);
            imgSwitchTimerId = "";
        }
        dismissBottomDialog();
    }

    @Override
    protected void otherPauseTasks() {

    }


}
