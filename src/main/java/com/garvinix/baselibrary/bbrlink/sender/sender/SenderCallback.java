package com.garvinix.baselibrary.bbrlink.sender.sender;

/**
 * 发送回调
 */
public interface SenderCallback {

    /**
     * 业务写成功后的回调
     *
     * @param serviceType 业务类型
     * @param frameBytes  帧
     */
    void onWriteSuccess(int serviceType, byte[] frameBytes);

}
