/*
 * Connects PassiveSquatActivity to its layout. The constructor looks up each annotated view by id
 * in the given root, casts it into the matching field, and routes clicks on the back, pause and
 * motor-control views to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind undoes all of this once, nulling the fields and removing the listeners.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

import android.view.View;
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
import com.garvinix.banghui.common.widget.BbrWaveView;

public class PassiveSquatActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can check and clear the bindings; it is null after unbind.
     */
    private PassiveSquatActivity target;

    /**
     * Kept so unbind can detach the click listeners attached here.
     */
    private View viewBack;
    private View viewIvPause;
    private View viewIvCtrlMotor;

    @UiThread
    public PassiveSquatActivity_ViewBinding(PassiveSquatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassiveSquatActivity_ViewBinding(final PassiveSquatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type, so a layout change fails at binding time.
        target.bbrWaveView = Utils.findRequiredViewAsType(source, R.id.bbr_wave_view, "field 'bbrWaveView'", BbrWaveView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", BbrCircleProgressBar.class);
        target.tvAngle = Utils.findRequiredViewAsType(source, R.id.tv_current_angle, "field 'tvAngle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // The pause view is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        viewIvPause = view;
        // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a
        // quick double tap does not send two pause or resume requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTargetCount = Utils.findRequiredViewAsType(source, R.id.tv_target_count, "field 'tvTargetCount'", TextView.class);
        target.tvPauseTip = Utils.findRequiredViewAsType(source, R.id.tv_pause_tip, "field 'tvPauseTip'", TextView.class);
        target.llRunning = Utils.findRequiredViewAsType(source, R.id.ll_running, "field 'llRunning'", LinearLayout.class);
        target.rlCtrl = Utils.findRequiredViewAsType(source, R.id.rl_ctrl, "field 'rlCtrl'", RelativeLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
        // The back view has no field; only its listener reference is kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ctrl_motor, "method 'onViewClicked'");
        viewIvCtrlMotor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PassiveSquatActivity target = this.target;
        // A second call to unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bbrWaveView = null;
        target.pbProgress = null;
        target.tvAngle = null;
        target.tvTip = null;
        target.ivPause = null;
        target.tvCount = null;
        target.tvTargetCount = null;
        target.tvPauseTip = null;
        target.llRunning = null;
        target.rlCtrl = null;
        target.flLoading = null;

        // Removing the listeners stops the views from holding on to the activity.
        viewIvPause.setOnClickListener(null);
        viewIvPause = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvCtrlMotor.setOnClickListener(null);
        viewIvCtrlMotor = null;
    }
}
