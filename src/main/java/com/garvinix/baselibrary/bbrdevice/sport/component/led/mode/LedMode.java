package com.garvinix.baselibrary.bbrdevice.sport.component.led.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc: 灯光模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LedMode {
    /**
     * Values overlap: OPEN equals MARQUEE and CLOSE equals BREATHING. The number alone can't tell
     * them apart.
     */
    int NORMAL = 0;     // 保留, 无控制
    int OPEN = 1;       // 开启
    int CLOSE = 2;      // 关闭
    int MARQUEE = 1;    // 跑马灯
    int BREATHING = 2;  // 呼吸灯
    int SOS = 3;        // SOS警报
}
