// Stand-in for BubbleSeekBar (com.xw.repo; not served by any registry) for this build.
package com.xw.repo;

/**
 * Collects a new range for a BubbleSeekBar; build() applies it to the bar. Starts from the bar's
 * current range.
 */
public class BubbleConfigBuilder {
    private final BubbleSeekBar mBubbleSeekBar;
    float min;
    float max;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        mBubbleSeekBar = bubbleSeekBar;
        min = bubbleSeekBar.getMin();
        max = bubbleSeekBar.getMax();
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public void build() {
        mBubbleSeekBar.config(this);
    }
}
