/*
 * Holds the link protocol version as one int shared by every caller of getInstance, starting at
 * UNKNOWN. The select methods funnel into the private select, and the is… methods then query the
 * stored value. The range checks only count V2, V2S1 and V2S5 as V2 level, so NORLHA never passes
 * them even though its code is larger.
 */
package com.garvinix.baselibrary.bbrlink.protocol;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

public class ProtocolVersionHelper implements BaseSingleInstance {
    @ProtocolVersion
    private int version = ProtocolVersion.UNKNOWN;

    private ProtocolVersionHelper() {
    }

    public boolean isAboveV2S1Protocol() {
        // Only V2S1 and V2S5 pass, because the V2-level gate shuts out NORLHA (8) despite its
        // higher code.
        return isV2LevelProtocol() && version >= ProtocolVersion.V2S1;
    }

    public boolean isAboveV2S5Protocol() {
        return isV2LevelProtocol() && version >= ProtocolVersion.V2S5;
    }

    public boolean isBelowV2S5Protocol() {
        // Only V2 and V2S1 pass. V1, UNKNOWN and NORLHA fail the V2-level gate.
        return isV2LevelProtocol() && version < ProtocolVersion.V2S5;
    }

    public boolean isNorlhaProtocol() {
        return version == ProtocolVersion.NORLHA;
    }

    public boolean isUnknownProtocol() {
        return version == ProtocolVersion.UNKNOWN;
    }

    public boolean isV1Protocol() {
        return version == ProtocolVersion.V1;
    }

    public boolean isV2LevelProtocol() {
        return isV2Protocol() || isV2S1Protocol() || isV2S5Protocol();
    }

    public boolean isV2Protocol() {
        return version == ProtocolVersion.V2;
    }

    public boolean isV2S1Protocol() {
        return version == ProtocolVersion.V2S1;
    }

    public boolean isV2S5Protocol() {
        return version == ProtocolVersion.V2S5;
    }

    /**
     * isV1 overrides the code pair. Otherwise (0,0) selects V2, (1,1) selects V2S1 and (1,5)
     * selects V2S5, while any other pair falls back to V2. For example, high 1 and low 3 selects
     * V2. No path selects V2S2 to V2S4.
     */
    public void selectByProtocolVersionCode(boolean isV1, int high, int low) {
        if (isV1) {
            select(ProtocolVersion.V1);
        } else if (high == 0b0 && low == 0b0) {
            select(ProtocolVersion.V2);
        } else if (high == 0b1 && low == 0b1) {
            select(ProtocolVersion.V2S1);
        } else if (high == 0b1 && low == 0b101) {
            select(ProtocolVersion.V2S5);
        } else {
            select(ProtocolVersion.V2);
        }
    }

    public void selectNorlha() {
        select(ProtocolVersion.NORLHA);
    }

    public void selectUnKnown() {
        select(ProtocolVersion.UNKNOWN);
    }

    private void select(@ProtocolVersion int protocol) {
        version = protocol;
    }

    @Override
    public void destroy() {

    }

    /**
     * The holder class builds the instance on first access, and each call registers it again with
     * SingleInstances.
     */
    public static ProtocolVersionHelper getInstance() {
        SingleInstances.getInstance().addInstance(ProtocolVersionHelperHolder.instance);
        return ProtocolVersionHelperHolder.instance;
    }

    public static @interface ProtocolVersion {
        int UNKNOWN = 0;
        int V1 = 1;
        int V2 = 2;
        int V2S1 = 3;
        int V2S2 = 4; //not exist, for reserving
        int V2S3 = 5; //not exist, for reserving
        int V2S4 = 6; //not exist, for reserving
        int V2S5 = 7;
        int NORLHA = 8;

    }

    private static class ProtocolVersionHelperHolder {
        private static final ProtocolVersionHelper instance = new ProtocolVersionHelper();
    }
}
