/*
 * Wraps a list of SwingArmSensorData items; the setter stores the caller's list itself, so later
 * changes to that list show through getData.
 */
package com.garvinix.banghui.common.api.body;

import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;

import java.util.List;

public class UploadSensorDataBody {
    List<SwingArmSensorData> data;

    public List<SwingArmSensorData> getData() {
        return data;
    }

    public void setData(List<SwingArmSensorData> data) {
        this.data = data;
    }
}
