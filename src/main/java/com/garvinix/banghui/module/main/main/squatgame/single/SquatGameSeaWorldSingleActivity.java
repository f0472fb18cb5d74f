/*
 * Runs one single-player round of the squat game: a four-second lead-in countdown, then a
 * 120-second timed round in BbrSquatGameView driven by device sensor strength, then a result panel
 * with staged sounds and animations, top-3 rankings, sharing and a next-level button. The activity
 * calls the presenter's handle* methods and gets results back through the
 * SquatGameSeaWorldSingleView update* callbacks, with mPresenter.mGameRecord giving the level
 * being played. The timer id fields, canPlayAudioAndAnim and the single mAnimator are shared by
 * the start, result and teardown paths. startGame only starts a timer whose id field is empty, so
 * the ids must be stopped and cleared before another round begins. Two inner helpers show
 * catch-accuracy feedback and first-appearance guide tips.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.WechatMoments;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.banghui.common.glide.GlideCircleTransform;
import com.garvinix.banghui.common.widget.BbrCircleProgressBar;
import com.garvinix.banghui.common.widget.BbrPlayGuideTipView;
import com.garvinix.banghui.common.widget.BbrRoundCornerImageView;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.risenumber.RiseNumberTextView;
import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Gold;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.BottleProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.BbrSquatGameView;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ISquadGameListener;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.LevelGradeHelper;
import com.garvinix.banghui.module.main.main.squatgame.result.SquatGameSeaWorldResultActivity;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleHelper;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.ViewWrapper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.ImageUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;
import com.garvinix.baselibrary.bbrutil.TimeUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.garvinix.baselibrary.manager.MediaManager;
import com.garvinix.baselibrary.manager.TimerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen for one single-player level. BaseActivity wires the presenter and model, and this class
 * implements the view callbacks the presenter uses. Setup happens in otherCreateTasks, the round
 * starts on first window focus, and teardown happens in otherDestroyTasks.
 */
public class SquatGameSeaWorldSingleActivity extends BaseActivity<SquatGameSeaWorldSingleView, SquatGameSeaWorldSinglePresenterImpl, SquatGameSeaWorldSingleModelImpl>
        implements SquatGameSeaWorldSingleView {

    @BindView(R.id.squatgameview)
    BbrSquatGameView squatgameview;
    @BindView(R.id.tv_game_beginning_count_down)
    TextView tvGameBeginningCountDown;
    @BindView(R.id.tv_game_time_count_down)
    TextView tvGameTimeCountDown;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level_target_score)
    TextView tvLevelTargetScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_progress)
    BbrRoundCornerImageView ivProgress;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_result_score)
    RiseNumberTextView tvResultScore;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.iv_rank3_daily)
    Button ivRank3Daily;
    @BindView(R.id.iv_rank3_weekly)
    Button ivRank3Weekly;
    @BindView(R.id.iv_rank3_monthly)
    Button ivRank3Monthly;
    @BindView(R.id.iv_close_result)
    ImageView ivCloseResult;
    @BindView(R.id.bt_next_level)
    Button btNextLevel;
    @BindView(R.id.fl_result)
    RelativeLayout flResult;
    @BindView(R.id.iv_clear_level)
    ImageView ivClearLevel;
    @BindView(R.id.iv_avatar_rank1)
    ImageView ivAvatarRank1;
    @BindView(R.id.tv_name_rank1)
    TextView tvNameRank1;
    @BindView(R.id.tv_score_rank1)
    TextView tvScoreRank1;
    @BindView(R.id.ll_rank_1)
    LinearLayout llRank1;
    @BindView(R.id.iv_avatar_rank2)
    ImageView ivAvatarRank2;
    @BindView(R.id.tv_name_rank2)
    TextView tvNameRank2;
    @BindView(R.id.tv_score_rank2)
    TextView tvScoreRank2;
    @BindView(R.id.ll_rank_2)
    LinearLayout llRank2;
    @BindView(R.id.iv_avatar_rank3)
    ImageView ivAvatarRank3;
    @BindView(R.id.tv_name_rank3)
    TextView tvNameRank3;
    @BindView(R.id.tv_score_rank3)
    TextView tvScoreRank3;
    @BindView(R.id.ll_rank_3)
    LinearLayout llRank3;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.fl_play_through)
    FrameLayout flPlayThrough;
    @BindView(R.id.gif)
    GifImageView gif;
    /**
     * Share panel inflated from its ViewStub on the first share click. It stays null until then,
     * and later clicks only toggle its visibility.
     */
    View shareView;
    @BindView(R.id.iv_big_perfect)
    ImageView ivBigPerfect;
    @BindView(R.id.iv_perfect)
    ImageView ivPerfect;
    @BindView(R.id.iv_great)
    ImageView ivGreat;
    @BindView(R.id.iv_miss)
    ImageView ivMiss;
    @BindView(R.id.tv_catch_accuracy_combos)
    TextView tvCatchAccuracyCombos;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.pb_diamond_effect)
    BbrCircleProgressBar pbDiamondEffect;
    /**
     * Explanation view for the diamond shield, inflated lazily the first time the shield progress
     * bar is tapped and hidden again by any touch in onTouchEvent.
     */
    View diamondEffectTipView;

    private PlayGuideTipHelper mPlayGuideTipHelper;

    // 分享结果数据
    private int mScore; //总积分
    /**
     * Set from the achieve flag when the result is shown, and read by the share panel to decide
     * whether the play-through badge appears.
     */
    private boolean isPlayThrough;
    /**
     * Set from the levelClear flag when the result is shown, and read by the share panel to decide
     * whether the clear-level badge appears.
     */
    private boolean isLevelClear;

    // 每次进入延时一段时间再开始游戏
    private String mGameBeginningCountDownTimerId;
    /**
     * Id of the main round timer from TimerManager. An empty value means no timer is running,
     * which is the condition startGame checks before creating one.
     */
    private String mGameCountDownTimerId;
    /**
     * Round length in seconds. It sets the main timer span (120 × 1000 + 1050 = 121050 ms) and is
     * passed to LevelGradeHelper so the prop and obstacle layout is built for the same span.
     */
    private final int GAME_DURATION_SEC = 120;

    /**
     * Final stage of the result sound chain: loops the happy background when the level was cleared
     * and the upset one otherwise. The canPlayAudioAndAnim check keeps it silent once
     * clearAudioAndAnim has run, for example after a next round started or the screen was
     * destroyed.
     */
    final void playResultPanelBackgroundSound(boolean hasLevelClear) {
        if (canPlayAudioAndAnim) {
            int bgMusicResId = hasLevelClear ? AudioMappingScene.RESULT_PANEL_SCENE_HAPPY_BG.getAudioRawId()
                    : AudioMappingScene.RESULT_PANEL_SCENE_UPSET_BG.getAudioRawId();
            MediaManager.playSound(hasLevelClear ? AudioMappingScene.RESULT_PANEL_SCENE_HAPPY_BG.getMediaControllerId()
                    : AudioMappingScene.RESULT_PANEL_SCENE_UPSET_BG.getMediaControllerId(), bgMusicResId, true, isPause, null);
        }
    }

    /**
     * Shows the result panel and paces its reveal with chained sounds, each stage starting in the
     * previous sound's completion callback. The values are also stored for the share panel. Both
     * save outcomes, updateUploadSensorDataSuccess and updateCacheDataTip, end here.
     */
    private void doWhenShowSingleGameResult(final int level, final int score, final boolean levelClear, final boolean achieve, final boolean levelOfNext) {
        mScore = score;
        isLevelClear = levelClear;
        isPlayThrough = achieve;
        // 先停止之前的所有音效播放
        MediaManager.releaseAll();
        // Turned on only after releaseAll, so each completion callback below sees true until
        // clearAudioAndAnim turns it off. Every stage checks the flag before chaining the next
        // one, so clearing it stops the chain at its next completion.
        canPlayAudioAndAnim = true;
        AudioMappingScene comeOutScene = AudioMappingScene.RESULT_PANEL_COME_OUT;
        // Stage order: come-out sound, then score count-up with the display-gold sound, then (if
        // cleared) the clear-level banner and sound, then the gold-award animation and sound, then
        // (if achieved) the achievement banner and sound, then the looping background. For
        // example, with levelClear false the chain ends after the display-gold sound with the
        // upset loop.
        MediaManager.playSound(comeOutScene.getMediaControllerId(), comeOutScene.getAudioRawId(), false, isPause, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (canPlayAudioAndAnim) {
                    // Counts the result number up to the value passed as level. The later
                    // playGoldAwardAnim call runs the same view again from level to score.
                    tvResultScore.withNumber(level).start();
                    // 豆子显示
                    AudioMappingScene displayGoldScene = AudioMappingScene.RESULT_PANEL_DISPLAY_GOLD;
                    MediaManager.playSound(displayGoldScene.getMediaControllerId(), displayGoldScene.getAudioRawId(), false, isPause, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (canPlayAudioAndAnim) {
                                // 过关显示
                                if (levelClear) {
                                    playClearLevelAnim();
                                    AudioMappingScene levelClearScene = AudioMappingScene.RESULT_PANEL_LEVEL_CLEAR;
                                    MediaManager.playSound(levelClearScene.getMediaControllerId(), levelClearScene.getAudioRawId(), false, isPause, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (canPlayAudioAndAnim) {
                                                // 豆子奖励显示
                                                playGoldAwardAnim(level, score);
                                                AudioMappingScene goldAwardScene = AudioMappingScene.RESULT_PANEL_GOLD_AWARD;
                                                MediaManager.playSound(goldAwardScene.getMediaControllerId(), goldAwardScene.getAudioRawId(), false, isPause, new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        if (canPlayAudioAndAnim) {
                                                            if (achieve) {
                                                                playAchievementAnim();
                                                                // 达成显示
                                                                AudioMappingScene achievementScene = AudioMappingScene.RESULT_PANEL_DISPLAY_ACHIEVEMENT;
                                                                MediaManager.playSound(achievementScene.getMediaControllerId(), achievementScene.getAudioRawId(), false, isPause, new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        playResultPanelBackgroundSound(levelClear);
                                                                    }
                                                                });
                                                            } else {
                                                                playResultPanelBackgroundSound(levelClear);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    // Without a cleared level, the clear, gold-award and
                                    // achievement stages are all skipped and the chain goes
                                    // straight to the upset background loop.
                                    playResultPanelBackgroundSound(levelClear);
                                }
                            }
                        }
                    });
                }
            }
        });


        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
        // The panel appears at once. The sound chain above only paces the animations played inside
        // it.
        flResult.setVisibility(View.VISIBLE);
        // Reset to 0 so a score left from an earlier round is not shown before the count-up
        // starts.
        tvResultScore.setText("0");
        // The next-level button appears only when the caller reports that a following level
        // exists. The button's click handler guards against repeat requests with isCreatingGame.
        btNextLevel.setVisibility(levelOfNext ? View.VISIBLE : View.GONE);

        // Asks the presenter for top-3 rank data. The rows are filled when updateRankTop3 receives
        // the list.
        mPresenter.handleQueryRankTop3Info();
    }

    /**
     * Gate for the result-panel sound chain and banner animations. startGame and otherDestroyTasks
     * turn it off through clearAudioAndAnim, and doWhenShowSingleGameResult turns it back on.
     */
    boolean canPlayAudioAndAnim;

    @Override
    public Context getMContext() {
        return SquatGameSeaWorldSingleActivity.this;
    }

    @Override
    protected SquatGameSeaWorldSinglePresenterImpl createPresenter() {
        return new SquatGameSeaWorldSinglePresenterImpl();
    }

    /**
     * Last list given to updateRankTop3, holding entries of every rank type. The tab buttons
     * re-filter it. It starts as an empty list, so a tab click before any data arrives simply
     * leaves all three rows hidden.
     */
    private List<SquatGameRankItem> mRankTop3Items = new ArrayList<>();

    @Override
    public void updateRankTop3(List<SquatGameRankItem> pRankItems) {
        mRankTop3Items = pRankItems;
        // Rank type 0 is the one the daily tab selects, so the panel opens on that ranking.
        showRankTop3DataByRankType(pRankItems, 0);
    }

    /**
     * Fills the three podium rows for one rank type. All rows are hidden first, so a place with no
     * matching entry stays invisible. Entries of other types, and rank numbers other than 1 to 3,
     * are skipped. If two entries share a rank number, the later one overwrites the row.
     */
    private void showRankTop3DataByRankType(List<SquatGameRankItem> pRankItems, int pRankType) {
        llRank1.setVisibility(View.INVISIBLE);
        llRank2.setVisibility(View.INVISIBLE);
        llRank3.setVisibility(View.INVISIBLE);
        for (SquatGameRankItem rankItem : pRankItems) {
            // For example, with pRankType 1 an entry of type 0 ranked 1 is ignored, and row 1
            // stays hidden unless a type-1 entry ranked 1 follows in the list.
            if (rankItem.rankType != pRankType) {
                continue;
            }
            switch (rankItem.rankNo) {
                case 1:
                    llRank1.setVisibility(View.VISIBLE);
                    tvNameRank1.setText(rankItem.member.getNickname());
                    tvScoreRank1.setText(rankItem.totalScore + "");
                    // Loads the 240-size head portrait, cropped to a circle, with the default
                    // avatar as placeholder and on error. All cache strategies are enabled, so
                    // repeated panels reuse the downloaded image.
                    Glide.with(this).load(rankItem.member.getHead_portrait().get_240()).apply(new RequestOptions().placeholder(R.drawable.defult_touxiang)
                            .error(R.drawable.defult_touxiang).transforms(new CenterCrop(), new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatarRank1);
                    break;
                case 2:
                    llRank2.setVisibility(View.VISIBLE);
                    tvNameRank2.setText(rankItem.member.getNickname());
                    tvScoreRank2.setText(rankItem.totalScore + "");
                    Glide.with(this).load(rankItem.member.getHead_portrait().get_240()).apply(new RequestOptions().placeholder(R.drawable.defult_touxiang)
                            .error(R.drawable.defult_touxiang).transforms(new CenterCrop(), new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatarRank2);
                    break;
                case 3:
                    llRank3.setVisibility(View.VISIBLE);
                    tvNameRank3.setText(rankItem.member.getNickname());
                    tvScoreRank3.setText(rankItem.totalScore + "");
                    Glide.with(this).load(rankItem.member.getHead_portrait().get_240()).apply(new RequestOptions().placeholder(R.drawable.defult_touxiang)
                            .error(R.drawable.defult_touxiang).transforms(new CenterCrop(), new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatarRank3);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_sea_world_single;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    /**
     * True while a next-level request is pending. It blocks repeat clicks on the next-level button
     * and is cleared by both updateCreateNextSingleGame and updateNoStrength.
     */
    private boolean isCreatingGame = false;

    /**
     * Result-panel buttons. Every click first plays the button sound, then either leaves for the
     * result screen with the presenter's game result, opens the share panel, or asks for the next
     * level.
     */
    @OnClick({R.id.bt_share, R.id.iv_close_result, R.id.bt_next_level})
    public void onViewClicked(View pView) {
        AudioMappingScene buttonScene = AudioMappingScene.BUTTON_SELECTED;
        MediaManager.playSound(buttonScene.getMediaControllerId(), buttonScene.getAudioRawId(), false, isPause, null);
        switch (pView.getId()) {
            case R.id.iv_close_result:
                NavigateManager.forward(SquatGameSeaWorldSingleActivity.this, SquatGameSeaWorldResultActivity.class, mPresenter.mGameResult);
                break;
            case R.id.bt_share:
                // The share panel is built only once. Its badges and score are set here from
                // isLevelClear, isPlayThrough and mScore, and later clicks only make it visible
                // again without rewriting those values.
                if (shareView == null) {
                    ViewStub vs_share = (ViewStub) findViewById(R.id.vs_share);
                    shareView = vs_share.inflate();
                    // Looked up by id after inflation rather than through the bound fields, so the
                    // views found are the first matches in the hierarchy for these ids.
                    findViewById(R.id.iv_clear_level).setVisibility(isLevelClear ? View.VISIBLE : View.GONE);
                    findViewById(R.id.fl_play_through).setVisibility(isPlayThrough ? View.VISIBLE : View.GONE);
                    ((TextView) findViewById(R.id.tv_result_score)).setText(mScore + "");
                    findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A short 20 ms vibration acknowledges the tap before the share
                            // progress dialog appears.
                            VibratorUtil.vibrate(20);

                            ProgressDialogUtil.showProgressDialog(SquatGameSeaWorldSingleActivity.this, ResUtil.getString(R.string.is_sharing), true, false);
                            final ShareParams shareParams = new ShareParams();
                            // Share type 2 is used together with setImageData, so the picture sent
                            // is a bitmap rendered from the rl_share view at the moment of the
                            // click.
                            shareParams.setShareType(2);
                            shareParams.setText(ResUtil.getString(R.string.squat_game_share_text));
                            shareParams.setImageData(ImageUtil.view2Bmp(findViewById(R.id.rl_share)));

                            // Shares to WeChat Moments. All three outcomes close the progress
                            // dialog, and only a completed share shows the success toast.
                            JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                                    LogUtil.logIDebug("BBRJShare->onComplete");
                                    ToastUtil.setToast(ResUtil.getString(R.string.share_success));
                                    ProgressDialogUtil.hideProgressDialog();
                                }

                                @Override
                                public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                    LogUtil.logIDebug("BBRJShare->onError");
                                    ProgressDialogUtil.hideProgressDialog();
                                }

                                @Override
                                public void onCancel(Platform platform, int action) {
                                    LogUtil.logIDebug("BBRJShare->onCancel");
                                    ProgressDialogUtil.hideProgressDialog();
                                }
                            });

                        }
                    });
                    findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing hides the panel but keeps it, so the next share click reuses
                            // it through the else branch.
                            shareView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    shareView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_next_level:
                // The flag is set after the request is sent and cleared by the presenter's reply
                // callbacks. Until then, repeated taps neither reopen the progress dialog nor send
                // a second create request.
                if (!isCreatingGame) {
                    ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_preparing_battle));
                    mPresenter.handleCreateNextSingleGame();
                    isCreatingGame = true;
                }
                break;
        }
    }


    @OnClick({R.id.iv_rank3_daily, R.id.iv_rank3_monthly, R.id.iv_rank3_weekly})
    public void onViewClicked1(View pView) {
        // All three tabs are reset to blue, and only the clicked one turns yellow. The rank types
        // used are 0 for daily, 1 for weekly and 2 for monthly, filtering the stored
        // mRankTop3Items.
        ivRank3Daily.setBackgroundResource(R.mipmap.game_result_rank_tab_blue);
        ivRank3Weekly.setBackgroundResource(R.mipmap.game_result_rank_tab_blue);
        ivRank3Monthly.setBackgroundResource(R.mipmap.game_result_rank_tab_blue);
        switch (pView.getId()) {
            case R.id.iv_rank3_daily:
                ivRank3Daily.setBackgroundResource(R.mipmap.game_result_rank_tab_yellow);
                showRankTop3DataByRankType(mRankTop3Items, 0);
                break;
            case R.id.iv_rank3_weekly:
                ivRank3Weekly.setBackgroundResource(R.mipmap.game_result_rank_tab_yellow);
                showRankTop3DataByRankType(mRankTop3Items, 1);
                break;
            case R.id.iv_rank3_monthly:
                ivRank3Monthly.setBackgroundResource(R.mipmap.game_result_rank_tab_yellow);
                showRankTop3DataByRankType(mRankTop3Items, 2);
                break;
        }
    }

    /**
     * Makes the round start only once per activity instance, however often window focus changes
     * afterwards.
     */
    private boolean isFirstFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Triggers on the first focus change whichever way it goes. The 500 ms delay gives the
        // window time to settle before the countdown sound and timers start. It relies on
        // otherCreateTasks having already set mGameRecord.
        if (isFirstFocus) {
            isFirstFocus = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startGame(mPresenter.mGameRecord.getLevel().getLevelCode());
                }
            }, 500);
        }
    }

    /**
     * Created with the activity because its constructor builds the shared ScaleAnimation. Its show
     * method touches the bound views, so it is only called after binding, from game view
     * callbacks.
     */
    private CatchGoldAccuracyHelper mCatchGoldAccuracyHelper = new CatchGoldAccuracyHelper();

    /**
     * One-time setup after the views are bound: it loads the GameRecord passed by the caller into
     * the presenter, inflates the guide tips, wires the game view listener, and fills the level
     * header, avatar, shield bar and combo font.
     */
    @Override
    protected void otherCreateTasks() {
        // Must run before the header texts below and before the first-focus startGame, since both
        // read the level from mPresenter.mGameRecord.
        mPresenter.mGameRecord = (GameRecord) NavigateManager.getParcelableExtra(SquatGameSeaWorldSingleActivity.this);

        // Built here rather than at field declaration because its constructor inflates a ViewStub
        // and looks up views, which needs the content view to exist.
        mPlayGuideTipHelper = new PlayGuideTipHelper();
        // Game view events are routed as follows: the first sighting of an object type shows a
        // guide tip, score and catch analysis go to the presenter, a diamond starts the shield
        // countdown, and gold accuracy goes to the accuracy helper. Plain catch events are ignored
        // on this screen.
        squatgameview.setSquatGameListener(new ISquadGameListener() {
            @Override
            public void callbackFirstShowGameObjectOf(GameObject pGameObject) {
                mPlayGuideTipHelper.showGuide(pGameObject);
            }

            @Override
            public void callbackTotalScore(int score, int card) {
                mPresenter.handleTotalScore(score, card);
            }

            @Override
            public void callbackCatchDiamondProp(DiamondProp pDiamondProp) {
                // 接受钻石保护罩效果（5s）
                pbDiamondEffect.setVisibility(View.VISIBLE);
                // 5000 ms matches the five-second shield effect. The bar's onDurationEnd callback
                // set below hides it again when the time runs out.
                pbDiamondEffect.start(5000);
            }

            @Override
            public void callbackCatchGoldAccuracy(int pResultCode, int pContinuousInTime) {
                mCatchGoldAccuracyHelper.showCatchAccuracy(pResultCode, pContinuousInTime);
            }

            @Override
            public void onCatchObject(CatchableGameObject pCatchableGameObject) {

            }

            @Override
            public void onRivalCatchObject(CatchableGameObject pCatchableGameObject) {

            }

            @Override
            public void onBothCatchObject(CatchableGameObject pCatchableGameObject) {

            }

            @Override
            public void callbackCatchAnalysis(CatchAnalyzer.CatchAnalysis pCatchAnalysis, CatchAnalyzer.CatchAnalysis pRivalCatchAnalysis) {
                mPresenter.handleCatchAnalysis(pCatchAnalysis, pRivalCatchAnalysis);
            }
        });
        // The header reads as a level line, a line break, then a target label, with the level's
        // target score in the view next to it.
        tvLevelName.setText("第" + mPresenter.mGameRecord.getLevel().getLevelCode() + "关\n" + "目标");
        tvLevelTargetScore.setText(mPresenter.mGameRecord.getLevel().getTargetScore() + "");
        // The signed-in user's avatar is drawn as a circle with a four-unit brown border through
        // GlideCircleTransform.
        Glide.with(this).load(BbrManager.getInstance().getLoginedUser().getHead_portrait().get_240()).apply(new RequestOptions().placeholder(R.drawable.defult_touxiang)
                .error(R.drawable.defult_touxiang).transforms(new GlideCircleTransform(ResUtil.getColor(R.color.squatgame_secene_brown), 4)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatar);
        // Hidden until a diamond is caught, so the bar is visible only while a shield countdown
        // runs.
        pbDiamondEffect.setVisibility(View.GONE);
        pbDiamondEffect.setCallback(new BbrCircleProgressBar.Callback() {
            @Override
            public void onProgressUpdated(float pCurrentProgress, float pTotalProgress) {

            }

            @Override
            public void onDurationEnd() {
                pbDiamondEffect.setVisibility(View.GONE);
            }

            @Override
            public void onClickProgressBar() {
                // The tip view is inflated once and reused. onTouchEvent hides it on the next
                // touch.
                if (diamondEffectTipView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vs_diamond_effect_tip);
                    diamondEffectTipView = viewStub.inflate();
                }
                diamondEffectTipView.setVisibility(View.VISIBLE);
            }
        });
        // Loads the combo-count font from the app assets. The font is created once per activity
        // and applied only to the combo text.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Transformers.ttf");
        tvCatchAccuracyCombos.setTypeface(typeface);
    }

    // 捕获豆子准确度动画帮助实现
    class CatchGoldAccuracyHelper {

        /**
         * One animation instance shared by all four accuracy images. It is safe to share because
         * showCatchAccuracy clears every image's animation before starting it on exactly one view.
         */
        private ScaleAnimation scaleAnimation;

        public CatchGoldAccuracyHelper() {
            // Grows from zero to full size around the view's own center. With a 200 ms duration,
            // each accuracy image pops in quickly.
            scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(200);
        }

        /**
         * @param pResultCode        准确度的结果码 1：完美；2：准确；3：不错；4：失误
         * @param pContinuousInTimes 连续接中的次数
         */
        public void showCatchAccuracy(int pResultCode, int pContinuousInTimes) {
            // Clearing the running animations first lets a new result interrupt the previous
            // pop-in at once instead of waiting for it to end.
            ivBigPerfect.clearAnimation();
            ivPerfect.clearAnimation();
            ivGreat.clearAnimation();
            ivMiss.clearAnimation();
            // 先全部隐藏
            ivBigPerfect.setVisibility(View.GONE);
            ivPerfect.setVisibility(View.GONE);
            ivGreat.setVisibility(View.GONE);
            ivMiss.setVisibility(View.GONE);
            // Only one image stays visible at a time. A hit of any of the first three grades shows
            // the streak count, a miss blanks it, and a code outside 1 to 4 leaves all images
            // hidden and the count unchanged.
            switch (pResultCode) {
                case 1:
                    ivBigPerfect.setVisibility(View.VISIBLE);
                    ivBigPerfect.startAnimation(scaleAnimation);
                    tvCatchAccuracyCombos.setText(pContinuousInTimes + "");
                    break;
                case 2:
                    ivPerfect.setVisibility(View.VISIBLE);
                    ivPerfect.startAnimation(scaleAnimation);
                    tvCatchAccuracyCombos.setText(pContinuousInTimes + "");
                    break;
                case 3:
                    ivGreat.setVisibility(View.VISIBLE);
                    ivGreat.startAnimation(scaleAnimation);
                    tvCatchAccuracyCombos.setText(pContinuousInTimes + "");
                    break;
                case 4:
                    ivMiss.setVisibility(View.VISIBLE);
                    ivMiss.startAnimation(scaleAnimation);
                    tvCatchAccuracyCombos.setText("");
                    break;
            }
        }

    }

    // 玩法介绍帮助
    class PlayGuideTipHelper {

        /**
         * Tip views found inside the inflated guide stub, one per object type that can trigger a
         * first-appearance tip.
         */
        private BbrPlayGuideTipView goldTipView;
        private BbrPlayGuideTipView bottleTipView;
        private BbrPlayGuideTipView diamondTipView;

        /**
         * Read from shared preferences only in the constructor. A "don't tip again" choice is
         * written to preferences right away, but these fields keep the values they had when the
         * helper was built.
         */
        private boolean notTipGold;
        private boolean notTipBottle;
        private boolean notTipDiamond;

        /**
         * Inflates the guide stub. The constructor must run only once per activity, because a
         * ViewStub can be inflated a single time.
         */
        public PlayGuideTipHelper() {
            ViewStub vsPlayGuideTip = (ViewStub) findViewById(R.id.vs_play_guide_tip);
            vsPlayGuideTip.inflate();
            goldTipView = (BbrPlayGuideTipView) findViewById(R.id.gold_tip);
            bottleTipView = (BbrPlayGuideTipView) findViewById(R.id.bottle_tip);
            diamondTipView = (BbrPlayGuideTipView) findViewById(R.id.diamond_tip);
            // Each tip's "don't show again" action stores true under its own preference key, so
            // gold, bottle and diamond tips are muted independently.
            goldTipView.setCallback(new BbrPlayGuideTipView.Callback() {
                @Override
                public void onNotTipAnymore() {
                    SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfNotAutoTipGold(), true);
                }
            });
            bottleTipView.setCallback(new BbrPlayGuideTipView.Callback() {
                @Override
                public void onNotTipAnymore() {
                    SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfNotAutoTipBottle(), true);
                }
            });
            diamondTipView.setCallback(new BbrPlayGuideTipView.Callback() {
                @Override
                public void onNotTipAnymore() {
                    SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfNotAutoTipDiamond(), true);
                }
            });
            notTipGold = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipGold(), false);
            notTipBottle = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipBottle(), false);
            notTipDiamond = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipDiamond(), false);
        }

        /**
         * Called when the game view first shows an object. The else-if chain shows at most one tip
         * per call, five seconds long, and does nothing for object types other than Gold,
         * BottleProp and DiamondProp or for muted tips.
         */
        public void showGuide(GameObject pGameObject) {
            if (!notTipGold && pGameObject instanceof Gold) {
                goldTipView.setHeaderImg(R.mipmap.jinbi2);
                goldTipView.setTip(ResUtil.getString(R.string.play_guide_tip_gold));
                goldTipView.show(5000);
            } else if (!notTipBottle && pGameObject instanceof BottleProp) {
                bottleTipView.setHeaderImg(R.mipmap.bottle);
                bottleTipView.setTip(ResUtil.getString(R.string.play_guide_tip_bottle));
                bottleTipView.show(5000);
            } else if (!notTipDiamond && pGameObject instanceof DiamondProp) {
                diamondTipView.setHeaderImg(R.mipmap.diamond);
                diamondTipView.setTip(ResUtil.getString(R.string.play_guide_tip_diamond));
                diamondTipView.show(5000);
            }
        }

    }

    /**
     * Starts a round: it clears result audio and banners, plays the lead-in sound, and runs the
     * 4050 ms countdown. When that ends, it starts the main timer and the game view for pLevel.
     * Timers start only if their id field is empty, so callers starting a second round must stop
     * and clear both ids first.
     */
    private void startGame(final int pLevel) {
        // Turns off canPlayAudioAndAnim and releases all sounds, so a result-panel sound chain
        // still running from the last round stops at its next completion.
        clearAudioAndAnim();
        AudioMappingScene beginningScene = AudioMappingScene.BEGINNING_COUNT_DOWN;
        MediaManager.playSound(beginningScene.getMediaControllerId(), beginningScene.getAudioRawId(), false, isPause, null);
        this.tvGameBeginningCountDown.setVisibility(View.VISIBLE);
        // Guard for the lead-in timer. If an id is still set, only the sound and countdown text
        // appear and no new round is started.
        if (TextUtils.isEmpty(mGameBeginningCountDownTimerId)) {
            mGameBeginningCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId();
            TimerManager.getInstance().startCountDownTimer(mGameBeginningCountDownTimerId, 4050, 1000, new TimerManager.OnCountDownTimerListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onTick(long pMillisUntilFinished) {
                    // Maps the time left to the digit shown. For example, 4050 ms gives 4050 /
                    // 1000 - 1 = 3 and 2050 ms gives 1. A tick under 1000 ms would give -1, which
                    // is clamped to 0.
                    long beginningCountDown = pMillisUntilFinished / 1000 - 1;
                    if (beginningCountDown < 0) {
                        beginningCountDown = 0;
                    }
                    tvGameBeginningCountDown.setText(beginningCountDown + "");
                }

                @Override
                public void onFinish() {
                    tvGameBeginningCountDown.setVisibility(View.GONE);
                    // The main timer is created only once per cleared id, but the game view below
                    // starts whenever the lead-in finishes.
                    if (TextUtils.isEmpty(mGameCountDownTimerId)) {
                        mGameCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId();
                        // The span is 120 × 1000 + 1050 = 121050 ms. The display subtracts 1000
                        // ms, so a tick with 121050 ms left shows 120050 ms, which is the full two
                        // minutes plus the extra 50 ms.
                        TimerManager.getInstance().startCountDownTimer(mGameCountDownTimerId, GAME_DURATION_SEC * 1000 + 1050, 1000, new TimerManager.OnCountDownTimerListener() {
                            @Override
                            public void onStart() {
                                AudioMappingScene gamingScene = AudioMappingScene.GAMING_SCENE_BG;
                                MediaManager.playSound(gamingScene.getMediaControllerId(), gamingScene.getAudioRawId(), true, isPause, null);
                                // The game background loop and sensor-data saving both start when
                                // the main timer starts, so saved data covers the timed round.
                                mPresenter.handleStartSaveSensorData();
                            }

                            @Override
                            public void onTick(long pTotalTimeMillis) {
                                tvGameTimeCountDown.setText(TimeUtil.formatHMS(pTotalTimeMillis - 1000) + "");
                                // Plays the ending countdown sound once, at the tick where the
                                // displayed time has 0 in the minute slot and 10 in the second
                                // slot. For example, 11050 ms left displays 10050 ms, which is 0
                                // minutes and 10 seconds.
                                if (TimeUtil.getHMSArr(pTotalTimeMillis - 1000)[1] == 0
                                        && TimeUtil.getHMSArr(pTotalTimeMillis - 1000)[2] == 10) {
                                    AudioMappingScene endingScene = AudioMappingScene.ENDING_COUNT_DOWN;
                                    MediaManager.playSound(endingScene.getMediaControllerId(), endingScene.getAudioRawId(), false, isPause, null);
                                }

                            }

                            @Override
                            public void onFinish() {
                                AudioMappingScene endingScene = AudioMappingScene.ENDING_COUNT_DOWN;
                                MediaManager.release(endingScene.getMediaControllerId(), endingScene.getAudioRawId());
                                // Stops the game view with true, unlike teardown and abort, which
                                // pass false. The progress dialog then covers the wait for
                                // handleEndSingleGame's reply.
                                squatgameview.stop(true);

                                ProgressDialogUtil.showProgressDialog(SquatGameSeaWorldSingleActivity.this, ResUtil.getString(R.string.is_saving_result), true, false);
                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
                                mPresenter.handleEndSingleGame();
                            }
                        });
                    }
                    // The level grade is built from the level code and the same 120-second span,
                    // and provides the prop and obstacle list and the valid screen range for the
                    // game view.
                    LevelGradeHelper lgHelper = new LevelGradeHelper(pLevel, GAME_DURATION_SEC);
                    lgHelper.init();
                    // Each round gets a fresh seed from 0 to 9999 for the game view.
                    squatgameview.start(new Random().nextInt(10000), lgHelper.getPropObstacleList(), lgHelper.getValidScreenRangeMin(), lgHelper.getValidScreenRangeMax());
                }
            });
        }
    }

    /**
     * Called when no sensor data arrives. If BLE is down it offers a reconnect, otherwise it asks
     * the user to check that the device is on. Each dialog is built once and shown again on later
     * calls, and quitting from either leads to the abort confirmation.
     */
    @Override
    public void updateWhenNoSwingArmSensorData() {
        if (!BleHelper.isBleConnected()) {
            LogUtil.logIDebug("lbf->cycle->mCheckBleConnectionDialog:" + mCheckBleConnectionDialog);
            if (mCheckBleConnectionDialog == null) {
                mCheckBleConnectionDialog = new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle("温馨提示").setMessage("和邦邦车的连接断开了...o(╥﹏╥)o")
                        .setConfirmBtnText("重连一下").setCancelBtnText("退出游戏").setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                ProgressDialogUtil.showProgressDialog(SquatGameSeaWorldSingleActivity.this, ResUtil.getString(R.string.connecting), true, false);
                                // Reconnects to the last device's MAC, stored in preferences
                                // without colons and reformatted here. A successful connection
                                // ends in updateBleConn, and a timeout shows an alert instead.
                                ServiceUtil.getBleService().connectByMac(StringUtil.insertColonInMac(SpUtil.getString(SpKeyManager.getInstance().keyOfConnectLastDeviceMac(), ""))
                                        , new BleService.OnBleListener() {
                                            @Override
                                            public void onConnectTimeOut() {
                                                ProgressDialogUtil.hideProgressDialog();
                                                new AlertDialog.Builder(SquatGameSeaWorldSingleActivity.this).setMessage(ResUtil.getString(R.string.conn_ble_timeout_tip))
                                                        .setPositiveButton(ResUtil.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Acknowledging the timeout runs this method again,
                                                                // so the reconnect dialog reappears and the user can
                                                                // retry or quit.
                                                                updateWhenNoSwingArmSensorData();
                                                            }
                                                        }).setCancelable(false).show();
                                            }

                                            @Override
                                            public void onScanEnd() {

                                            }
                                        });

                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                                // Re-hides the system bars after the dialog closes, keeping the
                                // game full screen. The same call follows every dialog on this
                                // screen.
                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
                            }

                            @Override
                            public void onClickCancel() {
                                doWhenAbortSingleGame();
                            }
                        });
            }
            mCheckBleConnectionDialog.show(getSupportFragmentManager(), SquatGameSeaWorldSingleActivity.this);
        } else {
            LogUtil.logIDebug("lbf->cycle->mCheckTurnOnStateDialog:" + mCheckTurnOnStateDialog);
            if (mCheckTurnOnStateDialog == null) {
                mCheckTurnOnStateDialog = new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle(ResUtil.getString(R.string.not_receiving_device_data))
                        .setMessage("请确认邦邦车已开机后再点击“重试”").setConfirmBtnText("重试").setCancelBtnText("退出游戏")
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                // Asks the presenter to check the device again. If data still does
                                // not arrive, this method can be called again and re-shows the
                                // same cached dialog.
                                mPresenter.handleCheckBbrDeviceTurnOnState(null);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
                            }

                            @Override
                            public void onClickCancel() {
                                doWhenAbortSingleGame();
                            }
                        });
            }
            mCheckTurnOnStateDialog.show(getSupportFragmentManager(), SquatGameSeaWorldSingleActivity.this);
        }
    }

    /**
     * Both dialogs are cached after their first use so repeated data gaps reuse one instance per
     * branch instead of stacking new ones.
     */
    private BbrDialog mCheckTurnOnStateDialog;
    private BbrDialog mCheckBleConnectionDialog;

    /**
     * Teardown: it stops both timers and resets their ids to empty, stops the game view without
     * the end-of-round flag, and silences the result chain and banners.
     */
    @Override
    protected void otherDestroyTasks() {
        if (!TextUtils.isEmpty(mGameBeginningCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(mGameBeginningCountDownTimerId);
            mGameBeginningCountDownTimerId = "";
        }
        if (!TextUtils.isEmpty(mGameCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(mGameCountDownTimerId);
            mGameCountDownTimerId = "";
        }
        squatgameview.stop(false);
        clearAudioAndAnim();
    }

    /**
     * 清除音频和动画
     */
    private void clearAudioAndAnim() {
        // Turned off before anything else, so sound completions that fire during releaseAll or
        // later do not chain further stages or restart the background loop.
        canPlayAudioAndAnim = false;
        ivClearLevel.setVisibility(View.GONE);
        flPlayThrough.setVisibility(View.GONE);
        MediaManager.releaseAll();
        // Cancels only the latest banner animation, because mAnimator holds just one reference.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Shared by the clear-level and achievement banners. Each new animation replaces the
     * reference, so only the most recently started one can be cancelled.
     */
    private ObjectAnimator mAnimator;

    private int ivClearLevelWidth;

    /**
     * 过关动画
     */
    final void playClearLevelAnim() {
        // INVISIBLE keeps the view in layout so it has a measured width. After 100 ms that width
        // is read as the target, and the view grows from 0 to it over 800 ms through the
        // ViewWrapper's width property. For example, a 300 px banner animates 0 to 300.
        ivClearLevel.setVisibility(View.INVISIBLE);
        ivClearLevel.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivClearLevel.setVisibility(View.VISIBLE);
                LogUtil.logIDebug("lbf0619:" + ivClearLevel.getWidth());
                ViewWrapper viewWrapper = new ViewWrapper(ivClearLevel);
                mAnimator = ObjectAnimator.ofInt(viewWrapper, "width", 0, ivClearLevel.getWidth());
                mAnimator.setDuration(800);
                mAnimator.start();
            }
        }, 100);

    }

    private int flPlayThrougnWidth;

    /**
     * 达成成就动画
     */
    final void playAchievementAnim() {
        // Same approach as the clear-level banner, but shrinking: the measured width is doubled as
        // the start value. For example, a 200 px frame animates from 400 down to 200 over 800 ms.
        flPlayThrough.setVisibility(View.INVISIBLE);
        flPlayThrough.postDelayed(new Runnable() {
            @Override
            public void run() {
                flPlayThrough.setVisibility(View.VISIBLE);
                LogUtil.logIDebug("lbf0619:" + flPlayThrough.getWidth());
                ViewWrapper viewWrapper = new ViewWrapper(flPlayThrough);
                mAnimator = ObjectAnimator.ofInt(viewWrapper, "width", flPlayThrough.getWidth() * 2, flPlayThrough.getWidth());
                mAnimator.setDuration(800);
                mAnimator.start();
            }
        }, 100);


    }

    /**
     * 豆子奖励动画
     */
    final void playGoldAwardAnim(int begin, int end) {
        // The gif is shown for 3000 ms while the result number counts from begin to end. The
        // caller passes level and score as the two ends.
        gif.setVisibility(View.VISIBLE);
        gif.setImageResource(R.drawable.timg);
        tvResultScore.withNumber(begin, end).start();
        gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                gif.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Updates the in-game score text and the progress image. The progress value is passed through
     * as given.
     */
    @Override
    public void updateScore(final int score, float progress) {
        this.tvScore.setText(score + "");
        ivProgress.setProgress(progress);
    }

    @Override
    protected void otherPauseTasks() {
        // Pausing mutes all sounds and resuming lifts the mute, so looping game or result music
        // keeps its place instead of being released.
        MediaManager.muteAll();
    }

    @Override
    protected void otherResumeTasks() {
        MediaManager.disableMuteAll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch sound plays only on ACTION_DOWN, once per gesture rather than per move event.
        // Any touch event hides a visible diamond tip.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioMappingScene touchScene = AudioMappingScene.TOUCH;
            MediaManager.playSound(touchScene.getMediaControllerId(), touchScene.getAudioRawId(), false, isPause, null);
        }
        if (diamondEffectTipView != null && diamondEffectTipView.getVisibility() == View.VISIBLE) {
            diamondEffectTipView.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void updateCacheDataTip(final int level, final int score, final boolean levelClear, final boolean achieve, final boolean levelOfNext) {
        ProgressDialogUtil.hideProgressDialog();
        // Informs the user that saving failed and the result was kept for later. The result panel
        // is shown straight away below, without waiting for the dialog to be confirmed.
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM).setTitle(ResUtil.getString(R.string.save_fail)).setMessage(ResUtil.getString(R.string.save_fail_auto_save_tip))
                .setConfirmBtnText(ResUtil.getString(R.string.i_know)).setOnMyDialogListener(new OnMyDialogListener() {
            @Override
            public void onClickConfirm() {
                ToastUtil.setToast(ResUtil.getString(R.string.save_fail_auto_save_tip));
            }
        }).show(getSupportFragmentManager(), SquatGameSeaWorldSingleActivity.this);
        // Shows the result from the values reported for this round.
        doWhenShowSingleGameResult(level, score, levelClear, achieve, levelOfNext);
    }

    @Override
    public void updateUploadSensorDataSuccess(final int level, final int score, final boolean levelClear, final boolean achieve, final boolean levelOfNext) {
        ProgressDialogUtil.hideProgressDialog();
        doWhenShowSingleGameResult(level, score, levelClear, achieve, levelOfNext);
    }

    @Override
    public void updateCreateNextSingleGame(boolean isSuccess, GameRecord pGameRecord) {
        // Re-hides the system bars on success and on failure alike. On failure only a toast
        // appears and the result panel stays on screen.
        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
        if (isSuccess) {
            ProgressDialogUtil.hideProgressDialog();
            flResult.setVisibility(View.GONE);
            tvScore.setText("0");
            ivProgress.setProgress(0);
            tvLevelName.setText("第" + pGameRecord.getLevel().getLevelCode() + "关\n" + "目标");
            tvLevelTargetScore.setText(pGameRecord.getLevel().getTargetScore() + "");
            // Stops and empties both timer ids so the startGame call below passes its empty-id
            // guards and starts new timers.
            if (!TextUtils.isEmpty(mGameBeginningCountDownTimerId)) {
                TimerManager.getInstance().stopCountDownTimer(mGameBeginningCountDownTimerId);
                mGameBeginningCountDownTimerId = "";
            }
            if (!TextUtils.isEmpty(mGameCountDownTimerId)) {
                TimerManager.getInstance().stopCountDownTimer(mGameCountDownTimerId);
                mGameCountDownTimerId = "";
            }
            // The new round uses the level code from the returned record. The header texts above
            // are refreshed from the same record.
            startGame(pGameRecord.getLevel().getLevelCode());
        } else {
            ProgressDialogUtil.hideProgressDialog();
            ToastUtil.setToast("未知错误，只能退出游戏啦...o(╥﹏╥)o");
        }
        // Cleared whether creation succeeded or failed, so the next-level button works again.
        isCreatingGame = false;
    }

    @Override
    public void updateNoStrength() {
        // The other reply to a next-level request. It releases the request guard and tells the
        // user they are out of stamina.
        isCreatingGame = false;
        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
        ProgressDialogUtil.hideProgressDialog();
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM).setTitle("体力不足...o(╥﹏╥)o").setMessage(ResUtil.getString(R.string.remain_strengh_val_zero_tip_for_source_user))
                .setConfirmBtnText(ResUtil.getString(R.string.i_know)).setOnMyDialogListener(new OnMyDialogListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
            }
        }).show(getSupportFragmentManager(), SquatGameSeaWorldSingleActivity.this);
    }

    @Override
    public void updateSwingArmSensorData(int pStrenghData) {
        // Forwards the strength reading from the device straight to the game view.
        squatgameview.updateSpiritBySensorData(pStrenghData);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void updateBleConn(BleDevice pCurrentConnectedDeviceInfo) {
        ProgressDialogUtil.hideProgressDialog();
        ToastUtil.setToast(ResUtil.getString(R.string.has_connected_bbr_device));
        // After reconnecting, the device power check runs again through the presenter.
        mPresenter.handleCheckBbrDeviceTurnOnState(null);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It always goes through the quit confirmation.
        doWhenAbortSingleGame();
    }

    private void doWhenAbortSingleGame() {
        // The confirm button is the "continue game" choice and does nothing beyond closing. The
        // cancel button is the "quit" choice. Tapping outside also closes it, because setOutCancel
        // is true.
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle("确定要退出游戏？")
                .setMessage("退出后游戏数据不保存")
                .setConfirmBtnText("继续游戏").setCancelBtnText("退出").setOutCancel(true)
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSingleActivity.this);
                    }

                    @Override
                    public void onClickCancel() {
                        // Quitting stops the game view, tells the presenter the round was aborted,
                        // and closes the screen. The dialog text says that data is not saved in
                        // this case.
                        squatgameview.stop(false);
                        mPresenter.handleAbortSingleGame();
                        finish();
                    }
                }).show(getSupportFragmentManager(), SquatGameSeaWorldSingleActivity.this);
    }
}
