/*
 * Runs BleService end to end against a BleDeviceStandIn device installed into the application
 * context. setUp wires the service listener so link events become lines in events, and each data
 * frame is rebroadcast locally as action.FRAME. DeviceModelProvider receives that broadcast and
 * decodes it for the bound consumer, which also writes to events, so each test asserts one ordered
 * log of both. Each test scans and connects, sends requests through Post classes, waits until the
 * device has seen the written command, and idles the main looper so the reply reaches the
 * consumer. The protocol and device version singletons are reset before and after every test.
 */
package com.garvinix.baselibrary.bbrble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetSetUpConnectionBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryInfoBatteryBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostNetSetUpConnectionBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryParamMotorBbrlV2;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.BleDeviceStandIn.Protocol;
import com.garvinix.stubs.device.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * BleService end to end against the device stand-in: scan, connect (services, characteristics,
 * notifications), a request sent by a Post class, and the reply through onCharacteristicChanged,
 * the frame broadcast and DeviceModelProvider to a consumer.
 */
@RunWith(RobolectricTestRunner.class)
public class BleServiceDeviceTest {
    /**
     * One ordered log shared by the service listener and the consumer; the tests compare it as a
     * string.
     */
    private final List<String> events = new ArrayList<>();
    private Context context;
    private BleService service;

    /**
     * Logs only the four event types bound in setUp, and its other overrides record nothing.
     */
    private final AbsDeviceModelConsumer consumer = new AbsDeviceModelConsumer() {
        @Override
        public void consumeSetUpConnection(int kind, int protocolMain, int protocolSub) {
            events.add("setup " + kind + " " + protocolMain + "." + protocolSub);
        }

        @Override
        public void consumeActionQueryInfoBattery(int type, int soc, boolean charging, boolean brokenLine, boolean error) {
            events.add("battery " + type + " " + soc + " " + charging);
        }

        @Override
        public void consumeActionQueryParamMotor(NodeAdd node, MotorPort port, int currentLimit, int pwmSlowStart,
                int maxCurrent, int slowStart, int driveMode, int p, int i, int d, int tightened, int maxExtended,
                int definition, int alarm) {
            // Only currentLimit, tightened, maxExtended and alarm are logged alongside node and
            // port; the other motor parameters are ignored.
            events.add("motor " + node + " " + port + " " + currentLimit + " " + tightened + " " + maxExtended + " " + alarm);
        }

        @Override
        public void consumeNorlhaDeviceInfo(byte[] data) {
            events.add("norlha info " + data.length);
        }

        @Override
        public void consumeActionQuerySwitchInfo(boolean a, boolean b, boolean c) {
        }

        @Override
        public void consumeActionQueryRideRecode(Integer[] index) {
        }

        @Override
        public void consumeActionOneRideRecode(String date, int mileage, int index, int stops, String loc, String p1,
                String p2, String p3, int over, int start, int end, int ride, int speed, int fly, int a, int b, int c) {
        }

        @Override
        public void consumeActionQueryStateBatteryCapacity(int a, int b, int c, int d) {
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(BleService.class).create().get();
        // Registered with ServiceUtil so that code looking the service up there reaches this
        // instance.
        ServiceUtil.setBleService(service);
        // What the app's main presenter does: BLE events to log lines, data frames to the frame broadcast.
        service.setListener(new IBleServiceListener() {
            public void onSendBleFoundBroadcast(BleDevice d) {
                events.add("found " + d.getBluetoothDevice().getAddress() + " " + d.getServiceUuid());
            }

            public void onSendBleConnBroadcast(BleDevice d) {
                events.add("connected " + d.getServiceUuid());
            }

            public void onSendBleDisconnBroadcast(BleDevice d) {
                events.add("disconnected");
            }

            public void onSendGetBleSendCharacBroadcast() {
                events.add("send characteristic");
            }

            public void onSendGetBleRcvCharacBroadcast() {
                events.add("receive characteristic");
            }

            public void onSendDataFrameBroadcast(byte[] frame) {
                // ACTION_OPT 100 and the BYTEARRAY extra carry the frame. The action name only has
                // to match the receiver registered below.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.FRAME")
                        .putExtra("action.extra.ACTION_OPT", 100).putExtra("action.extra.BYTEARRAY", frame));
            }

            public void onSendBleRssiBroadcast(int rssi) {
            }
        });
        DeviceModelProvider provider = DeviceModelProvider.getInstance();
        // The provider is registered for the same action, so every frame the listener rebroadcasts
        // reaches it. It is unregistered in tearDown.
        LocalBroadcastManager.getInstance(context).registerReceiver(provider, new IntentFilter("action.FRAME"));
        // Only these four event types are bound, so replies of any other type reach no consumer
        // here.
        provider.bindSetUpConnectionModelConsumer(consumer);
        provider.bindActionQueryInfoBatteryModelConsumer(consumer);
        provider.bindActionQueryParamMotorModelConsumer(consumer);
        provider.bindNorlhaDeviceInfoModelConsumer(consumer);
        // Both start as unknown, which lets the connection itself pick them, as the Norlha test
        // checks.
        ProtocolVersionHelper.getInstance().selectUnKnown();
        DeviceVersionHelper.getInstance().select(-1);
    }

    @After
    public void tearDown() {
        // The provider and the version helpers are singletons that outlive the test, so every
        // binding and selection made in setUp is undone here.
        DeviceModelProvider provider = DeviceModelProvider.getInstance();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(provider);
        provider.unbindSetUpConnectionModelConsumer(consumer);
        provider.unbindActionQueryInfoBatteryModelConsumer(consumer);
        provider.unbindActionQueryParamMotorModelConsumer(consumer);
        provider.unbindNorlhaDeviceInfoModelConsumer(consumer);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        DeviceVersionHelper.getInstance().select(-1);
    }

    private void scanAndConnect(BleDeviceStandIn device) {
        assertTrue(service.isBleOpened()); // the app checks this first; it is also what sets up the adapter
        // Scans in ALL_BBR mode, and the found callback fires when the main looper runs the scan
        // result.
        service.startScan(BleService.BleScanMode.ALL_BBR, 10_000, null, 20_000, null, null);
        ShadowLooper.idleMainLooper();
        service.stopScan();
        // The first event must be the found device, with its address and service UUID, before
        // anything from connecting.
        assertEquals("found " + device.address() + " " + device.serviceUuid, events.get(0));
        // Connects by the address just found, and idling the looper then runs the connection
        // callbacks.
        service.connectByMac(device.address(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(service.isConnectedState());
    }

    @Test
    public void sportDevice_connectionReplyAndQueriesReachTheConsumers() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT, Protocol.V2S5).install(context);
        device.setBattery(64, true);
        scanAndConnect(device);
        // After the found event, the connect produces three events in this order: connected with
        // the sport service UUID, then the send characteristic, then the receive characteristic.
        assertEquals("[connected " + BleConstant.GATT_SERVICE_UUID_SPORT + ", send characteristic, receive characteristic]",
                events.subList(1, events.size()).toString());
        events.clear();

        // 350 does not fit in one byte, and 350 & 0xFF = 94 is what the request's first parameter
        // byte must carry.
        PostNetSetUpConnectionBbrl.sendOut(350);
        Frame request = device.awaitWritten(Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode());
        assertEquals(NodeAdd.HEAD.getAddress(), request.node);
        assertEquals(350 & 0xFF, request.u8(0));
        ShadowLooper.idleMainLooper();
        // The device's reply to the set-up request reaches the consumer as kind 1 with protocol
        // version 1.5.
        assertEquals("[setup 1 1.5]", events.toString());

        // as the device screen's presenter does with the reply
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, 1, 5);
        DeviceVersionHelper.getInstance().select(1);
        PostActionQueryInfoBatteryBbrl.sendOut();
        // The test waits until the device has seen a frame with this command code, and the looper
        // idle then delivers the reply.
        device.awaitWritten(Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY.getCmdCode());
        ShadowLooper.idleMainLooper();
        // a 15-byte reply: two notifications the app joins again
        PostActionQueryParamMotorBbrlV2.sendOut(NodeAdd.MASTER, MotorPort.A);
        device.awaitWritten(Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_A.getCmdCode());
        ShadowLooper.idleMainLooper();
        // The log holds the three replies in send order: set-up, then battery with the 64 and
        // charging state set on the device, then the motor parameters.
        assertEquals("[setup 1 1.5, battery 1 64 true, motor MASTER A 20 100 1500 1200]", events.toString());
        // The device must have recorded no errors for any frame it received.
        assertEquals("[]", device.errors().toString());

        // Disconnecting must end with a disconnected event and a non-connected state.
        service.disConnectBleGatt(false, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(service.isConnectedState());
        assertEquals("disconnected", events.get(events.size() - 1));
    }

    @Test
    public void norlhaDevice_selectsNorlhaAndAnswersItsRequests() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.norlha().install(context);
        scanAndConnect(device);
        // The connection alone has selected the Norlha protocol and device, since setUp left both
        // unknown.
        assertTrue(ProtocolVersionHelper.getInstance().isNorlhaProtocol());
        assertTrue(DeviceVersionHelper.getInstance().isNorlha());
        events.clear();

        PostNetSetUpConnectionBbrlNorlha.sendOut();
        device.awaitWritten(0x15);
        ShadowLooper.idleMainLooper();
        PostNetGetInfoBbrlNorlha.sendOut();
        device.awaitWritten(0x26);
        ShadowLooper.idleMainLooper();
        // The set-up reply gives kind 10 with version 0.0, and the info reply delivers 25 bytes of
        // data.
        assertEquals("[setup 10 0.0, norlha info 25]", events.toString());
        assertEquals("[]", device.errors().toString());
    }
}
