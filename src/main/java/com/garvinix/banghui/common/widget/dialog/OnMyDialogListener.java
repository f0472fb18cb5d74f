package com.garvinix.banghui.common.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Callbacks of a BbrDialog. Every method does nothing here, so a listener overrides only the ones
 * its dialog type uses.
 */
public abstract class OnMyDialogListener {

    /**
     * Called after the dialog has bound its own views, so a listener can change or add to them.
     */
    public void onConvertView(ViewHolder holder, BbrDialog dialog) {
    }

    public void onClickConfirm() {
    }

    public void onClickCancel() {
    }

    /**
     * The confirm button of the edit dialog, with the text as typed.
     */
    public void onClickConfirmEditTextCallback(String text) {
    }

    public void callbackEdittextTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The tapped row of the list dialog; it is the TextView showing the entry.
     */
    public void onClickScrollViewItem(View view) {
    }

    public void onDismiss(DialogInterface dialog) {
    }
}
