/*
 * Maps emoji names to integer ids through a shared, publicly mutable static map; getImgByName
 * returns -1 for any name not present.
 */
package com.garvinix.baselibrary.bbrutil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EmotionUtil implements Serializable {
    public static Map<String, Integer> emojiMap = new HashMap<String, Integer>();

    public static int getImgByName(String imgName) {
        Integer integer = emojiMap.get(imgName);
        return integer == null ? -1 : integer;
    }
}
