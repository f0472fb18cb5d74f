/*
 * Shows a popup with two sliders that set squat-game difficulty grades, one for amplitude and one
 * for frequency. On construction it reads both grades from shared preferences and scales them to
 * slider units: amplitude is multiplied by 10 and frequency by 1000. The labels and sliders are
 * then set to match. After that, each slider move updates its label and, if a listener was set
 * through setmIProgressChange, forwards the raw integer slider value to it. The popup itself
 * writes nothing back to preferences.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.xw.repo.BubbleSeekBar;

public class SquatGameSettingPopWindow extends PopupWindow implements BubbleSeekBar.OnProgressChangedListener {

    private Context mContext;
    private BubbleSeekBar sbAmpDifficultyGrade, sbFreqDifficultyGrade;
    private TextView tvFreqDifficultyGrade, tvAmpDifficultyGrade;
    /**
     * Grades as stored in preferences, in unscaled units; they are read once in initView and not
     * updated as the sliders move.
     */
    private float mAmpDifficultyGrade, mFreqDifficultyGrade;
    private IProgressChange mIProgressChange;

    public SquatGameSettingPopWindow(Context context) {
        super(context);

        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_squat_game_setting, null);
        // Measures with unspecified constraints so the content has a measured size before the
        // window is shown.
        view.measure(0, 0);
        setContentView(view);

        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        tvAmpDifficultyGrade = view.findViewById(R.id.tv_amp_difficulty_grade);
        tvFreqDifficultyGrade = view.findViewById(R.id.tv_freq_difficulty_grade);
        sbAmpDifficultyGrade = view.findViewById(R.id.sb_amp_difficulty_grade);
        sbFreqDifficultyGrade = view.findViewById(R.id.sb_freq_difficulty_grade);

        sbAmpDifficultyGrade.setOnProgressChangedListener(this);
        sbFreqDifficultyGrade.setOnProgressChangedListener(this);

        // 0.5 and 0.005 are passed as the defaults for grades not yet stored.
        mAmpDifficultyGrade = SpUtil.getFloat(SpKeyManager.getInstance().keyOfAmpDifficultyGrade(), 0.5f);
        mFreqDifficultyGrade = SpUtil.getFloat(SpKeyManager.getInstance().keyOfFreqDifficultyGrade(), 0.005f);

        // Scaling turns stored fractions into slider units: 0.5 becomes 5, and 0.005 becomes 5.
        tvAmpDifficultyGrade.setText(((int) (mAmpDifficultyGrade * 10)) + "");
        tvFreqDifficultyGrade.setText(((int) (mFreqDifficultyGrade * 1000)) + "");

        // No listener can be set before the constructor returns, so any progress callback fired by
        // these calls only updates the labels.
        sbAmpDifficultyGrade.setProgress(mAmpDifficultyGrade * 10);
        sbFreqDifficultyGrade.setProgress(mFreqDifficultyGrade * 1000);

    }

    public IProgressChange getmIProgressChange() {
        return mIProgressChange;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Both sliders share this callback, so the view id picks the label and listener method;
        // the value passed on is in slider units, not divided back to the stored scale.
        switch (bubbleSeekBar.getId()) {
            case R.id.sb_amp_difficulty_grade: {
                if (mIProgressChange != null)
                    mIProgressChange.onAmpProgressChange(progress);
                tvAmpDifficultyGrade.setText(progress + "");
            }
            break;
            case R.id.sb_freq_difficulty_grade: {
                if (mIProgressChange != null)
                    mIProgressChange.onfreqProgressChange(progress);
                tvFreqDifficultyGrade.setText(progress + "");
            }
            break;
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }


    public void setmIProgressChange(IProgressChange mIProgressChange) {
        this.mIProgressChange = mIProgressChange;
    }

    public interface IProgressChange {

        void onAmpProgressChange(int progress);

        void onfreqProgressChange(int progress);
    }
}
