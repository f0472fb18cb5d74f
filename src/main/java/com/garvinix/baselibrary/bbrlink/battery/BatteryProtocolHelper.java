/*
 * Keeps the latest raw battery readings, set from outside, and turns them into an actual
 * temperature and a charging flag.
 */
package com.garvinix.baselibrary.bbrlink.battery;

public class BatteryProtocolHelper {
    //充电状态
    private final int FLAG_CHARGING = 1;

    //电池电流，为正值则是充电
    private float batteryC = 0;

    //电池温度0-255，实际范围-40~+215°
    private int temperature;

    //电池状态字节
    private int cStateL;

    /**
     * 获得实际电池温度
     */
    public int getActualTemperature() {
        // The raw reading is offset by 40: raw 65 gives 25, and raw 0 gives -40.
        return temperature - 40;
    }

    /**
     * 是否充电中
     */
    public boolean isCharging() {
        // Needs both bit 0 of the state byte and a positive current. A state of 1 with a current
        // of 0 still returns false.
        return ((cStateL & FLAG_CHARGING) != 0) && batteryC > 0;
    }

    public void setBatteryC(float batteryC) {
        this.batteryC = batteryC;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setcStateL(int cStateL) {
        this.cStateL = cStateL;
    }
}
