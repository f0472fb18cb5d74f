package com.garvinix.baselibrary.bbrutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Saves bitmap as JPEG to <external storage>/dir/name.jpg and returns the path, or null on
     * failure.
     */
    public static String image2File(Bitmap bitmap, String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtil.logIDebug("image2File: cannot create " + folder);
            return null;
        }
        File file = new File(folder, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean ok;
            try {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            if (!ok) {
                LogUtil.logIDebug("image2File: compress failed for " + file);
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.logIDebug("image2File failed: " + e);
            return null;
        }
    }

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap view2Bmp(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
