/*
 * Builds a dialog for starting a training game. A slider picks the game duration, which is shown
 * as text and reported to the listener. The start button notifies the listener and closes the
 * dialog, and an optional training-settings button notifies it without closing. Views are built in
 * onCreate, which runs when the dialog is first shown, so setTrainSetVisiable only takes effect if
 * called before that. The listener field is read at event time, so it may be set before or after
 * showing.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.xw.repo.BubbleSeekBar;

public class StartTrainGameDialog extends Dialog {
    private Context mContext;
    private Button btStart;
    private TrainGameDialogListen trainGameDialogListen;
    private TextView tvTime;
    private BubbleSeekBar sbGameDuration;
    private Button btTrainSet;
    /**
     * Read only in onCreate; the default false hides the settings button.
     */
    private boolean isTrainSetVisiable = false;

    public StartTrainGameDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TrainGameDialogListen getTrainGameDialogListen() {
        return trainGameDialogListen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_start_train_game, null);
        setContentView(view);

        sbGameDuration = (BubbleSeekBar) view.findViewById(R.id.sb_game_duration);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        btStart = (Button) view.findViewById(R.id.bt_start_game);
        btTrainSet = (Button) view.findViewById(R.id.bt_train_setting);
        sbGameDuration.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The label shows the raw slider value, the same integer passed to the listener.
                tvTime.setText(progress + "");
                if (trainGameDialogListen != null)
                    trainGameDialogListen.onProgressChanged(progress);

            }
        });
        // Sets the starting duration to 2; this runs after the listener is attached, so the label
        // and listener can follow it.
        sbGameDuration.setProgress(2f);
        setCanceledOnTouchOutside(true);
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainGameDialogListen != null)
                    trainGameDialogListen.onStartGame();
                // Dismiss follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        btTrainSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainGameDialogListen != null)
                    trainGameDialogListen.onTrainSet();
            }
        });
        // Visibility is fixed here; later calls to setTrainSetVisiable do not change a dialog
        // already created.
        btTrainSet.setVisibility(isTrainSetVisiable ? View.VISIBLE : View.GONE);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Sizes the window from the screen: a 1080 by 1920 display gives 972 by 1152 pixels,
        // centered.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.height = (int) (dm.heightPixels * 0.6);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    public void setTrainGameDialogListen(TrainGameDialogListen trainGameDialogListen) {
        this.trainGameDialogListen = trainGameDialogListen;
    }

    public void setTrainSetVisiable(boolean trainSetVisiable) {
        isTrainSetVisiable = trainSetVisiable;
    }

    public interface TrainGameDialogListen {
        void onStartGame();

        void onProgressChanged(int progress);

        void onTrainSet();
    }
}
