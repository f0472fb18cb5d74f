/*
 * Adapter that implements every INetworkListener callback with an empty body, so a subclass
 * overrides only the events it needs and ignores the rest. Because it is abstract, it has to be
 * subclassed before it can be used.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.network.listener;

public abstract class SimpleINetworkListener implements INetworkListener {
    @Override
    public void onTurnOnOff(boolean flag) {
    }

    @Override
    public void onSetUpConnection(int serverIp, int serverPort, int localIp) {
    }

    @Override
    public void onSetUpConnectionTimeOut() {
    }

    @Override
    public void onDeleteConnection(boolean flag) {
    }

    @Override
    public void onUpdateRequest(boolean flag, int fileLength) {
    }

    @Override
    public void onUpdatePackageData(boolean flag, int offset) {
    }

    @Override
    public void onUpdateFileMD5(boolean flag) {
    }

    @Override
    public void onHeartbeat(int todo) {

    }

    @Override
    public void onGlobalException(boolean flag) {

    }
}
