/*
 * Static string helpers: hex dumps of bytes, regex checks for letters, digits and CJK characters,
 * a shared DecimalFormat, MAC address colon insertion, EditText input filters and char-to-code
 * conversion. The methods are independent of each other, and format() is the only one that keeps
 * state.
 */
package com.garvinix.baselibrary.bbrutil;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Created lazily by format() and shared by every caller of it.
     */
    private static DecimalFormat dfs = null;

    /**
     * No zero padding, so 0x0A gives "a" and 0xFF gives "ff".
     */
    public static String byteToHexString(byte paramByte) {
        return Integer.toHexString(paramByte & 0xFF);
    }

    public static String bytesToHexString(byte[] bs) {
        // Each byte is written unpadded and followed by "//", inside 【】 brackets. For example
        // {0x01, 0xAB} gives "【1//ab//】".
        String result = "【";
        for (int i = 0; i < bs.length; i++) {
            result += Integer.toHexString(bs[i] & 0xFF);
            result += "//";
        }
        result += "】";
        return result;
    }

    /**
     * The + quantifier needs at least one character, so an empty string returns false.
     */
    public static boolean checkOnlyContainsNumLetter(String str) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");
        return Pattern.matches(p.pattern(), str);
    }

    public static boolean checkOnlyContainsNumLetterChineseCharac(String str) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
        return Pattern.matches(p.pattern(), str);
    }

    /**
     * Each call resets the one shared instance, so every returned reference is the same object and
     * picks up the pattern of the latest call. FLOOR rounds toward negative infinity, so with
     * "0.00" the value 1.239 gives "1.23" and -1.234 gives "-1.24".
     */
    public static DecimalFormat format(String pattern) {
        if (StringUtil.dfs == null) {
            StringUtil.dfs = new DecimalFormat();
        }

        StringUtil.dfs.setRoundingMode(RoundingMode.FLOOR);
        dfs.applyPattern(pattern);
        return dfs;
    }

    /**
     * mac地址添加冒号分隔符
     */
    public static String insertColonInMac(String mac) {
        // Inserts at 2, 5, 8, 11 and 14, each index already counting the earlier colons, so
        // "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF". Input of fewer than 10 characters pushes an
        // index past the length and throws.
        if (TextUtils.isEmpty(mac)) return "";
        StringBuffer sb = new StringBuffer(mac);
        for (int idx = 2; idx <= 14; idx += 3) {
            sb.insert(idx, ":");
        }
        return sb.toString();
    }

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A single match anywhere in the inserted text drops the whole chunk. Returning
                // null keeps the source unchanged.
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\"_-]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the view, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    public static void setEditTextOnlyNumLetter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk must be letters or digits. A deletion passes an empty
                // source, fails the match and returns "", which still removes the text as
                // intended.
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");
                Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * 字符串转换成ASCII码
     */
    public static int[] string2ASCII(String content) {
        // Null or empty input returns null, not an empty array. The values are UTF-16 code units,
        // so non-ASCII characters give values above 127.
        if (content == null || "".equals(content))
            return null;

        char[] chars = content.toCharArray();

        int[] asciiIntAry = new int[chars.length];

        for (int i = 0; i < chars.length; i++) {
            asciiIntAry[i] = chars[i];
        }
        return asciiIntAry;
    }
}
