/*
 * Binds a SquatGameSeaWorldSingleActivity to its inflated layout using ButterKnife's Unbinder
 * contract. The constructor finds each required view by resource id, casts it to the expected type
 * and stores it in the activity's fields. It also attaches click listeners to six views, routing
 * them to the activity's onViewClicked or onViewClicked1. The binding keeps its own references to
 * those six views so unbind can detach their listeners. unbind clears every field it set and may
 * be called only once per binding.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrCircleProgressBar;
import com.garvinix.banghui.common.widget.BbrRoundCornerImageView;
import com.garvinix.banghui.common.widget.risenumber.RiseNumberTextView;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.BbrSquatGameView;

import pl.droidsonroids.gif.GifImageView;

public class SquatGameSeaWorldSingleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SquatGameSeaWorldSingleActivity target;

  /**
   * Kept in the binding rather than read back from the activity, because unbind nulls the
   * activity's fields before it removes the listeners; the same applies to the other five view
   * fields below.
   */
  private View btNextLevelView;

  private View btShareView;

  private View ivCloseResultView;

  private View ivRank3DailyView;

  private View ivRank3WeeklyView;

  private View ivRank3MonthlyView;

  /**
   * Uses the window's decor view as the search root, so every lookup spans the whole window; the
   * activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SquatGameSeaWorldSingleActivity_ViewBinding(SquatGameSeaWorldSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if an id is missing or the view has the wrong class, so the layout must contain
   * every listed id with a compatible type.
   */
  @UiThread
  public SquatGameSeaWorldSingleActivity_ViewBinding(final SquatGameSeaWorldSingleActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped, cast into the activity field, kept
    // for unbind, and then given a listener.
    View view;
    target.squatgameview = Utils.findRequiredViewAsType(source, R.id.squatgameview, "field 'squatgameview'", BbrSquatGameView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", BbrRoundCornerImageView.class);
    target.tvGameBeginningCountDown = Utils.findRequiredViewAsType(source, R.id.tv_game_beginning_count_down, "field 'tvGameBeginningCountDown'", TextView.class);
    target.tvGameTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_game_time_count_down, "field 'tvGameTimeCountDown'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The description string only feeds the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_next_level, "field 'btNextLevel' and method 'onViewClicked'");
    target.btNextLevel = Utils.castView(view, R.id.bt_next_level, "field 'btNextLevel'", Button.class);
    btNextLevelView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap on next level reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share, next level and close result all call the same onViewClicked, so the activity must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining non-clickable views are plain typed lookups that throw if absent or of another
    // class.
    target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", RelativeLayout.class);
    target.ivClearLevel = Utils.findRequiredViewAsType(source, R.id.iv_clear_level, "field 'ivClearLevel'", ImageView.class);
    target.flPlayThrough = Utils.findRequiredViewAsType(source, R.id.fl_play_through, "field 'flPlayThrough'", FrameLayout.class);
    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'tvResultScore'", RiseNumberTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_result, "field 'ivCloseResult' and method 'onViewClicked'");
    target.ivCloseResult = Utils.castView(view, R.id.iv_close_result, "field 'ivCloseResult'", ImageView.class);
    ivCloseResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatarRank1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_rank1, "field 'ivAvatarRank1'", ImageView.class);
    target.tvNameRank1 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank1, "field 'tvNameRank1'", TextView.class);
    target.tvScoreRank1 = Utils.findRequiredViewAsType(source, R.id.tv_score_rank1, "field 'tvScoreRank1'", TextView.class);
    target.ivAvatarRank2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_rank2, "field 'ivAvatarRank2'", ImageView.class);
    target.tvNameRank2 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank2, "field 'tvNameRank2'", TextView.class);
    target.tvScoreRank2 = Utils.findRequiredViewAsType(source, R.id.tv_score_rank2, "field 'tvScoreRank2'", TextView.class);
    target.ivAvatarRank3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_rank3, "field 'ivAvatarRank3'", ImageView.class);
    target.tvNameRank3 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank3, "field 'tvNameRank3'", TextView.class);
    target.tvScoreRank3 = Utils.findRequiredViewAsType(source, R.id.tv_score_rank3, "field 'tvScoreRank3'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    // The three ranking-period views call onViewClicked1 instead, a separate handler from the
    // result-screen buttons; each is cast to Button, so the layout must declare a Button or
    // subclass for these ids.
    view = Utils.findRequiredView(source, R.id.iv_rank3_daily, "field 'ivRank3Daily' and method 'onViewClicked1'");
    target.ivRank3Daily = Utils.castView(view, R.id.iv_rank3_daily, "field 'ivRank3Daily'", Button.class);
    ivRank3DailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank3_weekly, "field 'ivRank3Weekly' and method 'onViewClicked1'");
    target.ivRank3Weekly = Utils.castView(view, R.id.iv_rank3_weekly, "field 'ivRank3Weekly'", Button.class);
    ivRank3WeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank3_monthly, "field 'ivRank3Monthly' and method 'onViewClicked1'");
    target.ivRank3Monthly = Utils.castView(view, R.id.iv_rank3_monthly, "field 'ivRank3Monthly'", Button.class);
    ivRank3MonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.llRank1 = Utils.findRequiredViewAsType(source, R.id.ll_rank_1, "field 'llRank1'", LinearLayout.class);
    target.llRank2 = Utils.findRequiredViewAsType(source, R.id.ll_rank_2, "field 'llRank2'", LinearLayout.class);
    target.llRank3 = Utils.findRequiredViewAsType(source, R.id.ll_rank_3, "field 'llRank3'", LinearLayout.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevelTargetScore = Utils.findRequiredViewAsType(source, R.id.tv_level_target_score, "field 'tvLevelTargetScore'", TextView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.ivBigPerfect = Utils.findRequiredViewAsType(source, R.id.iv_big_perfect, "field 'ivBigPerfect'", ImageView.class);
    target.ivPerfect = Utils.findRequiredViewAsType(source, R.id.iv_perfect, "field 'ivPerfect'", ImageView.class);
    target.ivGreat = Utils.findRequiredViewAsType(source, R.id.iv_great, "field 'ivGreat'", ImageView.class);
    target.ivMiss = Utils.findRequiredViewAsType(source, R.id.iv_miss, "field 'ivMiss'", ImageView.class);
    target.tvCatchAccuracyCombos = Utils.findRequiredViewAsType(source, R.id.tv_catch_accuracy_combos, "field 'tvCatchAccuracyCombos'", TextView.class);
    target.pbDiamondEffect = Utils.findRequiredViewAsType(source, R.id.pb_diamond_effect, "field 'pbDiamondEffect'", BbrCircleProgressBar.class);
  }

  /**
   * Annotated CallSuper, so a subclass overriding unbind must still call this version to release
   * the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SquatGameSeaWorldSingleActivity target = this.target;
    // Guards against a second call, since the fields below would already be null and the listener
    // removal would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the guard above.
    this.target = null;

    // Nulling these fields drops the activity's hold on the view tree after unbind.
    target.squatgameview = null;
    target.ivAvatar = null;
    target.ivProgress = null;
    target.tvGameBeginningCountDown = null;
    target.tvGameTimeCountDown = null;
    target.tvScore = null;
    target.btNextLevel = null;
    target.btShare = null;
    target.flResult = null;
    target.ivClearLevel = null;
    target.flPlayThrough = null;
    target.tvResultScore = null;
    target.ivCloseResult = null;
    target.ivAvatarRank1 = null;
    target.tvNameRank1 = null;
    target.tvScoreRank1 = null;
    target.ivAvatarRank2 = null;
    target.tvNameRank2 = null;
    target.tvScoreRank2 = null;
    target.ivAvatarRank3 = null;
    target.tvNameRank3 = null;
    target.tvScoreRank3 = null;
    target.llRank = null;
    target.ivRank3Daily = null;
    target.ivRank3Weekly = null;
    target.ivRank3Monthly = null;
    target.iv1 = null;
    target.llRank1 = null;
    target.llRank2 = null;
    target.llRank3 = null;
    target.tvLevelName = null;
    target.tvLevelTargetScore = null;
    target.gif = null;
    target.root = null;
    target.ivBigPerfect = null;
    target.ivPerfect = null;
    target.ivGreat = null;
    target.ivMiss = null;
    target.tvCatchAccuracyCombos = null;
    target.pbDiamondEffect = null;

    // Each anonymous listener captures the activity, so removing them drops those captured
    // references; the binding's own view references are used here because the activity fields were
    // nulled above.
    btNextLevelView.setOnClickListener(null);
    btNextLevelView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    ivCloseResultView.setOnClickListener(null);
    ivCloseResultView = null;
    ivRank3DailyView.setOnClickListener(null);
    ivRank3DailyView = null;
    ivRank3WeeklyView.setOnClickListener(null);
    ivRank3WeeklyView = null;
    ivRank3MonthlyView.setOnClickListener(null);
    ivRank3MonthlyView = null;
  }
}
