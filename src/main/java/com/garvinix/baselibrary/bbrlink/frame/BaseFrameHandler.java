/*
 * Drives reception and sending for one frame format. rcv rejects input that is too short, then
 * asks the subclass to cut out a complete frame or finish a pending partial one. The frame is then
 * parsed, checked and stored, the shared frame body is rebuilt, and the listener is notified.
 * Bytes left over after a frame go back through the same path. One body object of type T is
 * created in the constructor and reused for every frame, and the error and success flags keep
 * their values until the next frame overwrites them.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFrameHandler<T extends BaseFrameBody> {
    /**
     * This is the single instance from newFrameBody. Parsing, rebuilding and the listener all use
     * it, so each new frame overwrites the previous frame's fields.
     */
    protected T frameBody;
    private List<byte[]> mPackage = new ArrayList<>();
    private OnFrameBodyReceivedListener frameBodyReceivedListener;
    private boolean mRcvFrameSuccess;
    private ErrorCode mErrorCode = ErrorCode.NO_ERROR;

    protected abstract T newFrameBody();

    public BaseFrameHandler() {
        // This runs before subclass field initializers, so an override of newFrameBody must not
        // rely on subclass fields that have initializers.
        frameBody = newFrameBody();
    }

    public T getFrameBody() {
        return frameBody;
    }

    public List<byte[]> getPackage() {
        return mPackage;
    }

    public boolean hasNoError() {
        return mErrorCode == ErrorCode.NO_ERROR;
    }

    public boolean isRcvFrameSuccess() {
        return mRcvFrameSuccess;
    }

    public final void rcv(byte[] bytes) {
        // The length floor only applies when nothing is pending, so a short tail that completes a
        // partial frame still gets through. With a floor of 7, a 4-byte chunk is rejected only if
        // no partial frame is waiting.
        if (bytes.length < frameBody.getMinFrameLength() && !hasUncompleteFrame()) {
            mErrorCode = ErrorCode.LESS_THAN_FLOOR_LIMIT;
            mRcvFrameSuccess = false;
        } else {
            handleRcvData(bytes);
        }
    }

    private void handleRcvData(byte[] bytes) {
        if (hasUncompleteFrame()) {
            byte[] filledFrame = extractFilledFrame(bytes);
            if (filledFrame != null) {
                if (isFrameComplete()) {
                    handleACompleteFrameBody(filledFrame);
                    // Leftover bytes are parsed as the start of the next frame, so one chunk can
                    // yield several frames through this recursion.
                    byte[] remainedRcvData = getRemainedData();
                    if (remainedRcvData != null) {
                        handleRcvData(remainedRcvData);
                    }
                } else {
                    // Reached when the pending frame was extended but is still not complete.
                    mErrorCode = ErrorCode.CANNOT_FILL_COMPLETE_FRAME_WITHIN_TWO_FRAMES;
                }
            }
        } else {
            byte[] aFrame = extractFrame(bytes);
            if (aFrame != null) {
                if (isFrameComplete()) {
                    handleACompleteFrameBody(aFrame);
                    byte[] remainedRcvData = getRemainedData();
                    if (remainedRcvData != null) {
                        handleRcvData(remainedRcvData);
                    }
                }
            }
        }
    }

    private void handleACompleteFrameBody(byte[] frame) {

        // Fields are parsed first because checkFrame implementations compare a recomputed CRC
        // against the values parseFields stores on frameBody.
        parseFields(frame);

        if (!checkFrame(frame)) {
            mErrorCode = ErrorCode.CHECK_FAIL;
            mRcvFrameSuccess = false;

        } else {
            mErrorCode = ErrorCode.NO_ERROR;
            // A false result leaves the body unchanged and skips the listener. storeFrameData may
            // also overwrite mErrorCode itself.
            mRcvFrameSuccess = storeFrameData(frame);
            if (mRcvFrameSuccess) {
                updateFrameBody();
                if (frameBodyReceivedListener != null)
                    frameBodyReceivedListener.onFrameBodyReceived(frameBody);
            }
        }
    }

    protected abstract boolean isFrameComplete();

    protected abstract boolean hasUncompleteFrame();

    protected abstract byte[] extractFilledFrame(byte[] frame);

    protected abstract byte[] extractFrame(byte[] frame);

    protected abstract byte[] getRemainedData();

    protected abstract boolean storeFrameData(byte[] frame);

    protected abstract void parseFields(byte[] frame);

    protected abstract boolean checkFrame(byte[] bytes);

    protected abstract void updateFrameBody();

    public abstract List<byte[]> generateBle20BytesFramesForSend(int NODEADD, int CMD, byte[] body);

    public void setErrorCode(ErrorCode errorCode) {
        mErrorCode = errorCode;
    }

    public void setFrameBodyReceivedListener(OnFrameBodyReceivedListener l) {
        this.frameBodyReceivedListener = l;
    }

}
