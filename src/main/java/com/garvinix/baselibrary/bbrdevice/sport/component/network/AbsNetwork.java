/*
 * Turns the sport device's network link into outgoing protocol posts and incoming listener
 * callbacks. Commands such as connection setup, connection deletion, on/off switching and
 * firmware-update steps each send one post object and return without waiting. Replies arrive
 * through an anonymous model consumer that subscribeModelProvider registers with the shared
 * DeviceModelProvider. Each reply goes to a notify method, which calls the single INetworkListener
 * if one is set. The connected flag and the heartbeat timer id are the state that commands and
 * replies share, and subclasses supply the heartbeat period used by both setup and the heartbeat
 * timer.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.network;

import android.text.TextUtils;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.listener.INetworkListener;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetSetUpConnectionBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostNetDeleteConnectionBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostNetSetUpConnectionBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostNetTurnOnOffBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostUpdateFileMD5Bbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostUpdatePackageDataBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostUpdateRequestBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetHeartBeatBbrlV2;
import com.garvinix.baselibrary.manager.TimerManager;

public abstract class AbsNetwork extends BaseModel implements INetwork, IDeviceModelProviderHolder {

    /**
     * Id of the running heartbeat timer; null or empty means no timer is running, which is what
     * startHeartbeat checks before creating one.
     */
    private String mHeartbeatTimerId;
    /**
     * The single receiver of all notify callbacks; it may be null, and then every notification is
     * dropped.
     */
    private INetworkListener mNetworkListener;
    /**
     * Set true by a setup-connection reply and false by a delete-connection reply; nothing else in
     * this class changes it, so a setup timeout leaves it as it was.
     */
    private boolean isConnected;
    private String mSetUpConnTimeOutTimerId;

    /**
     * Created in subscribeModelProvider and reused in unsubscribeModelProvider, so unbinding
     * removes the same object that was bound; subscribing again replaces it with a new instance.
     */
    AbsDeviceModelConsumer modelConsumer;

    @Override
    protected void subscribeModelProvider() {
        // Each reply type is handed straight to the matching notify method of this instance, so a
        // subclass that overrides a notify method also sees device replies.
        modelConsumer = new AbsDeviceModelConsumer() {

            @Override
            public void consumeSetUpConnection(
                int bbrHeartBeatPeriodMillSec,
                int sportKitHeartBeatCheckPeriodMillSec,
                int bbrHeartBeatCheckPeriodMillSec
            ) {
                AbsNetwork.this.notifySetUpConnectionSuccess(
                    bbrHeartBeatPeriodMillSec,
                    sportKitHeartBeatCheckPeriodMillSec,
                    bbrHeartBeatCheckPeriodMillSec
                );
            }

            @Override
            public void consumeDeleteConnection(boolean success) {
                AbsNetwork.this.notifyDeleteConnectionSuccess(success);
            }

            @Override
            public void consumeNetTurnOnOff(boolean turnOn) {
                AbsNetwork.this.notifyTurnOnOff(turnOn);
            }

            @Override
            public void consumeHeartbeat(int type) {
                AbsNetwork.this.notifyHeartbeat(type);
            }

            @Override
            public void consumeUpdateRequest(boolean corrected, int version) {
                AbsNetwork.this.notifyUpdateRequest(corrected, version);
            }

            @Override
            public void consumeUpdatePackageData(boolean bad, int version) {
                AbsNetwork.this.notifyUpdatePackageData(bad, version);
            }

            @Override
            public void consumeUpdateFileMD5(boolean correct) {
                AbsNetwork.this.notifyUpdateFileMD5(correct);
            }

            @Override
            public void consumeGlobalException(boolean global) {
                AbsNetwork.this.notifyGlobalException(global);
            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] data) {

            }

            @Override
            public void consumeActionOneRideRecode(
                String deviceName, int deviceAddress,
                int deviceHardwareVer,
                int deviceSoftwareVer,
                String deviceId,
                String startTime,
                String endTime,
                String date,
                int chargingCount,
                int chargingTime,
                int workingHoursPerHour,
                int totalWorkingTime,
                int totalDistance,
                int maxSpeed,
                int maxTorque,
                int maxTemp,
                int mileage
            ) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int percent, int volt, int ampere, int temp) {

            }

            @Override
            public void remoteOpenTime(int second, int seed1, int seed2, int seed3) {

            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean power, boolean light, boolean golf) {

            }
        };

        // The one consumer is registered for ten reply channels, and unsubscribeModelProvider
        // unbinds the same ten.
        final DeviceModelProvider provider = IDeviceModelProviderHolder.deviceModelProvider;
        provider.bindSetUpConnectionModelConsumer(modelConsumer);
        provider.bindBatteryInfoModelConsumer(modelConsumer);
        provider.bindDeleteConnectionModelConsumer(modelConsumer);
        provider.bindNetTurnOnOffModelConsumer(modelConsumer);
        provider.bindHeartBeatModelConsumer(modelConsumer);
        provider.bindUpdateRequestModelConsumer(modelConsumer);
        provider.bindUpdatePackageDataModelConsumer(modelConsumer);
        provider.bindUpdateFileMD5ModelConsumer(modelConsumer);
        provider.bindGlobalExceptionModelConsumer(modelConsumer);
        provider.bindNorlhaDeviceInfoModelConsumer(modelConsumer);
    }

    @Override
    public void clearInfo() {

    }

    @Override
    protected void unsubscribeModelProvider() {
        // Uses the stored consumer field, so it removes the instance bound by the last
        // subscribeModelProvider call.
        final DeviceModelProvider provider = IDeviceModelProviderHolder.deviceModelProvider;
        provider.unbindBatteryInfoModelConsumer(modelConsumer);
        provider.unbindSetUpConnectionModelConsumer(modelConsumer);
        provider.unbindDeleteConnectionModelConsumer(modelConsumer);
        provider.unbindNetTurnOnOffModelConsumer(modelConsumer);
        provider.unbindHeartBeatModelConsumer(modelConsumer);
        provider.unbindUpdateRequestModelConsumer(modelConsumer);
        provider.unbindUpdatePackageDataModelConsumer(modelConsumer);
        provider.unbindUpdateFileMD5ModelConsumer(modelConsumer);
        provider.unbindGlobalExceptionModelConsumer(modelConsumer);
        provider.unbindNorlhaDeviceInfoModelConsumer(modelConsumer);
    }

    @Override
    public void setUpConnection() {
        // Norlha devices get a setup post with no arguments. All others get the heartbeat period
        // narrowed from long to int, so Network's 350 ms is sent as 350.
        if (DeviceVersionHelper.getInstance().isNorlha()) {
            PostNetSetUpConnectionBbrlNorlha.sendOut();
        } else {
            final int millSec = (int) getHeartbeatPeriodMillsec();
            PostNetSetUpConnectionBbrl.sendOut(millSec);
        }
    }

    /**
     * Connection state is not changed here; isConnected turns false only when the delete reply
     * reaches notifyDeleteConnectionSuccess.
     */
    @Override
    public void deleteConnection() {
        PostNetDeleteConnectionBbrl.sendOut();
    }

    @Override
    public void turnOn() {
        PostNetTurnOnOffBbrl.sendOutTurnOn();
    }

    @Override
    public void turnOff() {
        PostNetTurnOnOffBbrl.sendOutTurnOff();
    }

    @Override
    public void startHeartbeat() {
        // The empty-id guard lets repeated calls start only one timer, and stopHeartbeat clears
        // the id so that a later call can start a new one.
        if (TextUtils.isEmpty(mHeartbeatTimerId)) {
            mHeartbeatTimerId = TimerManager.getInstance().fetchTimerId();
            // The timer gets 0 and the heartbeat period as its last two arguments; in Network that
            // period is 350 ms.
            TimerManager.getInstance()
                .startTimer(mHeartbeatTimerId, new TimerManager.OnTimerListener() {


                    @Override
                    public void onTick() {
                        // The check runs on every tick rather than once at start, so under the
                        // Norlha protocol the timer keeps running but sends nothing. This check
                        // uses ProtocolVersionHelper, while setUpConnection uses
                        // DeviceVersionHelper.
                        if (!ProtocolVersionHelper.getInstance().isNorlhaProtocol()) {
                            PostNetHeartBeatBbrlV2.sendOut();
                        }
                    }
                }, 0L, getHeartbeatPeriodMillsec());
        }
    }

    @Override
    public void stopHeartbeat() {
        if (!TextUtils.isEmpty(mHeartbeatTimerId)) {
            TimerManager.getInstance().stopTimer(mHeartbeatTimerId);
            // Reset to empty rather than null; either value passes the isEmpty guard in
            // startHeartbeat.
            mHeartbeatTimerId = "";
        }
    }

    /**
     * Each of the three update methods sends one post for the given node. Their replies come back
     * through the consumer as notifyUpdateRequest, notifyUpdatePackageData and
     * notifyUpdateFileMD5.
     */
    @Override
    public void requestUpdate(NodeAdd nodeAdd, int dataNumber) {
        PostUpdateRequestBbrl.sendOut(nodeAdd, dataNumber);
    }

    @Override
    public void sendUpdatePackageData(NodeAdd nodeAdd, byte[] byteDtata) {
        PostUpdatePackageDataBbrl.sendOut(nodeAdd, byteDtata);
    }

    @Override
    public void sendUpdateFileMD5(NodeAdd nodeAdd, byte[] byteNameCode) {
        PostUpdateFileMD5Bbrl.sendOut(nodeAdd, byteNameCode);
    }

    /**
     * Replaces any earlier listener rather than adding a second one, and returns this so calls can
     * be chained.
     */
    @Override
    public INetwork setNetworkListener(INetworkListener listener) {
        mNetworkListener = listener;
        return this;
    }

    /**
     * Reflects only the last setup or delete reply; heartbeat replies do not change it.
     */
    @Override
    public boolean isConnected() {
        return isConnected;
    }


    @Override
    public void notifySetUpConnectionSuccess(int bbrlHeartbeatTime, int SportKitHeartbeatCheckTime, int bbrlHeartbeatCheckTime) {
        // The flag is set before the listener runs, so the listener already sees isConnected() as
        // true.
        isConnected = true;
        if (mNetworkListener != null) {
            mNetworkListener.onSetUpConnection(bbrlHeartbeatTime, SportKitHeartbeatCheckTime, bbrlHeartbeatCheckTime);
        }
    }

    @Override
    public void notifyDeleteConnectionSuccess(boolean b) {
        // Cleared whatever the value of b is, so a delete reply with b false also marks the link
        // as disconnected.
        isConnected = false;
        if (mNetworkListener != null) {
            mNetworkListener.onDeleteConnection(b);
        }
    }

    /**
     * None of the consumer callbacks routes to this method, and unlike the setup and delete
     * notifications it leaves isConnected unchanged.
     */
    @Override
    public void notifySetUpConnectionTimeOut() {
        if (mNetworkListener != null) {
            mNetworkListener.onSetUpConnectionTimeOut();
        }
    }

    @Override
    public void notifyTurnOnOff(boolean b) {
        if (mNetworkListener != null) {
            mNetworkListener.onTurnOnOff(b);
        }
    }

    /**
     * Passes the heartbeat reply type through unchanged; heartbeats never update the connected
     * flag.
     */
    @Override
    public void notifyHeartbeat(int status) {
        if (mNetworkListener != null) {
            mNetworkListener.onHeartbeat(status);
        }
    }

    @Override
    public void notifyUpdateRequest(boolean corrected, int version) {
        if (mNetworkListener != null) {
            mNetworkListener.onUpdateRequest(corrected, version);
        }
    }

    @Override
    public void notifyUpdatePackageData(boolean bad, int version) {
        if (mNetworkListener != null) {
            mNetworkListener.onUpdatePackageData(bad, version);
        }
    }

    @Override
    public void notifyUpdateFileMD5(boolean correct) {
        if (mNetworkListener != null) {
            mNetworkListener.onUpdateFileMD5(correct);
        }
    }

    /**
     * Passes the global-exception flag through without touching the connection state.
     */
    @Override
    public void notifyGlobalException(boolean exception) {
        if (mNetworkListener != null) {
            mNetworkListener.onGlobalException(exception);
        }
    }
}
