/*
 * Sends the footplate pressure-sensor query for one node, gated more tightly than the other
 * queries. Three checks run in order: a V1 link returns, a plain V2 link returns, and any version
 * the helper does not report as V2S1 or above returns. Only after all three pass does the node
 * address reach the V2 sender.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryFootPressureSensorDataBbrlV2;

/**
 * 用途: 查询踏板传感器数据
 * 备注: 仅 V2S1 及以上协议可用
 */
public class PostActionQueryFootPressureSensorDataBbrl {

    public static void sendOut(NodeAdd iNodeAdd) {

        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        // A plain V2 link is turned away here even though it is not V1. This check is what keeps
        // this query off links that pass the usual V2-level gate.
        if (ProtocolVersionHelper.getInstance().isV2Protocol()) {
            return;
        }

        if (!ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()) {
            return;
        }

        // The node address is passed on unchanged and is not null-checked at this layer.
        PostActionQueryFootPressureSensorDataBbrlV2.sendOut(iNodeAdd);

    }
}
