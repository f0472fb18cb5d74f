/*
 * Holds one frame's bytes. Subclasses supply the head value, size limits and byte layout, and
 * createFrameBody runs their builder and keeps the result for body().
 */
package com.garvinix.baselibrary.bbrlink.frame;

public abstract class BaseFrameBody {
    private byte[] body;

    protected abstract int getHead();

    protected abstract int getUnvalidDataLength();

    protected abstract int getMinFrameLength();

    protected abstract int getParmLengthMaximum();


    protected abstract byte[] buildFrameBytes(byte[] parm);

    public final byte[] body() {
        return body;
    }

    public final BaseFrameBody createFrameBody(byte[] parm) {
        this.body = buildFrameBytes(parm);
        return this;
    }

    public final boolean isTargetVersion(byte[] rcvData) {
        return isTargetVersionHead(rcvData[0]);
    }

    public final boolean isTargetVersionHead(byte _head) {
        // Masking to 0..255 lets a head such as 241 match its negative signed byte.
        return (_head & 0xFF) == getHead();

    }

}
