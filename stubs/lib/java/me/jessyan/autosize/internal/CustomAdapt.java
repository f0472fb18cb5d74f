/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that chooses its own design size.
 */
public interface CustomAdapt {

    /**
     * true to scale by the screen width, false by the screen height.
     */
    boolean isBaseOnWidth();

    /**
     * The design size, in dp, of the side chosen by isBaseOnWidth().
     */
    float getSizeInDp();
}
