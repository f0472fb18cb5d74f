/*
 * Cuts received byte chunks into whole V2 frames, whether a chunk holds a frame plus the start of
 * the next or only part of a frame. With no cached partial frame, getANewCompleteFrameBody reads
 * the length byte at index 3, and for segmented transfer the segment byte at index 4, to size the
 * frame. It returns the frame and keeps any extra bytes for getRemainedRcvData, or caches a short
 * chunk instead. While hasUncompleteFrameBody is true, getFilledCompleteFrameBody joins that cache
 * with the next chunk. Both calls share the cache, the missing-byte count, the remainder and the
 * complete flag, so one stream's chunks must go through one instance in order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.mixedframe;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer.FrameV2SegmentHandler;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.MathUtil;

/**
 * 混合帧处理，处理两种情况。
 * 一种：两个完整的帧粘在一起
 * 二种：一个帧的开头和另一个帧的结尾连接在一起
 */
public class FrameV2MixedFrameHandler {

    /**
     * Supplies the head check, the maximum parameter length of one frame and the fixed overhead
     * added to it.
     */
    private FrameV2Body mFrameBody;

    /**
     * Decodes a segment byte into first, middle or last segment and its index.
     */
    private FrameV2SegmentHandler mFrameV2SegmentHandler;

    /**
     * 不完整的包
     */
    private byte[] uncompleteFrameBody = null;

    /**
     * 是否接收到一个完整的帧，或者已接收到完整帧的下一个数据
     */
    private boolean hasRcvACompleteFrameBodyOrRcvNext;

    /**
     * 用于指示状态：缺省值
     */
    private final int UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY = -1;

    /**
     * 索引不完整包、填充完整包时进行使用
     */
    private int countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;

    /**
     * 混帧时，接收缓存中剩余的数据，即除去当前被处理的数据，如果有的话
     */
    private byte[] remainedRcvData = null;

    public FrameV2MixedFrameHandler(FrameV2Body frameBody, FrameV2SegmentHandler frameV2SegmentHandler) {
        this.mFrameBody = frameBody;
        this.mFrameV2SegmentHandler = frameV2SegmentHandler;
    }

    /**
     * A length above the maximum marks segmented transfer: first and middle segments carry a full
     * maximum, the last carries the rest. With a maximum of 100, a total of 250 and last index 2,
     * the result is 250 - 2*100 = 50; a larger index gives a negative value.
     */
    private int getParmLenWhenSegTransfer(int paramLen, int segmentByte) {
        int realLen;
        if (mFrameV2SegmentHandler.isFirstSeg(segmentByte)
                || mFrameV2SegmentHandler.isMidSeg(segmentByte)) {
            realLen = mFrameBody.getParmLengthMaximum();
        } else {
            realLen = paramLen
                    - mFrameV2SegmentHandler.getSegIndex(segmentByte) * mFrameBody.getParmLengthMaximum();
        }
        return realLen;
    }

    /**
     * 当前无缓存情况的数据接收。尝试解析建立一个新的最小单元。
     * <p>
     * 混帧处理
     */
    public byte[] getANewCompleteFrameBody(byte[] receivedData) {
        // 校验是否是起始帧编号
        if (receivedData.length > 0 && mFrameBody.isTargetVersionHead(receivedData[0])) {
            // 6、当前无缓存时，接收到的数据若不能组成一帧的长度，缓存剩余所有部分。（计算得不到paramlen，length）
            if (receivedData.length <= 3) {
                // Up to 3 bytes do not reach the length byte at index 3, so the whole chunk is
                // cached with the missing count unknown.
                hasRcvACompleteFrameBodyOrRcvNext = false;
                uncompleteFrameBody = receivedData;
                countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
                LogUtil.logIDebug("lbf->mixed:6（一帧开始，非分段，肯定不满一帧，缓存剩余部分（剩余长度未知））");
                return null;
            }

            // 7、当前无缓存时，接收到的数据若不能组成一帧的长度，缓存剩余所有部分。（计算得不到paramlen，length）
            if (2 + 1 + 1 == receivedData.length && MathUtil.getUInt8(receivedData[3]) > mFrameBody.getParmLengthMaximum()) {
                // Exactly 4 bytes with a segmented length lack the segment byte, so the size stays
                // unknown until getFilledCompleteFrameBody reads that byte from the next chunk.
                hasRcvACompleteFrameBodyOrRcvNext = false;
                uncompleteFrameBody = receivedData;
                countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
                LogUtil.logIDebug("lbf->mixed:7（一帧开始，分段情况，肯定不满一帧，缓存剩余部分（剩余长度未知）");
                return null;
            }

            // 8、当前无缓存时，接收到的数据若不能组成一帧的长度，缓存剩余所有部分。（能计算得出paramlen，length），需考虑分段传输情况，及last包数据的长度问题
            int paraLen = MathUtil.getUInt8(receivedData[3]);
            if (paraLen > mFrameBody.getParmLengthMaximum()) {
                paraLen = getParmLenWhenSegTransfer(paraLen, MathUtil.getUInt8(receivedData[4]));
                LogUtil.logIDebug("lbf->mixed:8（一段开始）");
            } else {
                LogUtil.logIDebug("lbf->mixed:9（一帧开始）");
            }
            int dataLen = paraLen + mFrameBody.getUnvalidDataLength();
            // A negative length from a last-segment computation cannot form a frame; such a chunk
            // is discarded, not cached.
            if (paraLen < 0 || dataLen <= 0) {
                // 拆不成包的垃圾数据
                hasRcvACompleteFrameBodyOrRcvNext = false;
                countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
                return null;
            }
            if (receivedData.length < dataLen) {
                hasRcvACompleteFrameBodyOrRcvNext = false;
                uncompleteFrameBody = receivedData;
                // The next chunk must supply the rest; a 26-byte frame with 10 bytes received
                // needs 16 more.
                countToFillUncompleteFrameBody = dataLen - uncompleteFrameBody.length;
                LogUtil.logIDebug("lbf->mixed:10（不满一帧，缓存剩余部分（剩余长度已知）");
                return null;
            }

            // 11、 当前无缓存时，接收到的数据刚好一帧的长度
            else if (receivedData.length == dataLen) {
                hasRcvACompleteFrameBodyOrRcvNext = true;
                // Clearing the remainder means getRemainedRcvData reports nothing after this
                // frame.
                remainedRcvData = null;
                LogUtil.logIDebug("lbf->mixed:11（满一帧，无剩余）");
            }

            // 12、当前无缓存时，接收到的数据超过组成一帧的长度
            else {
                hasRcvACompleteFrameBodyOrRcvNext = true;
                // Bytes past the frame belong to the next frame: a 30-byte chunk holding a 26-byte
                // frame leaves 4 here.
                remainedRcvData = new byte[receivedData.length - dataLen];
                System.arraycopy(receivedData, dataLen, remainedRcvData, 0,
                        remainedRcvData.length);
                LogUtil.logIDebug("lbf->mixed:12（满一帧，有剩余）");
            }

            // 组织一个最小单元
            byte[] withoutHeadData = new byte[dataLen];
            // 拷贝属于这一帧的数据
            System.arraycopy(receivedData, 0, withoutHeadData, 0, dataLen);

            return withoutHeadData;
        }

        // 13、当前无缓存时,如果接收到的数据不是帧的开头（通常应该不会遇到这个情况）
        else {
            // An empty chunk, or one not starting with the version head, is dropped without
            // caching.
            hasRcvACompleteFrameBodyOrRcvNext = false;
            countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
            LogUtil.logIDebug("lbf->mixed:13（无缓存时，接收到的数据不是帧头开头）");
            return null;
        }
    }

    /**
     * 组装一个缓存的完整一帧
     * <p>
     * 混帧处理
     */
    public byte[] getFilledCompleteFrameBody(byte[] receivedData) {
        LogUtil.logIDebug("lbf->mixed:0（有缓存情况的接收）");

        // 剩余长度未知时，先根据缓存和这次接收的数据计算剩余长度
        if (countToFillUncompleteFrameBody == UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY) {
            int paramLen;
            // 1、如果uncompleteFrameBody即上次剩余的数据量少于等于3，则paramlen位于这次接收的数据中
            if (uncompleteFrameBody.length <= 3) {
                // With c bytes cached, frame index 3 sits at received index 3 - c; 2 cached bytes
                // put the length at received[1]. A chunk too short to reach it drops the partial
                // frame.
                if (receivedData.length <= 3 - uncompleteFrameBody.length) {
                    return dropUncompleteFrameBody();
                }
                paramLen = MathUtil.getUInt8(receivedData[3 - uncompleteFrameBody.length]);
                if (paramLen > mFrameBody.getParmLengthMaximum()) {
                    // The segment byte follows the length byte and must also be present in this
                    // chunk.
                    if (receivedData.length <= 3 - uncompleteFrameBody.length + 1) {
                        return dropUncompleteFrameBody();
                    }
                    paramLen = getParmLenWhenSegTransfer(paramLen, MathUtil.getUInt8(receivedData[3 - uncompleteFrameBody.length + 1]));
                }
                LogUtil.logIDebug("lbf->mixed:1（剩余长度未知，非分段，计算剩余长度，paramlen：" + paramLen + ")");
            }
            // 2、如果uncompleteFrameBody即上次剩余的数据量大于3，则paramlen位于其末尾，分段字节位于这次接收数据的开头
            else {
                // The only unknown-length cache above 3 bytes is the 4-byte segmented header, so
                // its last byte is the length and received[0] is the segment byte.
                if (receivedData.length < 1) {
                    return dropUncompleteFrameBody();
                }
                paramLen = MathUtil.getUInt8(uncompleteFrameBody[uncompleteFrameBody.length - 1]);
                paramLen = getParmLenWhenSegTransfer(paramLen, MathUtil.getUInt8(receivedData[0]));
                LogUtil.logIDebug("lbf->mixed:2（剩余长度未知，分段情况，计算剩余长度，paramlen：" + paramLen + "）");
            }
            // Valid parameter lengths run from 0 to the maximum. For example, a length of 10, an
            // overhead of 6 and 2 cached bytes need 14 more.
            if (0 <= paramLen && paramLen <= mFrameBody.getParmLengthMaximum()) {
                countToFillUncompleteFrameBody = paramLen + mFrameBody.getUnvalidDataLength()
                        - uncompleteFrameBody.length;
            } else {
                // 类似于未能获取到第一个包的最小单元组织情况，对于这种拆不成包的垃圾数据
                uncompleteFrameBody = null;
                // An out-of-range length discards the cache like the garbage case of the first
                // call, leaving the complete flag unchanged.
                countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
                return null;
            }
        }

        // 3、如果联合起来（上一次剩余的部分 + 这一次收到的数据）还是不够一帧的长度
        if (receivedData.length < countToFillUncompleteFrameBody) {
            // A second chunk that still falls short is not cached further; the partial frame is
            // dropped, so a frame can span at most two chunks.
            hasRcvACompleteFrameBodyOrRcvNext = false;
            LogUtil.logIDebug("lbf->mixed:3（剩余长度已知，但实际数据不满剩余长度，剩余长度：" +
                    "countToFillUncompleteFrameBody:" + countToFillUncompleteFrameBody + "）");
            // 类似于未能获取到第一个包的最小单元组织情况，对于这种拆不成包的垃圾数据
            uncompleteFrameBody = null;
            countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
            return null;
        }

        // 4、需填充未接收完整的一帧时，刚好够一帧的长度
        else if (receivedData.length == countToFillUncompleteFrameBody) {
            // The chunk ends exactly at the frame end, so no remainder is left.
            hasRcvACompleteFrameBodyOrRcvNext = true;
            LogUtil.logIDebug("lbf->mixed:4（剩余长度已知，刚满一帧，无剩余）");
            remainedRcvData = null;
        }

        // 5、需填充未接收完整的一帧时，这一次接收数据组成满一帧后还有剩余
        else {
            try {
                hasRcvACompleteFrameBodyOrRcvNext = true;
                // Bytes past the needed count start the next frame; needing 14 of a 20-byte chunk
                // leaves 6.
                remainedRcvData = new byte[receivedData.length - countToFillUncompleteFrameBody];
                System.arraycopy(receivedData, countToFillUncompleteFrameBody,
                        remainedRcvData, 0, remainedRcvData.length);
                LogUtil.logIDebug("lbf->mixed:5（剩余长度已知，满一帧，有剩余）");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logIDebug("lbf->mixedr:");
            }
        }

        // The frame is the cached bytes followed by the first count bytes of this chunk.
        byte[] allData = new byte[uncompleteFrameBody.length + countToFillUncompleteFrameBody];
        // 先将未接收完整的一帧部分拼入
        System.arraycopy(uncompleteFrameBody, 0, allData, 0,
                uncompleteFrameBody.length);
        // 再将这次接收数据中属于这一帧的部分拼入
        System.arraycopy(receivedData, 0, allData, uncompleteFrameBody.length,
                countToFillUncompleteFrameBody);

        // Clearing the cache makes hasUncompleteFrameBody false, so the next chunk is handled by
        // getANewCompleteFrameBody.
        uncompleteFrameBody = null;
        countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;

        return allData;
    }

    /**
     * Only updated when a frame is returned; other returns leave the earlier value in place.
     */
    public byte[] getRemainedRcvData() {
        return remainedRcvData;
    }

    /**
     * Resets the cache and count but leaves the complete flag and the remainder as they were.
     */
    private byte[] dropUncompleteFrameBody() {
        uncompleteFrameBody = null;
        countToFillUncompleteFrameBody = UNKNOW_COUNT_TO_FILL_UNCOMPLETEFRAMEBODY;
        return null;
    }

    /**
     * 有没有未能接收到一个完整的一帧
     */
    public boolean hasUncompleteFrameBody() {
        // getFilledCompleteFrameBody reads the cache's length, so call it only while this is true;
        // an empty cache counts as none.
        return uncompleteFrameBody != null && uncompleteFrameBody.length > 0;
    }

    public boolean isRcvACompleteFrameBody() {
        // True after a call that returned a frame; false after the first call caches or drops a
        // chunk, or after a second chunk falls short.
        return hasRcvACompleteFrameBodyOrRcvNext;
    }
}
