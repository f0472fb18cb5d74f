/*
 * Decodes numbered flash-data packets of 12 values each into one shared Gson JsonObject and
 * returns that object as a JSON string. load picks the key names from the packet index 0 to 9,
 * splits the packet into three little-endian 32-bit ints, and adds them as properties. Results
 * therefore pile up across calls until the object is discarded. The loader is a lazily created
 * singleton registered with SingleInstances, and destroy only clears the static reference.
 */
package com.garvinix.baselibrary.bbrlink.flash;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;
import com.google.gson.JsonObject;

public class FlashDataLoader implements BaseSingleInstance {
    public static final int FLASH_DATA_NUM = 10;
    private static FlashDataLoader instance;
    private JsonObject flashDataJson = null;

    public static FlashDataLoader getInstance() {
        // Created on the first call and registered with SingleInstances; later calls return the
        // same object until destroy clears the reference.
        if (null == instance) {
            instance = new FlashDataLoader();
            SingleInstances.getInstance().addInstance(instance);
        }
        return instance;
    }

    private FlashDataLoader() {
    }

    /**
     * Builds a little-endian int from data[0..3], with the first element as the lowest byte:
     * {0x10,0,0,0} gives 16 and {0,0x01,0,0} gives 256. The 0xFF mask keeps only the low byte of
     * each element, so the shifted parts never overlap and adding them equals OR-ing them. A value
     * of 0x80 or more in data[3] makes the result negative.
     */
    private int calcuFirst4DataInt(int[] data) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result = result + ((data[i] & 0xFF) << (8 * i));
        }
        return result;
    }

    /**
     * Same little-endian build over data[4..7]; data needs at least 8 elements, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private int calcuMid4DataInt(int[] data) {
        int result = 0;
        for (int i = 4; i < 8; i++) {
            result = result + ((data[i] & 0xFF) << (8 * (i - 4)));
        }
        return result;
    }

    /**
     * Same build over data[8..11], so every packet passed to load must hold at least 12 elements.
     */
    private int calcuLast4DataInt(int[] data) {
        int result = 0;
        for (int i = 8; i < 12; i++) {
            result = result + ((data[i] & 0xFF) << (8 * (i - 8)));
        }
        return result;
    }

    //只取中间和最后4字节，前4字节不使用
    private void loadJson(JsonObject jObj, String key1, String key2, int[] d) {
        jObj.addProperty(key1, calcuMid4DataInt(d));
        jObj.addProperty(key2, calcuLast4DataInt(d));
    }

    private void loadJson(JsonObject jObj, String key1, String key2, String key3, int[] d) {
        jObj.addProperty(key1, calcuFirst4DataInt(d));
        jObj.addProperty(key2, calcuMid4DataInt(d));
        jObj.addProperty(key3, calcuLast4DataInt(d));
    }

    /**
     * isFloat chooses, slot by slot, whether the 32 bits are read as an IEEE 754 float through
     * Float.intBitsToFloat instead of as an int; for example, bits 0x3F800000 become 1.0f. isFloat
     * needs at least three entries.
     */
    private void loadJson(JsonObject jObj, String key1, String key2, String key3, int[] d, boolean[] isFloat) {
        if (isFloat[0]) {
            jObj.addProperty(key1, Float.intBitsToFloat(calcuFirst4DataInt(d)));
        } else {
            jObj.addProperty(key1, calcuFirst4DataInt(d));
        }
        if (isFloat[1]) {
            jObj.addProperty(key2, Float.intBitsToFloat(calcuMid4DataInt(d)));
        } else {
            jObj.addProperty(key2, calcuMid4DataInt(d));
        }
        if (isFloat[2]) {
            jObj.addProperty(key3, Float.intBitsToFloat(calcuLast4DataInt(d)));
        } else {
            jObj.addProperty(key3, calcuLast4DataInt(d));
        }
    }

    public String getResult() {
        // Throws NullPointerException if called before any load, because flashDataJson is only
        // created there.
        return flashDataJson.toString();
    }

    public String load(int index, int[] data) {
        // An index outside 0 to 9 adds nothing but still returns the JSON built so far.
        // addProperty replaces an existing key, so loading the same index twice keeps only the
        // later values.
        if (null == flashDataJson) {
            flashDataJson = new JsonObject();
        }
        if (0 == index) {
            // Packet 0 carries only two values, taken from bytes 4 to 11.
            loadJson(flashDataJson, "batterymin", "leftmotorsec", data);
        } else if (1 == index) {
            loadJson(flashDataJson, "rightmotorsec", "seatmotorsec", "btn1times", data);
        } else if (2 == index) {
            loadJson(flashDataJson, "btn2times", "btn3times", "btn4times", data);
        } else if (3 == index) {
            loadJson(flashDataJson, "btn5times", "btn6times", "btn7times", data);
        } else if (4 == index) {
            loadJson(flashDataJson, "btn8times", "btn9times", "btn10times", data);
        } else if (5 == index) {
            // Only motormileage is decoded as a float; the two button counts stay ints.
            loadJson(flashDataJson, "btn11times", "btn12times", "motormileage", data, new boolean[]{false, false, true});
        } else if (6 == index) {
            loadJson(flashDataJson, "turnontimes", "can485netlosttimes", "canxklosttimes", data);
        } else if (7 == index) {
            loadJson(flashDataJson, "candrivelosttimes", "ledlosttimes", "gyrolosttimes", data);
        } else if (8 == index) {
            loadJson(flashDataJson, "presslosttimes", "longpresstimes", "jizhuantimes", data);
        } else if (9 == index) {
            loadJson(flashDataJson, "dianbotimes", "qingxietimes", "zjdriveerrortimes", data);
        }

        return getResult();
    }

    @Override
    public void destroy() {
        // After this, the next getInstance builds a fresh loader with empty JSON. A reference
        // already held elsewhere still points at the old loader and its data.
        if (null != instance) {
            instance = null;
        }
    }
}
