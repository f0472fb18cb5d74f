package com.garvinix.baselibrary.bbrdevice.sport.mode;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * Sensor types as returned by ISensorConfig.getSensorType(), with their display names.
 */
public class SensorType {

    public static final SensorName sensorName = new SensorName();

    private SensorType() {
    }

    /**
     * Display names by sensor type, read from resources on each call.
     */
    public static class SensorName {

        private SensorName() {
        }

        /**
         * The name of sensorType, or the number itself for an unknown type.
         */
        public String getNameOf(int sensorType) {
            switch (sensorType) {
                case 1:
                    return ResUtil.getString(R.string.foot_pressure_sensor);
                case 2:
                    return ResUtil.getString(R.string.swing_arm_position_sensor);
                case 3:
                    return ResUtil.getString(R.string.magnetic_guide_sensor);
                case 4:
                    return ResUtil.getString(R.string.automatic_charging_infrared_sensor);
                case 5:
                    return ResUtil.getString(R.string.automatic_following_sensor);
                default:
                    return String.valueOf(sensorType);
            }
        }
    }
}
