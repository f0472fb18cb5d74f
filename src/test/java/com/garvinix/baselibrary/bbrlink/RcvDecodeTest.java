/*
 * Unit tests for the V2 receive decoders. Each test builds a FrameV2Body for one command with the
 * helper `frame`, passes it to that decoder's static isTargetFrame, then reads the decoded values
 * back through the decoder's static getters. Because those getters hold only the last decoded
 * frame, every check refers to the frame decoded just before it.
 */
package com.garvinix.baselibrary.bbrlink;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryDeviceOptionalAccessoriesBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoBatteryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQuerySwingArmSensorDataBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSquatTrainCountBbrlV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rcv bodies decode known bytes into the values their fields promise. */
@RunWith(RobolectricTestRunner.class)
public class RcvDecodeTest {

    @Before
    public void selectV2S5() {
        // Runs before each test, so every case decodes under the same selected protocol version.
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, 1, 5);
    }

    /**
     * Builds a body whose CMD is the command's code and whose PARMLEN equals the number of
     * parameter bytes, so decoders see a consistent length.
     */
    private static FrameV2Body frame(Cmds cmd, int... parm) {
        FrameV2Body body = new FrameV2Body();
        body.CMD = cmd.getCmdCode();
        body.PARM = new byte[parm.length];
        for (int i = 0; i < parm.length; i++) {
            // The cast keeps only the low 8 bits, so 200 is stored as the signed byte -56; the
            // decoders must mask to read it back as 200.
            body.PARM[i] = (byte) parm[i];
        }
        body.PARMLEN = parm.length;
        return body;
    }

    @Test
    public void batteryInfoReadsUnsignedBytesAndStateFlags() {
        // Bytes are battery type 2, a flag byte 0x06 (bits 1 and 2 set, bit 0 clear) and SOC 200.
        assertTrue(RcvActionQueryInfoBatteryBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY, 2, 0x06, 200)));
        assertEquals(2, RcvActionQueryInfoBatteryBbrlV2.getBatteryType());
        // 200 coming back as 200, not -56, shows the SOC byte is read unsigned.
        assertEquals(200, RcvActionQueryInfoBatteryBbrlV2.getSOC());
        assertFalse(RcvActionQueryInfoBatteryBbrlV2.isCharging());
        assertTrue(RcvActionQueryInfoBatteryBbrlV2.isBrokenLine());
        assertTrue(RcvActionQueryInfoBatteryBbrlV2.isError());

        RcvActionQueryInfoBatteryBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY, 7, 0x01, 5));
        // A type byte of 7 is expected to read as 0, and flag byte 0x01 turns charging on with no
        // broken line.
        assertEquals(0, RcvActionQueryInfoBatteryBbrlV2.getBatteryType());
        assertTrue(RcvActionQueryInfoBatteryBbrlV2.isCharging());
        assertFalse(RcvActionQueryInfoBatteryBbrlV2.isBrokenLine());

        // isTargetFrame returns false for a body carrying a different command.
        assertFalse(RcvActionQueryInfoBatteryBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA, 1)));
    }

    @Test
    public void gpsAndGoldenModeAreTwoAccessories() {
        // Only 0x20 in the third byte is set, and exactly one of the two accessory flags is
        // expected to follow it.
        RcvActionQueryDeviceOptionalAccessoriesBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_DEVICE_OPTIONAL_ACCESSORIES, 0, 0, 0x20, 0));
        assertTrue(RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasGpsMode());
        assertFalse(RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasGoldenMode());
    }

    @Test
    public void sixteenBitValuesAreLowByteFirstAndUnsigned() {
        RcvActionQuerySwingArmSensorDataBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA, 0x2C, 0x01));
        // Low byte first: 0x2C + 0x01 × 256 = 44 + 256 = 300.
        assertEquals(300, RcvActionQuerySwingArmSensorDataBbrlV2.getPotentiometerValue());
        RcvActionQuerySwingArmSensorDataBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA, 0xFF, 0xFF));
        // 0xFF, 0xFF gives 65535 rather than -1, so the 16-bit value is unsigned.
        assertEquals(65535, RcvActionQuerySwingArmSensorDataBbrlV2.getPotentiometerValue());
    }

    @Test
    public void thirtyTwoBitCountIsLowByteFirst() {
        // Low byte first: 0x40 + 0xE2 × 256 + 0x01 × 65536 = 64 + 57856 + 65536 = 123456.
        RcvActionSquatTrainCountBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_SQUAT_TRAIN_COUNT, 0x40, 0xE2, 0x01, 0x00));
        assertEquals(123456, RcvActionSquatTrainCountBbrlV2.getSquatTrainCount());
    }

    @Test
    public void motorInfoWarningBitsAndPort() {
        // The first two bytes give position 0x2710 = 10000. The third byte, 0xC8, sets bits 3, 6
        // and 7, and three warnings are expected on with overcurrent off.
        assertTrue(RcvActionQueryInfoMotorBbrlV2.isTargetFrame(frame(Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_B, 0x10, 0x27, 0xC8, 0x00)));
        assertEquals(10000, RcvActionQueryInfoMotorBbrlV2.getCurrentPos());
        // The port comes from the command, MOTOR_B, not from any parameter byte.
        assertEquals(MotorPort.B, RcvActionQueryInfoMotorBbrlV2.getMotorPort());
        assertTrue(RcvActionQueryInfoMotorBbrlV2.isExceedingAlarmPos());
        assertTrue(RcvActionQueryInfoMotorBbrlV2.isMotorBrokenLine());
        assertTrue(RcvActionQueryInfoMotorBbrlV2.isMotorNotMatchPotentiometer());
        assertFalse(RcvActionQueryInfoMotorBbrlV2.isOvercurrent());
    }
}
