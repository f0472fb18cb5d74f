/*
 * Wires LongTimeSitSettingActivity's view fields and click handling from its layout. The
 * constructor looks up each required view by id and stores it in the activity. Switch and back
 * clicks are routed through debouncing listeners to onViewClicked. unbind clears everything again
 * and may run only once per binding.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.xw.repo.BubbleSeekBar;

public class LongTimeSitSettingActivity_ViewBinding implements Unbinder {
  private LongTimeSitSettingActivity target;

  private View view7f090391;

  private View view7f090067;

  @UiThread
  public LongTimeSitSettingActivity_ViewBinding(LongTimeSitSettingActivity target) {
    // Uses the activity window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongTimeSitSettingActivity_ViewBinding(final LongTimeSitSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.sbDuration = Utils.findRequiredViewAsType(source, R.id.sb_duration, "field 'sbDuration'", BubbleSeekBar.class);
    // Fetched as a plain View first, so the same object can be cast into the field, kept in
    // view7f090391 and given a click listener.
    view = Utils.findRequiredView(source, R.id.sw_open_long_time_sit_prompt, "field 'swOpenLongTimeSitPrompt' and method 'onViewClicked'");
    target.swOpenLongTimeSitPrompt = Utils.castView(view, R.id.sw_open_long_time_sit_prompt, "field 'swOpenLongTimeSitPrompt'", Switch.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener from the back view.
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flOpenLongTimeSitPrompt = Utils.findRequiredViewAsType(source, R.id.fl_open_long_time_sit_prompt, "field 'flOpenLongTimeSitPrompt'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTimeSitSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDuration = null;
    target.sbDuration = null;
    target.swOpenLongTimeSitPrompt = null;
    target.back = null;
    target.flOpenLongTimeSitPrompt = null;
    target.tvTip = null;

    // Listeners are cleared on the kept views so they no longer call back into the activity.
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
