package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetSetUpConnectionBbrlV2;

public class PostNetSetUpConnectionBbrl {


    /**
     * Always sent in the V2 format, whatever the protocol version.
     */
    public static void sendOut(int connectionType) {
            // There is no version check here, so unlike the other wrappers this goes out under V1
            // too.
            PostNetSetUpConnectionBbrlV2.sendOut(connectionType);

    }
}
