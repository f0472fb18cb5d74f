/*
 * Feeds frames straight into the DeviceModelProvider singleton and checks which consumer callbacks
 * fire. V2 replies are built with FrameV2Handler's send framing, while Norlha replies are given as
 * raw bytes after the Norlha protocol is selected. In each case only events whose consumer is
 * bound are delivered. Every binding is undone in a finally block because the provider outlives
 * each test.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import android.content.Intent;

import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** DeviceModelProvider hands each decoded frame to the consumers bound for its event type only. */
@RunWith(RobolectricTestRunner.class)
public class DeviceModelProviderTest {

    /**
     * Lines written by the consumer, compared as a whole string.
     */
    private final List<String> events = new ArrayList<>();

    private final AbsDeviceModelConsumer consumer = new AbsDeviceModelConsumer() {
        @Override
        public void consumeActionQueryInfoBattery(int type, int soc, boolean charging, boolean brokenLine, boolean error) {
            events.add("battery " + type + " " + soc + " " + charging + " " + brokenLine + " " + error);
        }

        @Override
        public void consumeActionQuerySwingArmSensorData(SensorNodeAdd node, int data) {
            events.add("swing arm " + data);
        }

        @Override
        public void consumeSetUpConnection(int status, int batteryPercent, int signalPercent) {
            events.add("connection " + status);
        }

        @Override
        public void consumeNorlhaBatteryInfo(int capacity) {
            events.add("norlha battery " + capacity);
        }

        @Override
        public void consumeActionQuerySwitchInfo(boolean isSW1Close, boolean isSW1Open, boolean isLanded) {
        }

        @Override
        public void consumeActionQueryRideRecode(Integer[] index) {
        }

        @Override
        public void consumeActionOneRideRecode(String date, int mileage, int index, int textQuantityOfStopOver,
                String stopOverLoc, String stopOverPlace1, String stopOverPlace2, String stopOverPlace3,
                int textQuantityOfOver, int startTime, int endTime, int rideTime,
                int mostSpeed, int fly, int diaoYa, int shouDong, int clickCnt) {
        }

        @Override
        public void consumeActionQueryStateBatteryCapacity(int showGearBattery, int hmiLeftSoc, int leftBatteryCode, int reservedFunction) {
        }
    };

    /** A received frame as the app's broadcast carries it to the provider. */
    private static void receive(byte[] frame) {
        // Calls onReceiveFrame directly with the extras a frame broadcast carries, with no
        // broadcast manager in between.
        DeviceModelProvider.getInstance().onReceiveFrame(new Intent("action.DEVICE")
                .putExtra("action.extra.ACTION_OPT", 100)
                .putExtra("action.extra.BYTEARRAY", frame));
    }

    @Test
    public void v2ReplyReachesOnlyTheConsumerBoundForItsEvent() {
        // These frames are built with FrameV2Handler, and the V2 version 1.5 is selected first to
        // match.
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, 1, 5);
        DeviceModelProvider provider = DeviceModelProvider.getInstance();
        provider.bindActionQueryInfoBatteryModelConsumer(consumer);
        try {
            // Only the first frame of the generated list is used as the reply.
            byte[] reply = new FrameV2Handler().generateBle20BytesFramesForSend(NodeAdd.MASTER.getAddress(),
                    Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY.getCmdCode(), new byte[]{1, 0x01, 87}).get(0);
            receive(reply);
            // The swing-arm reply is sent before its consumer is bound, so it must add nothing to
            // events.
            byte[] swingArm = new FrameV2Handler().generateBle20BytesFramesForSend(0x21,
                    Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA.getCmdCode(), new byte[]{0x2C, 0x01}).get(0);
            receive(swingArm);
            assertEquals("[battery 1 87 true false false]", events.toString());

            provider.bindActionQuerySwingArmSensorDataModelConsumer(consumer);
            receive(swingArm);
            // Once the consumer is bound, the same frame is delivered. Its payload bytes 0x2C and
            // 0x01, read low byte first, give 44 + 256 = 300.
            assertEquals("swing arm 300", events.get(1));
        } finally {
            // Unbinding in finally keeps a failed assertion from leaving this consumer bound for
            // later tests.
            provider.unbindActionQueryInfoBatteryModelConsumer(consumer);
            provider.unbindActionQuerySwingArmSensorDataModelConsumer(consumer);
        }
    }

    @Test
    public void norlhaConnectionThenBatteryReply() {
        // Selecting Norlha before the frames arrive makes the provider read these raw bytes as
        // Norlha frames.
        ProtocolVersionHelper.getInstance().selectNorlha();
        DeviceModelProvider provider = DeviceModelProvider.getInstance();
        provider.bindSetUpConnectionModelConsumer(consumer);
        provider.bindBatteryInfoModelConsumer(consumer);
        try {
            // The first frame is a connection reply and the second a battery reply, and each
            // reaches its bound consumer once.
            receive(new byte[]{(byte) 0x95, 0x08, 0x68, 0x01, 0x39, 0x02, 0x51, (byte) 0x92});
            receive(new byte[]{0x53, 0x40, (byte) 0xBF, 0x46});
            // bytes 1 and 2 no longer sum to 0xFF: not a battery reply
            receive(new byte[]{0x53, 0x41, (byte) 0xBF, 0x46});
            // Only two lines appear, because the altered battery frame produced no event.
            assertEquals("[connection 10, norlha battery 64]", events.toString());
        } finally {
            provider.unbindSetUpConnectionModelConsumer(consumer);
            provider.unbindBatteryInfoModelConsumer(consumer);
        }
    }
}
