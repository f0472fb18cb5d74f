/*
 * Keeps at most one progress dialog and one countdown timer in static fields, which every method
 * reads and clears. Each show call first runs hideProgressDialog, so the old timer is cancelled
 * and the old dialog dismissed before a new one is built. The timed variant builds on the plain
 * show and then attaches a CountDownTimer whose finish goes back through hideProgressDialog. Calls
 * are expected on the main thread, since the fields are not guarded.
 */
package com.garvinix.baselibrary.bbrutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;

/**
 * One shared ProgressDialog: showing a new one closes the previous one.
 */
public class ProgressDialogUtil {
    /**
     * Null when no dialog is held. Only showProgressDialog sets it, and only hideProgressDialog
     * clears it.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * Non-null only while a timed dialog is counting down. Cleared by hideProgressDialog (which
     * cancels it) or by its own onFinish.
     */
    private static CountDownTimer mCountDownTimer;

    /**
     * Cancelable with the back key, not by touching outside.
     */
    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, true, false);
    }

    public static void showProgressDialog(Context context, String msg, boolean cancelable,
                                          boolean canceledOnTouchOutside) {
        // Runs before the finishing check, so a finishing activity still loses the previous dialog
        // and timer and ends with nothing held.
        hideProgressDialog();
        // Only an Activity can be checked for finishing; any other context goes straight on to
        // build the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mProgressDialog.show();
    }

    /**
     * Shows the dialog and counts down from millisInFuture, ticking every countDownInterval ms.
     * When the time is up the dialog is hidden and onCountDownFinish is called; hiding it earlier
     * stops the count.
     */
    public static void showProgressDialogWithTimeOut(Context context, String msg, boolean cancelable,
                                                     boolean canceledOnTouchOutside, long millisInFuture,
                                                     long countDownInterval,
                                                     final OnProgressDialogListener listener) {
        showProgressDialog(context, msg, cancelable, canceledOnTouchOutside);
        // Held in a local so every tick hands the listener the dialog this call showed.
        final ProgressDialog dialog = mProgressDialog;
        // Null when the activity was finishing; then no timer is created and the listener gets no
        // callback at all.
        if (dialog == null) {
            return;
        }
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onCountDownTick(dialog, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared first, so the following hideProgressDialog finds no timer to cancel and
                // only dismisses the dialog.
                mCountDownTimer = null;
                hideProgressDialog();
                listener.onCountDownFinish();
            }
        };
        // Called before start, so the listener hears of the start before any tick.
        listener.onCountDownStart();
        mCountDownTimer.start();
    }

    public static void hideProgressDialog() {
        // This is how hiding early stops the count: a cancelled timer sends no further ticks and
        // no onFinish, so onCountDownFinish never arrives.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window was already gone with its activity.
                LogUtil.logIDebug("hideProgressDialog: " + e);
            }
            // Cleared even when dismiss threw, so the next show starts from an empty state.
            mProgressDialog = null;
        }
    }

    public interface OnProgressDialogListener {
        void onCountDownStart();

        void onCountDownTick(ProgressDialog progressDialog, long leftMillisecond);

        void onCountDownFinish();
    }
}
