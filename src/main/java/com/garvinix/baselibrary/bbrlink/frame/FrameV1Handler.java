/*
 * Handles version-1 frames one chunk at a time. Each chunk of at least six bytes is taken as a
 * whole frame, its fields are read into the shared FrameV1Body, the CRC16 is verified, and the
 * body is rebuilt from the data bytes. Sending produces a single frame in the list.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrutil.CRC16Util;

import java.util.ArrayList;
import java.util.List;

public class FrameV1Handler extends BaseFrameHandler<FrameV1Body> {
    @Override
    protected FrameV1Body newFrameBody() {
        return new FrameV1Body();
    }

    @Override
    protected boolean isFrameComplete() {
        return true;
    }

    @Override
    protected boolean hasUncompleteFrame() {
        return false;
    }

    @Override
    protected byte[] extractFilledFrame(byte[] frame) {
        return null;
    }

    @Override
    protected byte[] extractFrame(byte[] frame) {
        return frame;
    }

    @Override
    protected byte[] getRemainedData() {
        return null;
    }

    @Override
    protected boolean storeFrameData(byte[] frame) {
        return true;
    }

    @Override
    protected void parseFields(byte[] frame) {
        frameBody.STMP = frame[1] & 0xFF;
        frameBody.LENS = frame[2] & 0xFF;
        frameBody.CMD = frame[3] & 0xFF;
        frameBody.CRCL = frame[frame.length - 2] & 0xFF;
        frameBody.CRCH = frame[frame.length - 1] & 0xFF;

        //赋 VALIDDATA
        frameBody.VALIDDATA = new byte[frame.length - frameBody.getMinFrameLength()];
        // Data runs from index 4 up to the CRC bytes, so an 8-byte frame yields 2 data bytes.
        for (int i = 0; i < frame.length - frameBody.getMinFrameLength(); i++) {
            frameBody.VALIDDATA[i] = (byte) (frame[i + 4] & 0xFF);
        }
    }

    @Override
    protected boolean checkFrame(byte[] frame) {
        // Uses the same range the builder checks: every byte except the head and the two trailing
        // CRC bytes.
        byte crc_array[] = new byte[frame.length - 3];
        System.arraycopy(frame, 1, crc_array, 0, crc_array.length);
        CRC16Util crc16 = new CRC16Util();
        crc16.crc16_checksum(crc_array);
        return crc16.getMSB() == frameBody.CRCH && crc16.getLSB() == frameBody.CRCL;
    }

    /**
     * Rebuilding re-stamps the body with the next shared counter value and recomputes its CRC from
     * the parsed fields.
     */
    @Override
    protected void updateFrameBody() {
        //创建一个FrameBody，统一数据内容（不包括帧头帧尾校验等数据）
        frameBody.createFrameBody(frameBody.VALIDDATA);
    }

    @Override
    public List<byte[]> generateBle20BytesFramesForSend(int NODEADD, int CMD, byte[] body) {
        List<byte[]> frames = new ArrayList<>();

        // LENS is the data length plus one, so 3 data bytes give LENS 4.
        frameBody.LENS = body.length + 1;
        frameBody.CMD = CMD;
        frames.add(frameBody.createFrameBody(body).body());
        return frames;
    }
}
