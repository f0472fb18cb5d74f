/*
 * Holds three distinct int status codes; the normal code, 1 << 1, equals 2, and force-killed is
 * negative.
 */
package com.garvinix.baselibrary.bbrutil;

public class AppStatusConstant {
    /*   kick out */
    public static final int STATUS_KICK_OUT = 1;

    /*   normal   */
    public static final int STATUS_NORMAL = 1 << 1;

    /*   mForceKill */
    public static final int STATUS_FORCE_KILLED = -1;
}
