package com.garvinix.baselibrary.bbrlink.sender.poster;

import java.util.List;

/**
 * 帧投递
 */
public abstract class BasePoster {

    /**
     * 发送帧
     *
     * @param frameBytes 帧
     */
    public abstract void post(List<byte[]> frameBytes);

}
