/*
 * Shows a self-dismissing guide tip: a header image and text above a circular countdown that hides
 * the view when it runs out or is tapped, plus an opt-out button. Callers set the image and text,
 * then call show with a duration, which makes the view visible and starts the countdown. hide
 * stops the countdown and sets the view to GONE, taking it out of layout. The opt-out button shows
 * a toast, hides the tip and then reports to the optional Callback.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDrawableCenterTextView;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class BbrPlayGuideTipView extends FrameLayout {

    /**
     * Countdown ring whose callback drives auto-hide; hide stops it when the tip is closed by
     * other means.
     */
    private BbrCircleProgressBar pbClose;
    private ImageView ivHeader;
    private TextView tvTip;
    private BbrDrawableCenterTextView tvNotTipAnymore;
    /**
     * Optional listener; when it stays null, the opt-out button only shows the toast and hides the
     * tip.
     */
    private Callback callback;

    public BbrPlayGuideTipView(Context context) {
        this(context, null);
    }

    public BbrPlayGuideTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrPlayGuideTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_play_guide_tip_view, null, false);
        addView(view);

        ivHeader = view.findViewById(R.id.iv_header);
        tvTip = view.findViewById(R.id.tv_tip);
        pbClose = view.findViewById(R.id.pb_close);
        // Both the end of the countdown and a tap on the ring close the tip; progress ticks are
        // ignored.
        pbClose.setCallback(new BbrCircleProgressBar.Callback() {
            @Override
            public void onDurationEnd() {
                hide();
            }

            @Override
            public void onProgressUpdated(float progress, float percent) {
                // nothing to do
            }

            @Override
            public void onClickProgressBar() {
                hide();
            }
        });
        tvNotTipAnymore = view.findViewById(R.id.tv_not_tip_anymore);
        tvNotTipAnymore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.setToast(ResUtil.getString(R.string.has_set_not_tip_anymore));
                // Hiding happens before the callback, so a listener already sees the tip gone.
                hide();
                if (callback != null) {
                    callback.onNotTipAnymore();
                }
            }
        });
    }

    public void hide() {
        if (pbClose != null) {
            pbClose.stop();
        }
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHeaderImg(int imgResId) {
        if (ivHeader != null) {
            ivHeader.setImageResource(imgResId);
        }
    }

    public void setTip(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }

    /**
     * Visibility is set before the countdown starts, and durationMs is handed unchanged to the
     * ring's start.
     */
    public void show(int durationMs) {
        setVisibility(VISIBLE);
        if (pbClose != null) {
            pbClose.start(durationMs);
        }
    }

    /**
     * Notified only from the opt-out button, after the toast and the hide.
     */
    public interface Callback {
        void onNotTipAnymore();
    }
}
