/*
 * Error kinds handed to SegmentTransferListener.onError; FrameV2SegmentHandler raises
 * UNKNOW_SEGFLAG and SEGNUM_NOT_SERIAL while reassembling received segments.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer;

public enum ErrorCode {
    CHECK_FAIL,                                         //检验失败
    LESS_THAN_FLOOR_LIMIT,                              //帧大小小于最小规定
    UNKNOW_SEGFLAG,                                     //未知分段标识
    SEGNUM_NOT_SERIAL,                                  //分段编号不连续
    CANNOT_FILL_COMPLETE_FRAME_WITHIN_TWO_FRAMES,       //不能在两帧之类凑成完整的一帧
    NO_ERROR;

}
