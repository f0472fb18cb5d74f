/*
 * Queries the SIM card's ICCID and IMEI by delegating to the V2 SIM/IMEI sender, but only on a
 * V2-level link. V1 and any other version return without sending.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQuerySIMIMEIBbrlV2;

/**
 * 用途: 查询sim卡ICCID和IMEI
 */
public class PostActionQuerySimICCIDBbrl {
    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQuerySIMIMEIBbrlV2.sendOut();
        }
    }
}
