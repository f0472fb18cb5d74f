/*
 * Runs a two-player squat battle screen. It shows each player's avatar and name, counts down
 * before the start, keeps a game clock, and passes the game view's catch and score events to the
 * presenter. Its view methods cover each stage. When you are the first to arrive, a timed waiting
 * dialog is shown. A second player's arrival starts a short countdown. updateWhenGameBegin starts
 * the game view and the clock, server remaining-time updates correct the clock, and
 * updateWhenGameEnd stops both and shows a saving dialog. State shared across these calls is two
 * timer ids and the last server time with the moment it arrived.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle.PropObstacle;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.BbrSquatGameView;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ISquadGameListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.TimeUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;

/**
 * otherCreateTasks uses mPresenter and the bound squatgameview straight away, so it relies on
 * BaseActivity having set both before it runs.
 */
public class SquatGameSeaWorldBattleActivity extends BaseActivity<SquatGameSeaWorldBattleView, SquatGameSeaWorldBattlePresenterImpl, SquatGameSeaWorldBattleModelImpl>
        implements SquatGameSeaWorldBattleView, ISquadGameListener {

    @BindView(R.id.squatgameview)
    BbrSquatGameView squatgameview;
    @BindView(R.id.tv_game_beginning_count_down)
    TextView tvGameBeginningCountDown;
    @BindView(R.id.tv_game_time_count_down)
    TextView tvGameTimeCountDown;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_avatar_rival)
    ImageView ivAvatarRival;
    @BindView(R.id.tv_score_rival)
    TextView tvScoreRival;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_username_rival)
    TextView tvUsernameRival;

    /**
     * Holds the id of the pre-start countdown timer and is null until it is fetched. A non-empty
     * id also acts as the flag that stops the countdown from starting twice.
     */
    private String mGameBeginningCountDownTimerId;
    /**
     * Holds the id of the game clock timer and follows the same once-only rule as the pre-start
     * countdown id.
     */
    private String mGameCountDownTimerId;
    /**
     * Kept in seconds. The waiting dialog converts it to milliseconds and adds 1050.
     */
    private long WAIT_RIVAL_TIME_SEC = 30;// 等待对手的时间
    /**
     * Holds the last remaining game time the server reported, in milliseconds. Zero means no value
     * has arrived, and the clock then shows its own local countdown.
     */
    private long mServerRemainTimeMillis = 0;
    /**
     * Records the wall-clock time when mServerRemainTimeMillis was stored, so the time passed
     * since then can be subtracted.
     */
    private long mTimestampMillisWhenGetServerRemainTime = 0;

    @Override
    protected SquatGameSeaWorldBattlePresenterImpl createPresenter() {
        return new SquatGameSeaWorldBattlePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_sea_world_battle;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // Battle info goes to the presenter first. handleReady runs last, after the view listener
        // is set and the progress dialog is showing.
        mPresenter.handleReceiveGameBattleInfo(this);
        // gameView
        squatgameview.setMode(1);
        // Registers this activity so the game view's catch and score callbacks below reach it.
        squatgameview.setSquatGameListener(this);
        // One of the player-arrival updates hides this dialog.
        ProgressDialogUtil.showProgressDialog(this, "正在整理场地...请稍候", false, false);
        mPresenter.handleReady();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Each timer is stopped only if its id was fetched. The dialog is hidden so it does not
        // outlive this activity.
        if (!TextUtils.isEmpty(mGameBeginningCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(mGameBeginningCountDownTimerId);
        }
        if (!TextUtils.isEmpty(mGameCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(mGameCountDownTimerId);
        }
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public int getSpiritPosX() {
        // Sprite coordinates are read directly from the game view.
        return squatgameview.getSpiritPosX();
    }

    @Override
    public int getSpiritPosY() {
        return squatgameview.getSpiritPosY();
    }

    @Override
    public void callbackFirstShowGameObjectOf(GameObject gameObject) {

    }

    @Override
    public void callbackCatchGoldAccuracy(int goldCount, int squatCountDuringGold) {

    }

    @Override
    public void callbackCatchDiamondProp(DiamondProp diamondProp) {

    }

    @Override
    public void callbackCatchAnalysis(CatchAnalyzer.CatchAnalysis catchAnalysis, CatchAnalyzer.CatchAnalysis catchAnalysisRival) {

    }

    @Override
    public void callbackTotalScore(int score, int rivalScore) {
        // reported from the game view's drawing thread
        runOnUiThread(() -> {
            tvScore.setText(score + "");
            tvScoreRival.setText(rivalScore + "");
            // The presenter gets the totals on the UI thread, after both labels are updated.
            mPresenter.handleTotalScore(score, rivalScore);
        });
    }

    @Override
    public void onCatchObject(CatchableGameObject catchableGameObject) {
        // Catches go to the presenter unchanged, split three ways: caught by you, by both players,
        // or by the rival.
        mPresenter.handleCatchElement(catchableGameObject);
    }

    @Override
    public void onBothCatchObject(CatchableGameObject catchableGameObject) {
        mPresenter.handleBothCatchElement(catchableGameObject);
    }

    @Override
    public void onRivalCatchObject(CatchableGameObject catchableGameObject) {
        mPresenter.handleRivalCatchElement(catchableGameObject);
    }

    /**
     * Shows your avatar and name, then swaps the loading dialog for a waiting dialog. That dialog
     * times out after WAIT_RIVAL_TIME_SEC seconds plus 1050 ms (31050 ms with the value 30) and
     * ticks every 1000 ms.
     */
    @Override
    public void updateWhenFirstPlayerEnterGameAndYouAreFirstPlayer(Member you) {
        // The avatar is centre-cropped and then circle-cropped. The default avatar drawable shows
        // while loading and if loading fails.
        Glide.with(this).load(you.getHead_portrait().get_240()).apply(new RequestOptions()
                .placeholder(R.drawable.defult_touxiang)
                .error(R.drawable.defult_touxiang)
                .transforms(new CenterCrop(), new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(ivAvatar);
        tvUsername.setText(you.getNickname());

        ProgressDialogUtil.hideProgressDialog();
        ProgressDialogUtil.showProgressDialogWithTimeOut(this, ResUtil.getString(R.string.waiting_for_rival_enter_game), false, false
                , WAIT_RIVAL_TIME_SEC * 1000 + 1050, 1000 ,
                new ProgressDialogUtil.OnProgressDialogListener() {
                    @Override
                    public void onCountDownStart() {

                    }

                    @Override
                    public void onCountDownTick(ProgressDialog progressDialog, long leftMillisecond) {
                        // Subtracting one second offsets the extra 1050 ms. If ticks arrive at
                        // about 31050, 30050, and so on down to 1050 ms left, the text counts 30,
                        // 29, down to 0. Below 1000 ms the result would be -1, so it is clamped to
                        // 0.
                        long remainSecond = (leftMillisecond / 1000) - 1;
                        if (remainSecond < 0) remainSecond = 0;
                        progressDialog.setMessage(ResUtil.getString(R.string.waiting_for_rival_enter_game) + remainSecond + "s");
                    }

                    @Override
                    public void onCountDownFinish() {

                    }
                });
    }

    @Override
    public void updateWhenSecondPlayerEnterGameAndYouAreFirstPlayer(Member rival) {
        Glide.with(this).load(rival.getHead_portrait().get_240()).apply(new RequestOptions()
                .placeholder(R.drawable.defult_touxiang)
                .error(R.drawable.defult_touxiang)
                .transforms(new CenterCrop(), new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(ivAvatarRival);
        tvUsernameRival.setText(rival.getNickname());

        ProgressDialogUtil.hideProgressDialog();
        startGameBeginningCountDown();
    }

    /**
     * Shows the countdown label and starts a 4050 ms timer that ticks every 1000 ms. If a timer
     * was already started, it only shows the label, so both second-player paths can call it.
     */
    private void startGameBeginningCountDown() {
        tvGameBeginningCountDown.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mGameBeginningCountDownTimerId)) {
            long countDownTime = 3000 + 1050 ;
            mGameBeginningCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId();
            TimerManager.getInstance().startCountDownTimer(mGameBeginningCountDownTimerId, countDownTime, 1000, new TimerManager.OnCountDownTimerListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    tvGameBeginningCountDown.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long leftMillisecond) {
                    // With 4050 ms in total, ticks near 4050, 3050, 2050 and 1050 ms left show 3,
                    // 2, 1 and 0.
                    long remainSecond = (leftMillisecond / 1000) - 1;
                    if (remainSecond < 0) remainSecond = 0;
                    tvGameBeginningCountDown.setText(remainSecond + "");
                }
            });
        }
    }

    @Override
    public void updateWhenSecondPlayerEnterGameAndYouAreSecondPlayer(Member you, Member rival) {
        Glide.with(this).load(you.getHead_portrait().get_240()).apply(new RequestOptions()
                .placeholder(R.drawable.defult_touxiang)
                .error(R.drawable.defult_touxiang)
                .transforms(new CenterCrop(), new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(ivAvatar);
        Glide.with(this).load(rival.getHead_portrait().get_240()).apply(new RequestOptions()
                .placeholder(R.drawable.defult_touxiang)
                .error(R.drawable.defult_touxiang)
                .transforms(new CenterCrop(), new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(ivAvatarRival);
        tvUsername.setText(you.getNickname());
        tvUsernameRival.setText(rival.getNickname());

        ProgressDialogUtil.hideProgressDialog();
        startGameBeginningCountDown();
    }

    @Override
    public void updateUploadGameBattleResult(boolean success, int score, int duration) {
        if (success) {
            ProgressDialogUtil.hideProgressDialog();
        } else {
            ProgressDialogUtil.hideProgressDialog();
            ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
        }
    }

    @Override
    public void updatePlayerPos(String userId, int x, int y) {
        // The logged-in user's id is turned into a string with + "" and compared as text. A match
        // moves your sprite; any other id, null included, moves the rival's sprite.
        if (TextUtils.equals(userId, BbrManager.getInstance().getLoginedUser().getId() + "")) {
            squatgameview.updateSpiritPos(x, y);
        } else {
            squatgameview.updateSpiritRivalPos(x, y);
        }
    }

    @Override
    public void updateSwingArmSensorData(int value) {
        // The raw swing-arm sensor value goes straight to the game view.
        squatgameview.updateSpiritBySensorData(value);
    }

    @Override
    public void updateWhenGameBegin(long beginTimestamp, int gameDurationSec) {
        if (TextUtils.isEmpty(mGameCountDownTimerId)) {
            // gameDurationSec * 1000 is computed as an int before it widens to long; 60 seconds
            // gives 60000 ms.
            long countDownTime = gameDurationSec * 1000;
            mGameCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId();
            TimerManager.getInstance().startCountDownTimer(mGameCountDownTimerId, countDownTime, 1000, new TimerManager.OnCountDownTimerListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onTick(long leftMillisecond) {
                    if (mServerRemainTimeMillis == 0) {// 无法纠正当前时间
                        tvGameTimeCountDown.setText("" + TimeUtil.formatHMS(leftMillisecond));
                    } else {
                        // The corrected time is the server's value minus the wall-clock time since
                        // it arrived. For example, 45000 ms reported 2500 ms ago shows as 42500
                        // ms, so the local timer only sets how often the label refreshes.
                        long leftMilliseconds = mServerRemainTimeMillis - (System.currentTimeMillis() - mTimestampMillisWhenGetServerRemainTime);
                        tvGameTimeCountDown.setText(TimeUtil.formatHMS(leftMilliseconds));
                    }
                }
            });
        }
        // 启动模拟
        squatgameview.start(beginTimestamp, Collections.<PropObstacle>emptyList());
    }

    @Override
    public void updateWhenGameEnd() {
        squatgameview.stop(false);
        if (!TextUtils.isEmpty(mGameCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(mGameCountDownTimerId);
        }
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_saving_result),
                true, false);
    }

    @Override
    public void updateGameRemainTime(int remainTimeSec) {
        mServerRemainTimeMillis = remainTimeSec * 1000;
        mTimestampMillisWhenGetServerRemainTime = System.currentTimeMillis();
        tvGameTimeCountDown.setText(TimeUtil.formatHMS(mServerRemainTimeMillis));
    }
}
