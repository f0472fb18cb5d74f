/*
 * Connects RankActivity to its layout. The constructor looks up fourteen views by id and stores
 * them in the activity's fields, then attaches a click listener to four more views that all
 * forward to target.onViewClicked. unbind reverses this by nulling those fields and detaching the
 * listeners, so the activity stops holding its views. Construction has to happen on the UI thread
 * once the layout exists, and unbind may run only once.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.MyViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private RankActivity target;

  /**
   * view7f090067 and the three fields below keep each clickable view so unbind can remove its
   * listener.
   */
  private View view7f090067;

  private View view7f09024d;

  private View view7f090228;

  private View view7f090229;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Uses the activity's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_1, "field 'ivAvatar1'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDailyTopScore = Utils.findRequiredViewAsType(source, R.id.tv_daily_top_score, "field 'tvDailyTopScore'", TextView.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_2, "field 'ivAvatar2'", ImageView.class);
    target.tvMyRealtimeDailyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_realtime_daily_rank, "field 'tvMyRealtimeDailyRank'", TextView.class);
    target.tvMyRealtimeWeeklyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_realtime_weekly_rank, "field 'tvMyRealtimeWeeklyRank'", TextView.class);
    target.tvMyRealtimeMonthlyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_realtime_monthly_rank, "field 'tvMyRealtimeMonthlyRank'", TextView.class);
    target.tvPlayThrougnTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_througn_times, "field 'tvPlayThrougnTimes'", TextView.class);
    target.tvRankUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_rank_update_time, "field 'tvRankUpdateTime'", TextView.class);
    target.tvTotalscore = Utils.findRequiredViewAsType(source, R.id.tv_totalscore, "field 'tvTotalscore'", TextView.class);
    target.ivAvatarDailyTopScore = Utils.findRequiredViewAsType(source, R.id.iv_avatar_daily_top_score, "field 'ivAvatarDailyTopScore'", ImageView.class);
    target.tvUsernameDailyTopScore = Utils.findRequiredViewAsType(source, R.id.tv_username_daily_top_score, "field 'tvUsernameDailyTopScore'", TextView.class);
    // The four clickable views share one handler, so onViewClicked has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090067 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_battel, "method 'onViewClicked'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_my_rank, "method 'onViewClicked'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer reaches the activity.
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.ivAvatar1 = null;
    target.tvUsername = null;
    target.tvDailyTopScore = null;
    target.ivAvatar2 = null;
    target.tvMyRealtimeDailyRank = null;
    target.tvMyRealtimeWeeklyRank = null;
    target.tvMyRealtimeMonthlyRank = null;
    target.tvPlayThrougnTimes = null;
    target.tvRankUpdateTime = null;
    target.tvTotalscore = null;
    target.ivAvatarDailyTopScore = null;
    target.tvUsernameDailyTopScore = null;

    // Each anonymous listener captures target, so it is removed to stop the view from keeping the
    // activity reachable.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
