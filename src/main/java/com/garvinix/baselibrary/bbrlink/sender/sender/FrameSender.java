package com.garvinix.baselibrary.bbrlink.sender.sender;

import java.util.List;

/**
 * 帧发送
 */
public abstract class FrameSender {

    /**
     * 发送一帧
     *
     * @param frameBytes 帧
     * @return 结果
     */
    public abstract boolean sendAFrame(byte[] frameBytes);

    /**
     * 发送多帧
     *
     * @param frameBytes    帧列表
     * @param delayMillTime 延迟发送时间
     * @param callback      发送回调
     * @return 结果
     */
    protected abstract boolean sendFrames(final List<byte[]> frameBytes, int delayMillTime, SenderCallback callback);

    /**
     * 发送结束后的状态处理
     */
    protected abstract void finishSendFrames();
}
