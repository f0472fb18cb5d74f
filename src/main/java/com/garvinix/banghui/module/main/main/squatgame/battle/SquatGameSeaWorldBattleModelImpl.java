/*
 * Bridges two outside event sources to the callback given at construction. A sport-device listener
 * forwards swing-arm accuracy readings, and a socket consumer forwards every received packet. Both
 * are created and registered in subscribeModelProvider and removed in unsubscribeModelProvider.
 * Removal uses the stored listener and consumer references, so the two methods must be called as a
 * pair on the same instance. The upload methods make no network call.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.AbsSocketModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.ISocketModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket.ISocketModelProviderHolder;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

import io.reactivex.Observable;

import retrofit2.Response;

class SquatGameSeaWorldBattleModelImpl extends BaseModel
        implements SquatGameSeaWorldBattleModel, ISocketModelProviderHolder {

    /**
     * Set once in the constructor; both forwarding paths call into it.
     */
    private SquatGameSeaWorldBattleModelCallback mSquatGameSeaWorldBattleModelCallback;

    public SquatGameSeaWorldBattleModelImpl(SquatGameSeaWorldBattleModelCallback callback) {
        this.mSquatGameSeaWorldBattleModelCallback = callback;
    }

    /**
     * Kept so the exact listener and consumer instances registered here can be removed later.
     */
    private IDeviceListener deviceListener;
    private ISocketModelConsumer socketModelConsumer;
    @Override
    protected void subscribeModelProvider() {
        // The assignment inside the call stores the listener as it is registered.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener(){

            @Override
            public void onRemoteOpenSwitchTip(int remoteCode, int remoteVKey, int VKey, int status) {

            }

            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor absSensor, int accuracy) {
                // Only the accuracy value is forwarded; the sensor object is dropped.
                mSquatGameSeaWorldBattleModelCallback.callbackQuerySwingArmSensorData(accuracy);
            }
        });

        socketModelConsumer = new AbsSocketModelConsumer() {
            @Override
            public void consumeReceiveSocketMessage(SocketPacket socketPacket) {
                mSquatGameSeaWorldBattleModelCallback.callbackReceiveSocketMessage(socketPacket);
            }
        };
        // Registers with the socketModelProvider field, which this class does not declare.
        socketModelProvider.bindReceiveSocketMessageModelConsumer(socketModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Unregisters in reverse order of registration, using the same instances.
        socketModelProvider.unbindReceiveSocketMessageModelConsumer(socketModelConsumer);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    @Override
    public Observable<Response<Void>> uploadSensorData(SwingArmSensorData sportDeviceSensorDataBean) {
        return null;
    }

    /**
     * Observable.empty completes without emitting, so a subscriber's onNext never runs, while
     * onComplete does.
     */
    @Override
    public Observable<Response<Void>> uploadGameBattleResult(String gameId, int score, int goldCount) {
        // GameAPI has no call that takes a battle's result, so nothing is sent; the result stays
        // in the sensor data file the presenter writes before this.
        return Observable.empty();
    }
}
