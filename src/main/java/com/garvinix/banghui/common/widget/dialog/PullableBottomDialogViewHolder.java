package com.garvinix.banghui.common.widget.dialog;

import android.view.View;

/**
 * Holder of a bottom dialog that is closed by pulling it down. The owner says which tip to show:
 * pull further down, or lift the finger to close.
 */
public abstract class PullableBottomDialogViewHolder extends ViewHolder {

    public PullableBottomDialogViewHolder(View convertView) {
        super(convertView);
    }

    public abstract void tipPullDown();

    public abstract void tipFingerUp();
}
