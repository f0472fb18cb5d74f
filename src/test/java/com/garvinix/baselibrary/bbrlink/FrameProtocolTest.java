/*
 * Sends real requests through Post classes of the V2, V1 and Norlha protocols, captures the
 * written bytes with SentFrames, and feeds them into a fresh receiving handler of the same
 * protocol. listen attaches a list as the handler's frame body listener, so each test can count
 * the decoded bodies and match them with a Rcv or Feedback class. changed builds a copy with one
 * byte altered to test the handler's refusal. Each test selects its protocol version before
 * installing SentFrames and sending.
 */
package com.garvinix.baselibrary.bbrlink;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.frame.BaseFrameBody;
import com.garvinix.baselibrary.bbrlink.frame.BaseFrameHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Handler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostActionSetParamBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostSetAlarmParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryAlarmParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryInfoBatteryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostIDSetUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoBatteryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvIDSetUniqueIdBbrlV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Frames built by the Post classes of each protocol pass the receiving handler's checks (head,
 * length, CRC or checksum) and reach its listener as the matching Rcv body; the same frame with one
 * byte changed is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameProtocolTest {

    /**
     * Every decoded body is appended in arrival order.
     */
    private static List<BaseFrameBody> listen(BaseFrameHandler<?> handler) {
        final List<BaseFrameBody> bodies = new ArrayList<>();
        handler.setFrameBodyReceivedListener(bodies::add);
        return bodies;
    }

    /**
     * XOR with 0x10 always flips one bit, so the byte is sure to differ; for example, 0x40 becomes
     * 0x50. Only the clone is changed, so the input frame is left untouched.
     */
    private static byte[] changed(byte[] frame, int index) {
        byte[] copy = frame.clone();
        copy[index] ^= 0x10;
        return copy;
    }

    @Test
    public void v2QueryFramePassesChecksAndMatchesItsReply() throws Exception {
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, 1, 5);
        SentFrames sent = SentFrames.install();
        PostActionQueryInfoBatteryBbrlV2.sendOut();
        // Waits for one written frame, and index 0 is the whole query.
        byte[] frame = sent.await(1).get(0);

        // & 0xFF reads the signed byte as unsigned, so a head byte stored as -14 compares as 242.
        assertEquals(242, frame[0] & 0xFF);
        assertEquals(7, frame.length);
        FrameV2Handler handler = new FrameV2Handler();
        List<BaseFrameBody> bodies = listen(handler);
        handler.rcv(frame);
        // The handler reports no error, so its checks passed before the body is examined.
        assertTrue(handler.hasNoError());
        assertEquals(1, bodies.size());
        FrameV2Body body = (FrameV2Body) bodies.get(0);
        // The query was addressed to MASTER, and the battery reply class accepts the same body as
        // its target.
        assertEquals(NodeAdd.MASTER.getAddress(), body.NODEADD);
        assertTrue(RcvActionQueryInfoBatteryBbrlV2.isTargetFrame(body));

        // a changed command byte or CRC byte fails the CRC check
        for (int index : new int[]{2, frame.length - 1}) {
            FrameV2Handler other = new FrameV2Handler();
            List<BaseFrameBody> none = listen(other);
            other.rcv(changed(frame, index));
            assertFalse(other.hasNoError());
            assertTrue(none.isEmpty());
        }
    }

    @Test
    public void v2LongMessageIsSegmentedAndJoinedAgain() throws Exception {
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, 1, 5);
        SentFrames sent = SentFrames.install();
        // 18 ASCII characters, which the send splits into exactly two frames.
        String id = "BBR-SPORT-00012345";
        PostIDSetUniqueIdBbrlV2.sendOut(id);
        List<byte[]> frames = sent.await(2);
        assertEquals(2, frames.size());

        FrameV2Handler handler = new FrameV2Handler();
        List<BaseFrameBody> bodies = listen(handler);
        handler.rcv(frames.get(0));
        // The first segment alone delivers nothing, and the body comes only when the message is
        // complete.
        assertTrue(bodies.isEmpty());
        // the second segment arrives split over two notifications
        byte[] second = frames.get(1);
        // Splitting at byte 8 makes the handler hold a partial frame between rcv calls.
        handler.rcv(Arrays.copyOfRange(second, 0, 8));
        handler.rcv(Arrays.copyOfRange(second, 8, second.length));
        assertEquals(1, bodies.size());
        FrameV2Body body = (FrameV2Body) bodies.get(0);
        assertTrue(RcvIDSetUniqueIdBbrlV2.isTargetFrame(body));
        // PARMLEN counts only the 18 bytes of the id, and only that many bytes of PARM are
        // decoded.
        assertEquals(id.length(), body.PARMLEN);
        assertEquals(id, new String(body.PARM, 0, id.length(), "US-ASCII"));
    }

    @Test
    public void v1FramePassesChecksAndMatchesItsFeedback() throws Exception {
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(true, 0, 0);
        SentFrames sent = SentFrames.install();
        // seat on, joystick off, actuator on, left belt off, right belt on, swing arm off
        PostSetAlarmParamsBbrlV1.sendOut(true, false, true, false, true, false);
        byte[] frame = sent.await(1).get(0);

        assertEquals(241, frame[0] & 0xFF);
        // The frame length and the decoded LENS field both match the constants the Post class
        // declares.
        assertEquals(PostSetAlarmParamsBbrlV1.FRAME_LENS, frame.length);
        FrameV1Handler handler = new FrameV1Handler();
        List<BaseFrameBody> bodies = listen(handler);
        handler.rcv(frame);
        assertEquals(1, bodies.size());
        FrameV1Body body = (FrameV1Body) bodies.get(0);
        assertEquals(PostSetAlarmParamsBbrlV1.LENS, body.LENS);
        assertTrue(FeedbackQueryAlarmParamsBbrlV1.isTargetFrame(body));
        // After isTargetFrame accepts the body, the static getters report the alarm flags that
        // were sent.
        assertTrue(FeedbackQueryAlarmParamsBbrlV1.isBeltAlarmOn());
        assertFalse(FeedbackQueryAlarmParamsBbrlV1.isPressAlarmOn());
        assertTrue(FeedbackQueryAlarmParamsBbrlV1.isSeatAlarmOn());

        FrameV1Handler other = new FrameV1Handler();
        List<BaseFrameBody> none = listen(other);
        // Changing byte 5 makes the frame fail its check, so no body is delivered.
        other.rcv(changed(frame, 5));
        assertFalse(other.hasNoError());
        assertTrue(none.isEmpty());
    }

    @Test
    public void norlhaParamFrameCarriesTheChecksumItsReceiverChecks() throws Exception {
        ProtocolVersionHelper.getInstance().selectNorlha();
        byte[] stored = new byte[22];
        for (int i = 0; i < stored.length; i++) {
            // Fills 22 known bytes. 0x70 + i·7 runs from 112 at i = 0 to 259 at i = 21, which the
            // byte cast keeps as 259 − 256 = 3.
            stored[i] = (byte) (0x70 + i * 7);
        }
        // The parameters are stored on the device info before the request is sent.
        SportDevice.getInstance().getNorlhaDeviceInfo().setParams(stored);
        SentFrames sent = SentFrames.install();
        PostActionSetParamBbrlNorlha.sendOut(90, 10);
        byte[] frame = sent.await(1).get(0);

        assertEquals(25, frame.length);
        // The two arguments to sendOut land in bytes 16 and 17 of the 25-byte frame.
        assertEquals(90, frame[16]);
        assertEquals(10, frame[17]);
        FrameNorlhaHandler handler = new FrameNorlhaHandler();
        List<BaseFrameBody> bodies = listen(handler);
        handler.rcv(frame);
        assertEquals(1, bodies.size());
        assertTrue(RcvNetGetInfoBbrlNorlha.isTargetFrame((FrameNorlhaBody) bodies.get(0)));
        // The receiver keeps the whole accepted frame, byte for byte, as the device's parameters.
        assertArrayEquals(frame, RcvNetGetInfoBbrlNorlha.getParams());

        // with a wrong checksum the frame is not taken as the device's parameters
        FrameNorlhaHandler other = new FrameNorlhaHandler();
        List<BaseFrameBody> refused = listen(other);
        byte[] wrong = changed(frame, 9);
        other.rcv(wrong);
        // Here the handler still delivers a body. The refusal shows in the stored parameters,
        // which do not become the changed frame.
        RcvNetGetInfoBbrlNorlha.isTargetFrame((FrameNorlhaBody) refused.get(0));
        assertFalse(Arrays.equals(wrong, RcvNetGetInfoBbrlNorlha.getParams()));
    }
}
