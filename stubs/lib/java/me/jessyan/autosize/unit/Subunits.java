/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize.unit;

/**
 * Extra layout units that AutoSize can scale.
 */
public enum Subunits {
    /**
     * Millimetres ("mm" in layouts).
     */
    MM
}
