/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize.unit;

/**
 * Which layout units AutoSize scales. By default dp and sp are scaled and no subunit is.
 */
public class UnitsManager {

    private boolean mSupportDP = true;
    private boolean mSupportSP = true;
    private Subunits mSupportSubunits;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        mSupportSubunits = subunits;
        return this;
    }

    /**
     * Read by AutoSize.
     */
    public boolean isSupportDP() {
        return mSupportDP;
    }

    /**
     * Read by AutoSize.
     */
    public boolean isSupportSP() {
        return mSupportSP;
    }

    /**
     * Read by AutoSize; null when no subunit is scaled.
     */
    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }
}
