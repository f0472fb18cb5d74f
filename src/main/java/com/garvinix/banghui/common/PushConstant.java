/*
 * Three integer codes, 0 to 2, for comment, like and follow push extras.
 */
package com.garvinix.banghui.common;

public class PushConstant {
    public static final int PUSH_EXTRA_TYPE_COMMENT=0;
    public static final int PUSH_EXTRA_TYPE_LIKE=1;
    public static final int PUSH_EXTRA_TYPE_FOLLOW=2;
}
