/*
 * Receives the error kind when segment reassembly rejects an incoming segment.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.segmenttransfer;

public interface SegmentTransferListener {
    void onError(ErrorCode errorCode);
}
