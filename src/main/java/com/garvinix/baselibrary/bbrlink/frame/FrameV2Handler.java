/*
 * Receives and sends version-2 frames. Cutting frames from raw chunks is delegated to a
 * mixed-frame handler, and collecting and splitting segments to a segment handler; both are built
 * together with the body and share it. On receipt, each frame's parameters go to the segment
 * store. Once the store reports success, the combined parameters are rebuilt into the body and the
 * store is cleared. On sending, parameters longer than 13 bytes are split into segment frames.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.mixedframe.FrameV2MixedFrameHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer.ErrorCode;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer.FrameV2SegmentHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer.SegmentTransferListener;
import com.garvinix.baselibrary.bbrutil.CRC16Util;

import java.util.ArrayList;
import java.util.List;

public class FrameV2Handler extends BaseFrameHandler<FrameV2Body> {
    /**
     * These fields have no initializers, so the values newFrameBody assigns during the superclass
     * constructor are not reset afterwards. Adding an initializer such as = null would wipe them.
     */
    private FrameV2MixedFrameHandler mFrameV2MixedFrameHandler;
    private FrameV2SegmentHandler mFrameV2SegmentHandler;

    @Override
    protected FrameV2Body newFrameBody() {
        FrameV2Body frameBody = new FrameV2Body();
        mFrameV2SegmentHandler = new FrameV2SegmentHandler();
        mFrameV2MixedFrameHandler = new FrameV2MixedFrameHandler(frameBody, mFrameV2SegmentHandler);
        return frameBody;
    }

    @Override
    protected boolean isFrameComplete() {
        return mFrameV2MixedFrameHandler.isRcvACompleteFrameBody();
    }

    @Override
    protected boolean hasUncompleteFrame() {
        return mFrameV2MixedFrameHandler.hasUncompleteFrameBody();
    }

    @Override
    protected byte[] extractFilledFrame(byte[] frame) {
        return mFrameV2MixedFrameHandler.getFilledCompleteFrameBody(frame);
    }

    @Override
    protected byte[] extractFrame(byte[] frame) {
        return mFrameV2MixedFrameHandler.getANewCompleteFrameBody(frame);
    }

    @Override
    protected byte[] getRemainedData() {
        return mFrameV2MixedFrameHandler.getRemainedRcvData();
    }

    @Override
    protected boolean storeFrameData(byte[] frame) {
        // The payload length excludes the 7 framing bytes. Segment errors are pushed into the base
        // error code and override the NO_ERROR set just before.
        return mFrameV2SegmentHandler.rcvSegmentBody(frameBody.SEG, frame, frame.length - frameBody.getUnvalidDataLength(), new SegmentTransferListener() {
            @Override
            public void onError(ErrorCode errorCode) {
                FrameV2Handler.this.setErrorCode(errorCode);
            }
        });
    }

    @Override
    protected void parseFields(byte[] frame) {
        frameBody.NODEADD = frame[1] & 0xFF;
        frameBody.CMD = frame[2] & 0xFF;
        frameBody.PARMLEN = frame[3] & 0xFF;
        frameBody.SEG = frame[4] & 0xFF;
        frameBody.CRCL = frame[frame.length - 2] & 0xFF;
        frameBody.CRCH = frame[frame.length - 1] & 0xFF;


        // Parameters sit between the 5-byte header and the 2 CRC bytes, so a 9-byte frame gives 2.
        int len = frame.length - frameBody.getUnvalidDataLength();
        frameBody.PARM = new byte[len];
        for (int i = 0; i < len; i++) {
            frameBody.PARM[i] = frame[i + 5];
        }
    }

    @Override
    protected boolean checkFrame(byte[] bytes) {
        // The CRC covers everything but the last two bytes, matching the FrameV2Body builder.
        byte crc_array[] = new byte[bytes.length - 2];
        System.arraycopy(bytes, 0, crc_array, 0, crc_array.length);
        CRC16Util crc16 = new CRC16Util();
        crc16.crc16_checksum(crc_array);
        return crc16.getMSB() == frameBody.CRCH && crc16.getLSB() == frameBody.CRCL;
    }

    @Override
    protected void updateFrameBody() {
        // Segments are joined using the 13-byte per-frame maximum. The store is then cleared so
        // the next message starts empty.
        byte[] mixed = mFrameV2SegmentHandler.combineAllSegmentsParm(frameBody.getParmLengthMaximum());
        frameBody.createFrameBody(mixed);
        mFrameV2SegmentHandler.clear();
    }

    @Override
    public List<byte[]> generateBle20BytesFramesForSend(int NODEADD, int CMD, byte[] body) {
        frameBody.NODEADD = NODEADD;
        frameBody.CMD = CMD;
        frameBody.PARMLEN = body.length;
        frameBody.SEG = 0x00;
        List<byte[]> frames = new ArrayList<>();
        // Exactly 13 bytes is not split and goes out as one frame with segment code 0.
        if (body.length > frameBody.getParmLengthMaximum()) {
            // Ceiling division: 30 bytes at 13 per frame gives 2 + 1 = 3 segments, and 26 gives
            // exactly 2.
            int segmentCount = body.length / frameBody.getParmLengthMaximum() + (body.length % frameBody.getParmLengthMaximum() == 0 ? 0 : 1);
            for (int i = 0; i < segmentCount; i++) {
                byte[] segmentParm = mFrameV2SegmentHandler.getSegmentParm(body, segmentCount, i, frameBody.getParmLengthMaximum());
                frameBody.SEG = mFrameV2SegmentHandler.getSegmentCode(segmentCount, i);
                // Each build allocates a new array, so every list entry is a distinct frame even
                // though the body object is shared.
                byte[] bytes = frameBody.createFrameBody(segmentParm).body();
                frames.add(bytes);
            }
        } else {
            frameBody.SEG = 0x00;
            byte[] bytes = frameBody.createFrameBody(body).body();
            frames.add(bytes);
        }
        return frames;
    }
}
