/*
 * Runs the squat game ranking screen. Three pager pages share one tab strip. A header shows the
 * logged-in user's score, play-through count and daily, weekly and monthly rank, and a card shows
 * today's top scorer. The activity sends queries to its presenter in otherCreateTasks and
 * otherResumeTasks, and results come back through the RankView update methods, which hide the
 * progress dialog and fill views. Battles run in two directions. Incoming battles get one
 * waiting-room dialog each, tracked by battle id in a map. An outgoing battle uses the single
 * mBattleWaitDialog and a two-minute countdown. Both directions end in a short countdown that
 * opens the battle preparation screen and clears the presenter's battle state.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.WechatMoments;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.banghui.common.widget.MyViewPager;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.main.main.squatgame.battle.preparation.SquatGameSeaWorldBattlePreparationActivity;
import com.garvinix.banghui.module.main.main.squatgame.rank.rankfg.IRankFgListener;
import com.garvinix.banghui.module.main.main.squatgame.rank.rankfg.RankFragment;
import com.garvinix.banghui.module.main.main.squatgame.single.preparation.SquatGameSeaWorldSinglePreparationActivity;
import com.garvinix.baselibrary.bbradapter.FgAdapter;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.TimeUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RankView for presenter results and IRankFgListener for the three RankFragment pages,
 * which get this activity as their listener at create.
 */
public class RankActivity extends BaseActivity<RankView, RankPresenterImpl, RankModelImpl> implements RankView, IRankFgListener {

    /**
     * Public static flag read on every resume; when true, the user info and today's top score are
     * queried again. This class only reads it, so the code that sets it decides when a refresh
     * happens.
     */
    public static boolean needRefreshInfo = false;
    @BindView(R.id.tv_username_daily_top_score)
    TextView tvUsernameDailyTopScore;
    @BindView(R.id.tv_daily_top_score)
    TextView tvDailyTopScore;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    /**
     * Titles for the daily, weekly and monthly boards; their order matches fragment indexes 0 to 2
     * and the order of the three rank views read at create.
     */
    private String[] mTabLayoutTitles = {"日榜", "周榜", "月榜"};
    FragmentManager fragmentManager;
    @BindView(R.id.iv_avatar_1)
    ImageView ivAvatar1;
    @BindView(R.id.iv_avatar_2)
    ImageView ivAvatar2;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_totalscore)
    TextView tvTotalscore;
    @BindView(R.id.tv_play_througn_times)
    TextView tvPlayThrougnTimes;
    @BindView(R.id.tv_my_realtime_daily_rank)
    TextView tvMyRealtimeDailyRank;
    @BindView(R.id.tv_my_realtime_weekly_rank)
    TextView tvMyRealtimeWeeklyRank;
    @BindView(R.id.tv_my_realtime_monthly_rank)
    TextView tvMyRealtimeMonthlyRank;
    /**
     * Today's remaining strength, copied from the last UserSquatGameInfo reply. It starts at 0, so
     * until that reply arrives every battle dialog hides its confirm button and shows the
     * zero-strength tip.
     */
    public int mTodayRemainStrenghVal = 0;
    /**
     * Text size in pixels and colours of the three rank views as inflated from the layout, saved
     * at create so that a real rank can restore them after the 15 mm grey "not in rank" style was
     * applied.
     */
    private float[] mRankTextSizes = new float[3];
    private ColorStateList[] mRankTextColors = new ColorStateList[3];
    @BindView(R.id.iv_avatar_daily_top_score)
    ImageView ivAvatarDailyTopScore;
    @BindView(R.id.tv_rank_update_time)
    TextView tvRankUpdateTime;
    /**
     * Dialog for a battle this user started; set in updateWhenBattleSomeoneAndStartWaiting and
     * later read by the accept, reject and cancel callbacks, which look up its views, so those
     * callbacks rely on it having been shown first.
     */
    private BbrDialog mBattleWaitDialog = null;
    /**
     * Id of the countdown into the game after a battle is accepted; both battle directions write
     * it, and otherDestroyTasks stops it.
     */
    private String mBattleMatchedAndWaitToEnterGameTimerId;
    /**
     * Id of the wait for the opponent's answer; stopped when the opponent answers, the user
     * cancels, the wait runs out or the activity is destroyed.
     */
    private String mBattleWaitTimerId;
    /**
     * Wait length in minutes: 2 gives 2 * 60 * 1000 = 120000 ms for the wait timer, and the same
     * value is passed as the first argument of the update-time text.
     */
    private final int BATTLE_WAIT_TIME_MINUTE = 2;


    /**
     * Waiting-room dialogs for battles other users started against this user, keyed by battle id
     * so the reject, accept and out-of-date callbacks can find the right one.
     */
    private Map<String, BbrDialog> mGameBattlesAgainstMeDialogs = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_rank;
    }

    /**
     * Setup order: the socket service is bound, tabs and pager are wired, user views are filled
     * and the rank view styles are saved, and only then are the queries sent, so
     * updateMySquatGameInfo always finds mRankTextSizes and mRankTextColors filled.
     */
    @Override
    protected void otherCreateTasks() {
        mPresenter.bindSocketService(this);
        //初始化 CommonTabLayout
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab entries carry only a title, and both icons return 0; index is a final copy of i
        // because the anonymous class captures it.
        for (int i = 0; i < mTabLayoutTitles.length; i++) {
            final int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTabLayoutTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tablayout.setTabData(tabEntities);
        // The tab strip and the pager drive each other: a tab tap sets the pager page, and the
        // page listener further down sets the tab back, so swipes and taps stay in step.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tablayout.setCurrentTab(0);


        //初始化viewpager
        fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // Each page is a RankFragment built with its tab index and this activity as its
        // IRankFgListener.
        fragments.add(RankFragment.newInstance(0).setRankFgListener(this));
        fragments.add(RankFragment.newInstance(1).setRankFgListener(this));
        fragments.add(RankFragment.newInstance(2).setRankFgListener(this));
        FgAdapter mFgAdapter = new FgAdapter(fragmentManager, fragments);
        viewpager.setAdapter(mFgAdapter);
        // A limit of size - 1 = 2 keeps all three fragments alive, so swiping between boards does
        // not rebuild them.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
        viewpager.setSlidable(true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);


        //读取用户信息
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(BbrManager.getInstance().getLoginedUser().getHead_portrait().get_240())
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.defult_touxiang)
                                .error(R.drawable.defult_touxiang)
                                .transforms(new CenterCrop(), new CircleCrop())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                );
        //用户头像
        requestBuilder.into(ivAvatar1);
        // The same circle-cropped Glide request, with the default avatar as placeholder and error
        // image, is sent to both avatar views.
        requestBuilder.into(ivAvatar2);
        //用户名称
        tvUsername.setText(BbrManager.getInstance().getLoginedUser().getNickname());
        // Save the layout's original size and colour of each rank view. getTextSize returns
        // pixels, which is why updateMySquatGameInfo restores the size with COMPLEX_UNIT_PX.
        TextView[] rankViews = {tvMyRealtimeDailyRank, tvMyRealtimeWeeklyRank, tvMyRealtimeMonthlyRank};
        for (int i = 0; i < rankViews.length; i++) {
            mRankTextSizes[i] = rankViews[i].getTextSize();
            mRankTextColors[i] = rankViews[i].getTextColors();
        }
        //获取当前小时,计算出更新时间
        int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Round the current hour down to an even hour: at 15 the remainder is 1 and the shown hour
        // is 14, at 14 it stays 14, and at 0 it stays 0.
        int pastTwoHour = curHour % 2;
        int updateTime = pastTwoHour != 0 ? curHour - pastTwoHour : curHour;
        tvRankUpdateTime.setText(String.format(ResUtil.getString(R.string.rank_update_time), BATTLE_WAIT_TIME_MINUTE, updateTime));
        // This progress dialog stays open until updateMySquatGameInfo or updateNetworkError hides
        // it.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        mPresenter.handleQueryMySquatGameInfo();
        mPresenter.handleQueryTodayDailyTopScoreInfo();
        mPresenter.handleCheckNotUploadedSwingArmSensorDataFile();


    }

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * Incoming battles are queried on every resume, without a progress dialog, so coming back from
     * another screen rebuilds the waiting-room dialogs by id. User info and top score are queried
     * again only when needRefreshInfo is set.
     */
    @Override
    protected void otherResumeTasks() {
        mPresenter.handleQueryGameBattelsAgainstMe();
        if (needRefreshInfo) {
            mPresenter.handleQueryMySquatGameInfo();
            mPresenter.handleQueryTodayDailyTopScoreInfo();
        }
    }

    @Override
    protected void otherPauseTasks() {

    }

    /**
     * Stops whichever countdowns have an id, so their callbacks stop writing to this activity's
     * views, then unbinds the socket service bound in otherCreateTasks.
     */
    @Override
    protected void otherDestroyTasks() {
        if (!TextUtils.isEmpty(mBattleWaitTimerId))
            TimerManager.getInstance().stopCountDownTimer(mBattleWaitTimerId);
        if (!TextUtils.isEmpty(mBattleMatchedAndWaitToEnterGameTimerId))
            TimerManager.getInstance().stopCountDownTimer(mBattleMatchedAndWaitToEnterGameTimerId);
        mPresenter.unbindSocketService(this);
    }

    @Override
    protected RankPresenterImpl createPresenter() {
        return new RankPresenterImpl();
    }

    @Override
    public Context getMContext() {
        return this;
    }


    /**
     * ButterKnife click handler for back, the two share buttons and the single-game battle entry;
     * iv_share only shows a toast.
     */
    @OnClick({R.id.back, R.id.iv_share, R.id.iv_share_my_rank, R.id.ll_battel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                ToastUtil.setToast("这里点击弹窗显示分享的图片");
                break;
            // Shares text to WeChat Moments through JShare with share type 1 passed as is. Only a
            // completed share shows a toast; errors and cancels are only logged.
            case R.id.iv_share_my_rank:
                ShareParams params = new ShareParams();
                params.setShareType(1);
                params.setText(ResUtil.getString(R.string.squat_game_share_text));
                JShareInterface.share(WechatMoments.Name, params,
                        new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                LogUtil.logIDebug("BBRJShare->onComplete");
                                ToastUtil.setToast(ResUtil.getString(R.string.share_success));
                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                LogUtil.logIDebug("BBRJShare->onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                LogUtil.logIDebug("BBRJShare->onCancel");
                            }
                        }
                );
                break;
            // Single-game entry. With strength above 0 the dialog shows a confirm button that
            // opens the single preparation screen and hides the message. At 0 the confirm button
            // is hidden and the zero-strength tip is shown.
            case R.id.ll_battel:
                String battleTipStr = mTodayRemainStrenghVal == 0 ? ResUtil.getString(R.string.remain_strengh_val_zero_tip_for_source_user) : "每次挑战将花费1点体力";
                new BbrDialog().setType(BbrDialog.TYPE_GAME_BATTLE)
                        .setTitle("x" + mTodayRemainStrenghVal)
                        .setMessage(battleTipStr)
                        .setConfirmBtnText(ResUtil.getString(R.string.gotobattle))
                        .setCancelBtnText(ResUtil.getString(R.string.next_time))
                        .setConfirmBtnVisiable(mTodayRemainStrenghVal > 0)
                        .setMessageVisiable(mTodayRemainStrenghVal == 0)
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                NavigateManager.overlay(RankActivity.this, SquatGameSeaWorldSinglePreparationActivity.class);
                            }
                        }).show(getSupportFragmentManager(), this);

                break;
            default:
                break;
        }
    }

    /**
     * Asks before syncing. Only confirm shows the syncing progress dialog and passes the same
     * paths list on to the presenter's upload.
     */
    @Override
    public void updateHasNotUploadedSwingArmSensorDataFile(List<String> paths) {
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle(ResUtil.getString(R.string.sensor_data_not_sync))
                .setMessage(ResUtil.getString(R.string.confirm_post_training_game))
                .setConfirmBtnText("开始同步")
                .setCancelBtnText("暂不同步")
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        ProgressDialogUtil.showProgressDialog(RankActivity.this, ResUtil.getString(R.string.is_syncing));
                        mPresenter.handleUploadSwingArmSensorDataFile(paths);
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    /**
     * Hides the query progress dialog and fills the header. Example: daily rank 12 and weekly rank
     * 0 show "12" in the saved layout style and the weekly view in the grey "not in rank" style.
     */
    @Override
    public void updateMySquatGameInfo(UserSquatGameInfo userSquatGameInfo) {
        ProgressDialogUtil.hideProgressDialog();
        tvTotalscore.setText("" + userSquatGameInfo.userTotalScore);
        tvPlayThrougnTimes.setText("x" + userSquatGameInfo.playThroughTimes);
        // Stored for the battle dialogs, which read it when they open, not when this reply
        // arrives.
        mTodayRemainStrenghVal = userSquatGameInfo.remainStrenghVal;
        // The three branches mirror each other by index: 0 daily, 1 weekly, 2 monthly into the
        // saved sizes and colours. A non-zero rank restores the saved style; 0 switches to the
        // "not in rank" text at 15 mm in the mid-dark colour.
        if (userSquatGameInfo.userRealtimeDailyRankNo != 0) {
            tvMyRealtimeDailyRank.setText(userSquatGameInfo.userRealtimeDailyRankNo + "");
            tvMyRealtimeDailyRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRankTextSizes[0]);
            tvMyRealtimeDailyRank.setTextColor(mRankTextColors[0]);
        } else {
            tvMyRealtimeDailyRank.setText(ResUtil.getString(R.string.not_int_rank));
            tvMyRealtimeDailyRank.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15);
            tvMyRealtimeDailyRank.setTextColor(ResUtil.getColor(R.color.middark_text));
        }
        if (userSquatGameInfo.userRealtimeWeeklyRankNo != 0) {
            tvMyRealtimeWeeklyRank.setText(userSquatGameInfo.userRealtimeWeeklyRankNo + "");
            tvMyRealtimeWeeklyRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRankTextSizes[1]);
            tvMyRealtimeWeeklyRank.setTextColor(mRankTextColors[1]);
        } else {
            tvMyRealtimeWeeklyRank.setText(ResUtil.getString(R.string.not_int_rank));
            tvMyRealtimeWeeklyRank.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15);
            tvMyRealtimeWeeklyRank.setTextColor(ResUtil.getColor(R.color.middark_text));
        }
        if (userSquatGameInfo.userRealtimeMonthlyRankNo != 0) {
            tvMyRealtimeMonthlyRank.setText(userSquatGameInfo.userRealtimeMonthlyRankNo + "");
            tvMyRealtimeMonthlyRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRankTextSizes[2]);
            tvMyRealtimeMonthlyRank.setTextColor(mRankTextColors[2]);
        } else {
            tvMyRealtimeMonthlyRank.setText(ResUtil.getString(R.string.not_int_rank));
            tvMyRealtimeMonthlyRank.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15);
            tvMyRealtimeMonthlyRank.setTextColor(ResUtil.getColor(R.color.middark_text));
        }
    }

    /**
     * Only hides the progress dialog and shows a toast; all views keep their previous values.
     */
    @Override
    public void updateNetworkError() {
        ProgressDialogUtil.hideProgressDialog();
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
    }

    /**
     * A null member means no top scorer yet: the name shows the "none now" text and the avatar is
     * removed from layout with GONE. The score is set in both cases.
     */
    @Override
    public void updateTodayDailyTopScoreInfo(DailyTopScoreInfo dailyTopScoreInfo) {
        if (dailyTopScoreInfo.member != null) {
            tvUsernameDailyTopScore.setText(dailyTopScoreInfo.member.getNickname());
            ivAvatarDailyTopScore.setVisibility(View.VISIBLE);
            Glide.with(this).load(dailyTopScoreInfo.member.getHead_portrait().get_240())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.defult_touxiang)
                            .error(R.drawable.defult_touxiang)
                            .transforms(new CenterCrop(), new CircleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(ivAvatarDailyTopScore);
        } else {
            tvUsernameDailyTopScore.setText(ResUtil.getString(R.string.none_now));
            ivAvatarDailyTopScore.setVisibility(View.GONE);
        }
        tvDailyTopScore.setText("" + dailyTopScoreInfo.dailyTopScore);
    }

    /**
     * Dialog for starting a battle against another user. Its confirm button only shows a toast, so
     * no battle request is sent from here. At zero strength the confirm button is hidden and a sad
     * face is added to the cancel label.
     */
    @Override
    public void onBattleSomeone(final Member tgtMember) {
        new BbrDialog().setType(BbrDialog.TYPE_GAME_BATTLE_USER)
                .setTitle("x" + mTodayRemainStrenghVal)
                .setMessage(ResUtil.getString(mTodayRemainStrenghVal == 0 ? R.string.remain_strengh_val_zero_tip_for_source_user : R.string.battle_someone_tip))
                .setConfirmBtnText(ResUtil.getString(R.string.battle_someone))
                .setCancelBtnText(ResUtil.getString(R.string.forgive_someone) + (mTodayRemainStrenghVal == 0 ? "<(－︿－)>" : ""))
                .setConfirmBtnVisiable(mTodayRemainStrenghVal > 0)
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        ToastUtil.setToast("加班加点建设中~~敬请期待~");
                    }
                })
                .show(fragmentManager, this);

    }

    /**
     * A null or empty list does nothing. Otherwise every battle gets its own waiting-room dialog,
     * all shown at once, each labelled with its position as (i + 1)/size, so the second of three
     * shows "2/3".
     */
    @Override
    public void updateGameBattlesOfMe(List<GameBattle> gameBattles) {
        boolean notEmpty = gameBattles != null && !gameBattles.isEmpty();
        if (notEmpty) {
            final int size = gameBattles.size();
            for (int i = 0; i < size; i++) {
                final GameBattle gameBattle = gameBattles.get(i);
                final Member member = gameBattle.getBattleSrcUser();
                // size, index, gameBattle and member are final copies, so each dialog's callbacks
                // see the values of its own loop pass.
                final int index = i;
                // One dialog per incoming battle, keyed by battle id, so later server replies can
                // find and dismiss the matching dialog. An earlier dialog for the same id is
                // closed before its map entry is replaced.
                BbrDialog oldDialog = mGameBattlesAgainstMeDialogs.get(gameBattle.getId());
                if (oldDialog != null)
                    oldDialog.dismiss();
                mGameBattlesAgainstMeDialogs.put(gameBattle.getId(), new BbrDialog().setType(BbrDialog.TYPE_GAME_BATTLE_USER_WAITROOM)
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onConvertView(ViewHolder holder, final BbrDialog dialog) {
                                // Runs when the dialog builds its view: fills the position, title,
                                // challenger name and avatar, labels both buttons and makes the
                                // reject button visible.
                                LogUtil.logIDebug("rankdbg->" + (index + 1) + "/" + size + "-state:" + gameBattle.getState() + "-id:" + gameBattle.getId());
                                holder.setText(R.id.tv_index, (index + 1) + "/" + size);
                                holder.setVisibility(R.id.tv_index, View.VISIBLE);
                                holder.setText(R.id.tv_title, ResUtil.getString(R.string.someone_battle_you));
                                holder.setText(R.id.tv_username, member.getNickname());
                                holder.setText(R.id.bt_sec_action, ResUtil.getString(R.string.cruelly_reject));
                                holder.setText(R.id.bt_action, ResUtil.getString(R.string.accept_battle));
                                holder.setVisibility(R.id.bt_sec_action, View.VISIBLE);
                                ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
                                Glide.with(RankActivity.this).load(member.getHead_portrait().get_240())
                                        .apply(new RequestOptions()
                                                .placeholder(R.drawable.defult_touxiang)
                                                .error(R.drawable.defult_touxiang)
                                                .transforms(new CenterCrop(), new CircleCrop())
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        )
                                        .into(imageView);
                                // Accept opens a second dialog. With strength, its confirm shows a
                                // progress dialog and hands the battle to the presenter's accept.
                                // At zero strength the confirm is hidden and the waiting-room
                                // dialog is closed at once, while its map entry stays.
                                holder.setOnClickListener(R.id.bt_action, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //接受对方的挑战
                                        String battleTipStr1 = mTodayRemainStrenghVal == 0 ? ResUtil.getString(R.string.remain_strengh_val_zero_tip_for_target_user) : ResUtil.getString(R.string.accept_someones_battle_tip);
                                        new BbrDialog().setType(BbrDialog.TYPE_GAME_BATTLE_USER)
                                                .setTitle("x" + mTodayRemainStrenghVal)
                                                .setMessage(battleTipStr1)
                                                .setConfirmBtnText(ResUtil.getString(R.string.accept_battle))
                                                .setCancelBtnText(ResUtil.getString(R.string.forgive_someone) + (mTodayRemainStrenghVal == 0 ? "<(－︿－)>" : ""))
                                                .setConfirmBtnVisiable(mTodayRemainStrenghVal > 0)
                                                .setOnMyDialogListener(new OnMyDialogListener() {
                                                    @Override
                                                    public void onClickConfirm() {
                                                        ProgressDialogUtil.showProgressDialog(RankActivity.this, ResUtil.getString(R.string.is_preparing_battle), true, false);
                                                        mPresenter.handleTgtUserAcceptBattle(gameBattle);
                                                    }
                                                })
                                                .show(fragmentManager, RankActivity.this);
                                        if (mTodayRemainStrenghVal == 0)
                                            dialog.dismiss();
                                    }
                                });
                                // Reject goes through a bottom sheet that asks once more before
                                // the presenter is told.
                                holder.setOnClickListener(R.id.bt_sec_action, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //残忍地拒绝
                                        doWhenRejectBattle(gameBattle);
                                    }
                                });

                            }
                        })
                        .show(fragmentManager, this));
            }


        }
    }

    /**
     * Closes the dialog found by battle id and drops its entry; the id must still be in the map,
     * because the result of get is used without a check.
     */
    @Override
    public void updateWhenBeBattledAndReject(GameBattle battle) {
        ProgressDialogUtil.hideProgressDialog();
        ToastUtil.setToast(ResUtil.getString(R.string.has_canceled));
        mGameBattlesAgainstMeDialogs.get(battle.getId()).dismiss();
        mGameBattlesAgainstMeDialogs.remove(battle.getId());
    }

    /**
     * Reuses the incoming battle's waiting-room dialog instead of opening a new one: the title
     * changes, the reject button is hidden and the accept button becomes a yellow 5-second
     * countdown. The dialog for battle.getId() must be in the map and must already have built its
     * view.
     */
    @Override
    public void updateWhenBeBattledAndAcceptSuccess(final GameBattle battle) {
        ProgressDialogUtil.hideProgressDialog();
        final BbrDialog curBattleDialog = mGameBattlesAgainstMeDialogs.get(battle.getId());
        final TextView tvTitle = curBattleDialog.getView().findViewById(R.id.tv_title);
        final Button btConfirm = curBattleDialog.getView().findViewById(R.id.bt_action);
        final Button btReject = curBattleDialog.getView().findViewById(R.id.bt_sec_action);

        //1 接受挑战了，进入5s倒计时，进入比赛

        tvTitle.setText(ResUtil.getString(R.string.accept_battle));
        btConfirm.setText(String.format("%1$ds后进入游戏...", 5));
        btConfirm.setTextColor(ResUtil.getColor(R.color.squatgame_yellow));
        btConfirm.setBackgroundResource(R.drawable.shape_btn_stroke_solid_yellow);
        btReject.setVisibility(View.GONE);
        // A fresh id goes into the shared field so otherDestroyTasks can stop this countdown.
        mBattleMatchedAndWaitToEnterGameTimerId = TimerManager.getInstance().fetchCountDownTimerId();
        TimerManager.getInstance().startCountDownTimer(mBattleMatchedAndWaitToEnterGameTimerId, 5000, 1000, new TimerManager.OnCountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4999 ms left gives 4 + 1 = 5, and 0 to 999 ms gives
                // 1, so the label reaches 0 only in onFinish.
                long timeout = millisUntilFinished / 1000 + 1;
                btConfirm.setText(String.format("%1$ds后进入游戏...", timeout));
            }

            @Override
            public void onFinish() {
                // Shows 0, closes the dialog and stops the timer, then opens battle preparation
                // with the battle and clears the incoming battle state. The map entry for this
                // battle is left in place.
                btConfirm.setText(String.format("%1$ds后进入游戏...", 0));
                curBattleDialog.dismiss();
                if (!TextUtils.isEmpty(mBattleMatchedAndWaitToEnterGameTimerId))
                    TimerManager.getInstance().stopCountDownTimer(mBattleMatchedAndWaitToEnterGameTimerId);
                NavigateManager.overlay(RankActivity.this, SquatGameSeaWorldBattlePreparationActivity.class, battle);
                mPresenter.handleClearBattleStateWhenBeBattled();
            }
        });

    }

    /**
     * Same cleanup as a reject, but with the out-of-date toast; the id must still be in the map.
     */
    @Override
    public void updateWhenBeBattledAndAcceptFailOfOutdate(GameBattle battle) {
        ProgressDialogUtil.hideProgressDialog();
        ToastUtil.setToast(ResUtil.getString(R.string.battle_is_out_of_date));
        mGameBattlesAgainstMeDialogs.get(battle.getId()).dismiss();
        mGameBattlesAgainstMeDialogs.remove(battle.getId());

    }

    /**
     * Outgoing battle refused: stops the wait countdown and turns the wait dialog's title and
     * button into the red refused state. The dialog stays open, and its button then acts on the
     * presenter state read in its click handler. No progress dialog is hidden here.
     */
    @Override
    public void updateWhenBattleSomeoneAndBeRejected() {
        if (!TextUtils.isEmpty(mBattleWaitTimerId))
            TimerManager.getInstance().stopCountDownTimer(mBattleWaitTimerId);
        // mBattleWaitDialog must already have been shown and built its view, or getView has
        // nothing to search.
        TextView tvTitle = mBattleWaitDialog.getView().findViewById(R.id.tv_title);
        Button btAction = mBattleWaitDialog.getView().findViewById(R.id.bt_action);
        ToastUtil.setToast(ResUtil.getString(R.string.someone_rejust_battle));
        tvTitle.setText(ResUtil.getString(R.string.someone_rejust_battle));
        btAction.setText(ResUtil.getString(R.string.forgive_someone) + "<(－︿－)>");
        btAction.setTextColor(ResUtil.getColor(R.color.red_btn_stroke_solid));
        btAction.setBackgroundResource(R.drawable.shape_btn_stroke_solid_red);


    }

    /**
     * Opens the dialog shown while the opponent decides. Its wait timer starts in onConvertView,
     * so the countdown begins when the dialog builds its view, not when this method returns.
     */
    @Override
    public void updateWhenBattleSomeoneAndStartWaiting(final GameBattle battle) {
        ProgressDialogUtil.hideProgressDialog();
        //等待对方接受挑战，
        final Member battleTgtUser = battle.getBattleTgtUser();
        mBattleWaitDialog = new BbrDialog().setType(BbrDialog.TYPE_GAME_BATTLE_USER_WAITROOM)
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onConvertView(ViewHolder holder, final BbrDialog dialog) {
                        //初始状态
                        holder.setText(R.id.tv_title, ResUtil.getString(R.string.battle_someone_waiting_for_accept));
                        holder.setText(R.id.tv_username, battleTgtUser.getNickname());
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
                        Glide.with(RankActivity.this).load(battleTgtUser.getHead_portrait().get_240())
                                .apply(new RequestOptions().placeholder(R.drawable.defult_touxiang)
                                        .error(R.drawable.defult_touxiang)
                                        .transforms(new CenterCrop(), new CircleCrop())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                )
                                .into(imageView);
                        holder.setOnClickListener(R.id.bt_action, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The button acts on the presenter's current battle state: 0 opens
                                // the cancel sheet, 3 or 4 closes the dialog, and any other value
                                // does nothing.
                                int curState = mPresenter.handleGetBattleStateWhenBattleSomeone();
                                //根据状态取消，关闭按钮
                                switch (curState) {
                                    case 0:
                                        //挑战取消
                                        doWhenCancelBattle();
                                        break;
                                    case 3:
                                    case 4:
                                        //关闭弹窗
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                        final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                        final Button btAction = (Button) holder.getView(R.id.bt_action);
                        // The id is stored so the reject, cancel, accept and destroy paths can
                        // stop this wait.
                        mBattleWaitTimerId = TimerManager.getInstance().fetchCountDownTimerId();
                        TimerManager.getInstance().startCountDownTimer(mBattleWaitTimerId, BATTLE_WAIT_TIME_MINUTE * 60 * 1000, 1000, new TimerManager.OnCountDownTimerListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The label counts down with TimeUtil.formatHMS of the remaining
                                // milliseconds, starting from about 120000.
                                btAction.setText(ResUtil.getString(R.string.cancel_battle) + "(" + TimeUtil.formatHMS(millisUntilFinished) + ")");
                            }

                            @Override
                            public void onFinish() {
                                // The wait ran out: the presenter is told first, then the timer is
                                // stopped and the dialog switches to the red "not accepted" state
                                // while staying open.
                                mPresenter.handleSrcUserWaitTimeOut();
                                if (!TextUtils.isEmpty(mBattleWaitTimerId))
                                    TimerManager.getInstance().stopCountDownTimer(mBattleWaitTimerId);
                                ToastUtil.setToast(ResUtil.getString(R.string.someone_not_accept_battle_for_alongtime));
                                tvTitle.setText(ResUtil.getString(R.string.someone_not_accept_battle_for_alongtime));
                                btAction.setText(ResUtil.getString(R.string.forgive_someone) + "<(－︿－)>");
                                btAction.setTextColor(ResUtil.getColor(R.color.red_btn_stroke_solid));
                                btAction.setBackgroundResource(R.drawable.shape_btn_stroke_solid_red);

                            }
                        });

                    }

                    // Runs on dismiss, so every path that closes this dialog, including cancel and
                    // the entry into the game, clears the outgoing battle state in the presenter.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                        mPresenter.handleClearBattleStateWhenBattleSomeone();
                    }
                })
                .show(fragmentManager, this);

    }

    /**
     * Bottom sheet for the user who started the battle: cancel shows a progress dialog and asks
     * the presenter to cancel, remind only shows a toast, and the last option just closes the
     * sheet. Each option dismisses the sheet first.
     */
    private void doWhenCancelBattle() {
        Dialog bottomDialog = new Dialog(this, R.style.CustomBottomDialogStyle);
        View contentView = View.inflate(this, R.layout.layout_dialog_custom_bottomdialog_cancel_gamebattle, null);
        bottomDialog.setContentView(contentView);

        // Bottom gravity, full width and wrap-content height, set before show, lay the dialog out
        // as a sheet along the screen's bottom edge.
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        bottomDialog.findViewById(R.id.tv_cancel_battle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ProgressDialogUtil.showProgressDialog(RankActivity.this, ResUtil.getString(R.string.is_canceling), true, false);
                mPresenter.handleSrcUserCancelBattle();
            }
        });
        bottomDialog.findViewById(R.id.tv_remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                //TODO 这里给对方发推送催促
                ToastUtil.setToast("todo 这里给对方发推送催促");
            }
        });
        bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Successful cancel: hides the progress dialog, stops the wait countdown and dismisses
     * mBattleWaitDialog, whose onDismiss then clears the outgoing battle state.
     */
    @Override
    public void updateWhenBattleSomeoneAndCancel() {
        ProgressDialogUtil.hideProgressDialog();
        if (!TextUtils.isEmpty(mBattleWaitTimerId))
            TimerManager.getInstance().stopCountDownTimer(mBattleWaitTimerId);
        mBattleWaitDialog.dismiss();
        ToastUtil.setToast("挑战已取消");

    }

    /**
     * Outgoing battle accepted: the wait countdown stops, and mBattleWaitDialog turns yellow and
     * counts down before entering the game. The dialog must already have been shown.
     */
    @Override
    public void updateWhenBattleSomeoneAndBeAccepted(final GameBattle battle) {
        //1 接受挑战了，进入5s倒计时，进入比赛
        if (!TextUtils.isEmpty(mBattleWaitTimerId))
            TimerManager.getInstance().stopCountDownTimer(mBattleWaitTimerId);

        TextView tvTitle = mBattleWaitDialog.getView().findViewById(R.id.tv_title);
        final Button btConfirm = mBattleWaitDialog.getView().findViewById(R.id.bt_action);

        ToastUtil.setToast(ResUtil.getString(R.string.someone_accept_battle));
        tvTitle.setText(ResUtil.getString(R.string.someone_accept_battle));
        tvTitle.setTextColor(ResUtil.getColor(R.color.squatgame_yellow));
        btConfirm.setText(String.format("%1$ds后进入游戏...", 5));
        btConfirm.setTextColor(ResUtil.getColor(R.color.squatgame_yellow));
        btConfirm.setBackgroundResource(R.drawable.shape_btn_stroke_solid_yellow);

        mBattleMatchedAndWaitToEnterGameTimerId = TimerManager.getInstance().fetchCountDownTimerId();

        // 6050 ms with "- 1" on each tick shows one less than the whole seconds left: 6050 ms
        // gives 6 - 1 = 5, matching the initial label, 1999 ms gives 0, and 999 ms gives -1.
        TimerManager.getInstance().startCountDownTimer(mBattleMatchedAndWaitToEnterGameTimerId, 6050, 1000, new TimerManager.OnCountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Negative values such as the -1 at 999 ms are clamped so the label never shows
                // less than 0.
                long timeout = millisUntilFinished / 1000 - 1;
                timeout = timeout < 0 ? 0 : timeout;
                btConfirm.setText(String.format("%1$ds后进入游戏...", timeout));
            }

            @Override
            public void onFinish() {
                // Dismiss fires the dialog's onDismiss, which already clears the outgoing battle
                // state; the clear after navigation runs as well.
                mBattleWaitDialog.dismiss();
                if (!TextUtils.isEmpty(mBattleMatchedAndWaitToEnterGameTimerId))
                    TimerManager.getInstance().stopCountDownTimer(mBattleMatchedAndWaitToEnterGameTimerId);
                //跳转到准备比赛的界面
                NavigateManager.overlay(RankActivity.this, SquatGameSeaWorldBattlePreparationActivity.class, battle);
                mPresenter.handleClearBattleStateWhenBattleSomeone();
            }
        });

    }


    /**
     * Bottom sheet for the user being challenged: reject shows a progress dialog and sends the
     * reject to the presenter, and cancel only closes the sheet. The waiting-room dialog is not
     * closed here; updateWhenBeBattledAndReject closes it by battle id.
     */
    final void doWhenRejectBattle(final GameBattle battle) {
        Dialog bottomDialog = new Dialog(this, R.style.CustomBottomDialogStyle);
        View contentView = View.inflate(this, R.layout.layout_dialog_custom_bottomdialog_reject_gamebattle, null);
        bottomDialog.setContentView(contentView);

        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        bottomDialog.findViewById(R.id.tv_reject_battle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ProgressDialogUtil.showProgressDialog(RankActivity.this, ResUtil.getString(R.string.is_processing), true, false);
                mPresenter.handleTgtUserRejectBattle(battle);
            }
        });
        bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

    }


}
