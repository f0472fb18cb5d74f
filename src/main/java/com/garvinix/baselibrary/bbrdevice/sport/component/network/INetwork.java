/*
 * Contract for the sport device's network component, in three groups. Command methods send
 * requests to the device, and notify methods carry the device's replies to a listener. The two
 * heartbeat getters supply periods in milliseconds from each implementation.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.network;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.listener.INetworkListener;

public interface INetwork extends IEntity {
    void setUpConnection();

    void deleteConnection();

    void turnOn();

    void turnOff();

    void startHeartbeat();

    void stopHeartbeat();

    void requestUpdate(NodeAdd nodeAdd, int dataNumber);

    void sendUpdatePackageData(NodeAdd nodeAdd, byte[] byteDtata);

    void sendUpdateFileMD5(NodeAdd nodeAdd, byte[] byteNameCode);

    /**
     * Returns the network itself so that the setter can be chained with other calls.
     */
    INetwork setNetworkListener(INetworkListener listener);

    void notifySetUpConnectionSuccess(int bbrlHeartbeatTime, int SportKitHeartbeatCheckTime, int bbrlHeartbeatCheckTime);

    void notifySetUpConnectionTimeOut();

    void notifyDeleteConnectionSuccess(boolean b);

    void notifyTurnOnOff(boolean b);

    void notifyHeartbeat(int status);

    void notifyUpdateRequest(boolean corrected, int version);

    void notifyUpdatePackageData(boolean b, int version);

    void notifyUpdateFileMD5(boolean correct);

    void notifyGlobalException(boolean exception);

    /**
     * AbsNetwork uses this value both as the argument of the non-Norlha setup request and as the
     * heartbeat timer interval.
     */
    long getHeartbeatPeriodMillsec();

    long getHeartbeatCheckPeriodMillsec();

    boolean isConnected();

}
