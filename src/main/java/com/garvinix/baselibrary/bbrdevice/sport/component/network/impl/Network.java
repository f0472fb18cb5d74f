/*
 * Lazily created singleton network component with fixed timings: a 350 ms heartbeat period and a
 * 2500 ms heartbeat check period.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.network.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.AbsNetwork;
import com.garvinix.baselibrary.manager.SingleInstances;

public class Network extends AbsNetwork implements BaseSingleInstance {


    private Network() {

    }

    /**
     * Class initialization of this holder builds the instance once, on the first call to
     * getInstance.
     */
    private static class NetworkHolder {
        private static final Network instance = new Network();
    }

    public static Network getInstance() {
        // Registers the instance with SingleInstances on every call, not only on the first one.
        SingleInstances.getInstance().addInstance(NetworkHolder.instance);

        return NetworkHolder.instance;
    }


    @Override
    public void destroy() {
        unsubscribe();
    }

    @Override
    public long getHeartbeatPeriodMillsec() {
        return 350;
    }

    @Override
    public long getHeartbeatCheckPeriodMillsec() {
        return 2500;
    }
}
