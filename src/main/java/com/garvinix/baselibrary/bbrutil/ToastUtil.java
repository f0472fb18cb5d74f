/*
 * Keeps one Toast, created on first use with the context from ContextUtil. Later calls reuse it,
 * so a new message replaces the one showing instead of queueing behind it.
 */
package com.garvinix.baselibrary.bbrutil;

import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;

    /**
     * 替换前一条显示，让最新一条消息即可显示
     */
    public static void setToast(String msg) {
        //toast在被创建的时候必须要有一个looper，所有如果是在子线程中的话，就需要先调用Looper.prepare()
        //否则会报错
        if (mToast == null) {
            mToast = Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reuse needs the text and duration reset before show().
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
