/*
 * Forwards a sensor node, sensor type and transfer mode to the V2 sender, but only on V2S1 and
 * above. V1 and plain V2 both send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSwitchSensorDataTransferBbrlV2;

public class PostActionSwitchSensorDataTransferBbrl {


    public static void sendOut(SensorNodeAdd sensorNodeAdd,int sensorType,int transferMode) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            // Plain V2 is tested before V2S1, so a protocol that passes both checks takes this
            // empty branch and sends nothing.
            if(ProtocolVersionHelper.getInstance().isV2Protocol()){
                // nothing is sent on plain V2
            }else if(ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()){
                PostActionSwitchSensorDataTransferBbrlV2.sendOut(sensorNodeAdd,sensorType,transferMode);
            }

        }
    }
}
