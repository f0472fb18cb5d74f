package com.garvinix.baselibrary.bbrutil;

import java.util.regex.Pattern;

public class RegUtil {
    /**
     * An http or https URL whose path ends in an image extension, optionally followed by a query.
     */
    private static final Pattern IMG_URL = Pattern.compile(
            "^https?://\\S+\\.(png|jpe?g|gif|bmp|webp)(\\?\\S*)?$", Pattern.CASE_INSENSITIVE);

    public static boolean regImgUrl(String url) {
        return url != null && IMG_URL.matcher(url.trim()).matches();
    }
}
