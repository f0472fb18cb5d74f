/*
 * Forwards the language type to sendOutLanguage on PostActionQueryStateLanguageBbrlV2 when the
 * protocol helper reports a V2-level protocol; V1 and any other version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryStateLanguageBbrlV2;

public class PostActionCtrlLanguageBbrl {
    public static void sendOutLanguage(int language_type) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryStateLanguageBbrlV2.sendOutLanguage((language_type));
        }
    }
}
