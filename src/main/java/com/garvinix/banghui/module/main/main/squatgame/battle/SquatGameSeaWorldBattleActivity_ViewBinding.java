/*
 * Binds the activity's views with ButterKnife. The constructor looks up each layout id in the
 * given root view and assigns it to the matching activity field; a view that is missing or of the
 * wrong type makes the lookup fail. unbind clears every field again and allows only one call.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.BbrSquatGameView;

public class SquatGameSeaWorldBattleActivity_ViewBinding implements Unbinder {
  private SquatGameSeaWorldBattleActivity target;

  @UiThread
  public SquatGameSeaWorldBattleActivity_ViewBinding(SquatGameSeaWorldBattleActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquatGameSeaWorldBattleActivity_ViewBinding(SquatGameSeaWorldBattleActivity target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name as a description.
    target.squatgameview = Utils.findRequiredViewAsType(source, R.id.squatgameview, "field 'squatgameview'", BbrSquatGameView.class);
    target.tvGameBeginningCountDown = Utils.findRequiredViewAsType(source, R.id.tv_game_beginning_count_down, "field 'tvGameBeginningCountDown'", TextView.class);
    target.tvGameTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_game_time_count_down, "field 'tvGameTimeCountDown'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivAvatarRival = Utils.findRequiredViewAsType(source, R.id.iv_avatar_rival, "field 'ivAvatarRival'", ImageView.class);
    target.tvScoreRival = Utils.findRequiredViewAsType(source, R.id.tv_score_rival, "field 'tvScoreRival'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUsernameRival = Utils.findRequiredViewAsType(source, R.id.tv_username_rival, "field 'tvUsernameRival'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquatGameSeaWorldBattleActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squatgameview = null;
    target.tvGameBeginningCountDown = null;
    target.tvGameTimeCountDown = null;
    target.ivAvatar = null;
    target.tvScore = null;
    target.ivAvatarRival = null;
    target.tvScoreRival = null;
    target.tvUsername = null;
    target.tvUsernameRival = null;
  }
}
