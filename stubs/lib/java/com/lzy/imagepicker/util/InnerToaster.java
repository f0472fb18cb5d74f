// Stand-in for lzy ImagePicker (not served by any registry) for this build.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;

/** Shows the picker's messages through the app's IToaster, or as a Toast when none was set. */
public final class InnerToaster {

    /** How the app shows a message. */
    public interface IToaster {
        void show(int resForMsgId);

        void show(String msg);
    }

    private InnerToaster() {
    }

    public static void show(Context context, String msg) {
        IToaster toaster = ImagePicker.getInstance().getIToaster();
        if (toaster != null) {
            toaster.show(msg);
        } else {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
