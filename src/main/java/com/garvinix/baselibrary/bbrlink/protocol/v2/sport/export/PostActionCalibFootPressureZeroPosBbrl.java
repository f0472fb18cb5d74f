/*
 * Forwards a sensor node and position to PostActionCalibFootPressureZeroPosBbrlV2 only when the
 * shared ProtocolVersionHelper instance reports a V2-level protocol; a V1 protocol, checked first,
 * and any other version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCalibFootPressureZeroPosBbrlV2;

public class PostActionCalibFootPressureZeroPosBbrl {
    public static void sendOut(SensorNodeAdd sensorNodeAdd, int pos) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCalibFootPressureZeroPosBbrlV2.sendOut(sensorNodeAdd, pos);
        }
    }
}
