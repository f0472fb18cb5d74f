package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionRehabTrainBbrlV2;

public class PostActionRehabTrainBbrl {


    /**
     * Plain V2 only sends the train type; V2S1 and above also send the train time.
     */
    public static void sendOut(int trainType,int trainTime) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            // isV2Protocol is checked first, so the two-argument form goes out only when that
            // check is false. Under V1, or a version matching neither check, trainTime is dropped
            // and nothing is sent.
            if(ProtocolVersionHelper.getInstance().isV2Protocol()){
                PostActionRehabTrainBbrlV2.sendOut(trainType);
            }else if(ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()){
                PostActionRehabTrainBbrlV2.sendOut(trainType,trainTime);
            }

        }
    }
}
