/*
 * Callbacks the image detail presenter uses on its fragment: context, toasts and the exit
 * animation.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.content.Context;

public interface ImageDetailFgView {

    Context getMContext();

    void showToast(String s);

    void transformOut();

}
