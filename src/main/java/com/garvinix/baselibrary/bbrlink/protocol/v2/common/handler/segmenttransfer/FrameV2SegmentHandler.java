/*
 * Splits a parameter into fixed-size segment bodies with coded headers, and reassembles received
 * bodies into one parameter. A segment code keeps its type in bits 6-7 (0 complete, 1 first, 2
 * middle, 3 last) and its index in bits 0-5. rcvSegmentBody buffers bodies and their total length,
 * and returns true once a complete frame or an in-order last segment arrives. The caller then
 * calls combineAllSegmentsParm with the sender's partition size.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer;

import java.util.ArrayList;
import java.util.List;

public class FrameV2SegmentHandler {
    /**
     * 255 means no sequence is open: indices are masked to 0-63, so none is one above it, and a
     * middle or last segment with no first is rejected as not serial.
     */
    private int preSegIndex = 255;
    private List<byte[]> segments = new ArrayList<>();
    /**
     * Sum of segBodyLen over the stored bodies; it sizes the array that combineAllSegmentsParm
     * builds.
     */
    private int parmLen;

    private void increaseAllSegmentsParmLenBy(int length) {
        parmLen += length;
    }

    private boolean isSegNumSerial(int segIndex) {
        boolean isSerial = false;
        if ((segIndex - preSegIndex) == 1) {
            isSerial = true;
        }
        return isSerial;
    }

    private boolean store(byte[] segBody) {
        return segments.add(segBody);
    }

    public void clear() {
        parmLen = 0;
        segments.clear();
    }

    public byte[] combineAllSegmentsParm(int partitionSizePerSegment) {
        byte[] parm = new byte[parmLen];

        for (int i = 0; i < segments.size(); i++) {
            // Copying starts at offset 5 of each stored body, and every segment but the last is
            // taken as partitionSizePerSegment long; e.g. partition 100 and parmLen 240 over three
            // segments copy 100, 100 and 40 bytes to offsets 0, 100 and 200.
            int len = i == segments.size() - 1 ? (parmLen - (segments.size() - 1) * partitionSizePerSegment) : partitionSizePerSegment;
            System.arraycopy(segments.get(i), 5, parm, i * partitionSizePerSegment, len);
        }
        return parm;
    }

    public int getSegIndex(int segCode) {
        return segCode & 0x3f;
    }

    /**
     * Index 0 gets the first flag even when segSize is 1, and indices above 63 lose their high
     * bits to the mask.
     */
    public int getSegmentCode(int segSize, int index) {
        int code = 0;
        if (0 == index) {
            code = index & 0x3f | 0x40;
        } else if (index == segSize - 1) {
            code = index & 0x3f | 0xC0;
        } else {
            code = index & 0x3f | 0x80;
        }
        return code;
    }


    public byte[] getSegmentParm(byte[] completeBody, int segSize, int index, int partitionSizePerSegment) {
        // e.g. a 250-byte body, partition 100, segSize 3: index 2 takes the remaining 50 bytes
        // from offset 200.
        int len = index == segSize - 1 ? (completeBody.length - index * partitionSizePerSegment) : partitionSizePerSegment;//指定该分段大小
        byte[] segViceBody = new byte[len];

        System.arraycopy(completeBody, index * partitionSizePerSegment, segViceBody, 0, len);

        return segViceBody;
    }

    public boolean isFirstSeg(int segCode) {
        int type = (segCode >> 6) & 0x03;
        if (0x01 == type) {
            return true;
        }
        return false;
    }

    public boolean isLastSeg(int segCode) {
        int type = (segCode >> 6) & 0x03;
        if (0x03 == type) {
            return true;
        }
        return false;
    }

    public boolean isMidSeg(int segCode) {
        int type = (segCode >> 6) & 0x03;
        if (0x02 == type) {
            return true;
        }
        return false;
    }

    public boolean rcvSegmentBody(int segCode, byte[] segBody, int segBodyLen, SegmentTransferListener listener) {
        int segType = 0;
        int segIndex = 0;
        if (0 != segCode) {
            // Codes below 0x40 give type 0 and count as complete frames; codes above 0xFF give
            // types above 3.
            segType = (segCode >> 6) & 0xff;
            segIndex = segCode & 0x3f;
        }


        // Complete frame: discards partial data from an unfinished earlier sequence.
        if (0 == segType) { //完整帧
            clear();
            this.preSegIndex = 255;
            store(segBody);
            increaseAllSegmentsParmLenBy(segBodyLen);
            return true;
        } else if (0x01 == segType) { //第一阵
            clear();

            store(segBody);
            increaseAllSegmentsParmLenBy(segBodyLen);

            this.preSegIndex = segIndex;
            return false;
        } else {
            if (isSegNumSerial(segIndex)) {
                store(segBody);
                increaseAllSegmentsParmLenBy(segBodyLen);

                if (0x02 == segType) { //中间帧
                    this.preSegIndex = segIndex;
                    return false;
                } else if (0x03 == segType) { //最后一阵
                    // Back at 255, any further middle or last segment fails until a new first
                    // segment arrives.
                    this.preSegIndex = 255;
                    return true;
                } else {
                    listener.onError(ErrorCode.UNKNOW_SEGFLAG);
                    return false;
                }
            } else { //不连续直接干掉所有数据从头搞过
                clear();
                this.preSegIndex = 255;
                listener.onError(ErrorCode.SEGNUM_NOT_SERIAL);
                return false;
            }
        }
    }
}
