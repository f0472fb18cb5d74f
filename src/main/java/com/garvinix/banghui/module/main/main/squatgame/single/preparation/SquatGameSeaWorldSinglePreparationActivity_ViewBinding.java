/*
 * Connects the preparation activity's layout views to its fields and routes their clicks, in the
 * pattern of a ButterKnife Unbinder. The constructor looks up each required view by id and assigns
 * it to a field of the target activity. It also keeps its own reference to every clickable view so
 * unbind can later detach the listeners. The four role images all forward to onViewClicked1, and
 * the back, settings and start-game images all forward to onViewClicked, so the activity tells
 * them apart by the clicked view. unbind must run at most once after binding, and it leaves the
 * activity's bound fields null.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class SquatGameSeaWorldSinglePreparationActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private SquatGameSeaWorldSinglePreparationActivity target;

    /**
     * Kept only so unbind can clear each click listener. The role views are also stored on the
     * activity, but the three button views are not.
     */
    private View viewFlRole1;
    private View viewFlRole2;
    private View viewFlRole3;
    private View viewFlRole4;
    private View viewIvGameBack;
    private View viewIvGameSettings;
    private View viewIvStartGame;


    @UiThread
    public SquatGameSeaWorldSinglePreparationActivity_ViewBinding(SquatGameSeaWorldSinglePreparationActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // layout, and the content view must already be set for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SquatGameSeaWorldSinglePreparationActivity_ViewBinding(final SquatGameSeaWorldSinglePreparationActivity target,
                                                                  View source) {
        this.target = target;


        target.tvRoleTip = Utils.findRequiredViewAsType(source, R.id.tv_role_tip,
                "field 'tvRoleTip'", TextView.class);
        View view;
        // The description string goes into the error raised when the id is absent from source. The
        // found view is then cast to ImageView before it is stored on the activity.
        view = Utils.findRequiredView(source, R.id.fl_role_1, "field 'flRole1' and method 'onViewClicked1'");
        target.flRole1 = Utils.castView(view, R.id.fl_role_1, "field 'flRole1'", ImageView.class);
        viewFlRole1 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap on a role yields a single onViewClicked1 call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_role_2, "field 'flRole2' and method 'onViewClicked1'");
        target.flRole2 = Utils.castView(view, R.id.fl_role_2, "field 'flRole2'", ImageView.class);
        viewFlRole2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_role_3, "field 'flRole3' and method 'onViewClicked1'");
        target.flRole3 = Utils.castView(view, R.id.fl_role_3, "field 'flRole3'", ImageView.class);
        viewFlRole3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_role_4, "field 'flRole4' and method 'onViewClicked1'");
        target.flRole4 = Utils.castView(view, R.id.fl_role_4, "field 'flRole4'", ImageView.class);
        viewFlRole4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // The guide stub is bound without a listener and is not inflated here.
        target.vsPlayGuide = Utils.findRequiredViewAsType(source, R.id.vs_play_guide,
                "field 'vsPlayGuide'", ViewStub.class);
        // For these three buttons only a listener is bound, and no activity field receives the
        // view.
        view = Utils.findRequiredView(source, R.id.iv_game_back, "method 'onViewClicked'");
        viewIvGameBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_settings, "method 'onViewClicked'");
        viewIvGameSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start_game, "method 'onViewClicked'");
        viewIvStartGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SquatGameSeaWorldSinglePreparationActivity target = this.target;
        // A second call finds target already null and fails instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoleTip = null;
        target.flRole1 = null;
        target.flRole2 = null;
        target.flRole3 = null;
        target.flRole4 = null;
        target.vsPlayGuide = null;

        // Listeners are removed because each anonymous listener captures target, and keeping them
        // would keep the activity reachable from its views.
        viewFlRole1.setOnClickListener(null);
        viewFlRole1 = null;
        viewFlRole2.setOnClickListener(null);
        viewFlRole2 = null;
        viewFlRole3.setOnClickListener(null);
        viewFlRole3 = null;
        viewFlRole4.setOnClickListener(null);
        viewFlRole4 = null;
        viewIvGameBack.setOnClickListener(null);
        viewIvGameBack = null;
        viewIvGameSettings.setOnClickListener(null);
        viewIvGameSettings = null;
        viewIvStartGame.setOnClickListener(null);
        viewIvStartGame = null;
    }
}
