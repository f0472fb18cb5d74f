/*
 * Callback contract for network events, from switching on or off and connection setup or timeout,
 * through the update request, package-data and MD5 steps, to heartbeat and global exceptions.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.network.listener;

public interface INetworkListener {
    void onTurnOnOff(boolean flag);

    void onSetUpConnection(int serverIp, int serverPort, int localIp);

    void onSetUpConnectionTimeOut();

    void onDeleteConnection(boolean flag);

    void onUpdateRequest(boolean flag, int fileLength);

    void onUpdatePackageData(boolean flag, int offset);

    void onUpdateFileMD5(boolean flag);

    void onHeartbeat(int todo);

    void onGlobalException(boolean flag);
}
