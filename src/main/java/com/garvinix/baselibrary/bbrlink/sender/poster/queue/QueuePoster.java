/*
 * Supplies a queue-style BasePoster subclass that plugs in through the abstract post method.
 */
package com.garvinix.baselibrary.bbrlink.sender.poster.queue;

import com.garvinix.baselibrary.bbrlink.sender.poster.BasePoster;

import java.util.List;

/**
 * 队列投递
 */
public class QueuePoster extends BasePoster {
    @Override
    public void post(List<byte[]> frameBytes) {

    }
}
