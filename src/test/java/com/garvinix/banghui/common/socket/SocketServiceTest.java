/*
 * Checks that the socket client splits a raw TCP byte stream into whole JSON packets before it
 * broadcasts them. The test registers the provider's broadcast receiver and binds a consumer that
 * records each packet's JSON. It then opens a loopback ServerSocket on a free port, points
 * SocketService at it and accepts the client's connection. Four packets go out in three ways: two
 * in one write, one split across two writes inside a multibyte character, and one of about 6 kB,
 * with a pause after each write. The test then waits until all four have arrived in order.
 */
package com.garvinix.banghui.common.socket;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.AbsSocketModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket.SocketModelProvider;
import com.garvinix.banghui.common.socket.message.SocketPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The squat games' socket client, against a game server that writes its packets as TCP may deliver them. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    @Test
    public void packetsStuckToAHeartbeatReplyOrSplitOverReadsAreBroadcastWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Packets may be recorded on a thread other than the test's; a copy-on-write list lets the
        // waiting loop read it while it is appended to.
        List<String> received = new CopyOnWriteArrayList<>();
        AbsSocketModelConsumer consumer = new AbsSocketModelConsumer() {
            @Override
            public void consumeReceiveSocketMessage(SocketPacket packet) {
                received.add(packet.getMessageJson().toString());
            }
        };
        BroadcastHelper.registerSocketBroadcastReceiver(app, SocketModelProvider.getInstance());
        SocketModelProvider.getInstance().bindReceiveSocketMessageModelConsumer(consumer);
        SocketService service = Robolectric.buildService(SocketService.class).create().get();
        // Port 0 picks a free port, and a backlog of 1 is enough for the single client on
        // loopback.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // a free port, as the battle test's game server may hold the manifest's in another fork
            SocketService.PORT = server.getLocalPort();
            // PORT is assigned before the client starts so that it connects here; accept then
            // waits for that connection.
            service.startSocketClient();
            try (Socket client = server.accept()) {
                OutputStream out = client.getOutputStream();
                String pong = "{\"type\":2,\"data\":{\"ping\":1}}";
                String time = "{\"type\":3,\"data\":{\"time\":9}}";
                String begin = "{\"type\":3,\"data\":{\"game\":\"begin\",\"gameId\":\"海底對戰\",\"gametime\":60}}";
                StringBuilder pos = new StringBuilder("{\"type\":3,\"data\":{\"pos\":[");
                // Each entry is about 28 characters, so 200 of them give roughly 5.6 kB plus the
                // header.
                for (int uid = 1; uid <= 200; uid++) {
                    pos.append(uid == 1 ? "" : ",").append("{\"uid\":").append(uid).append(",\"x\":100,\"y\":240}");
                }
                pos.append("]}}");
                // a heartbeat reply with a game packet stuck to it
                write(out, (pong + time).getBytes(StandardCharsets.UTF_8));
                // a packet cut inside a three-byte character
                byte[] bytes = begin.getBytes(StandardCharsets.UTF_8);
                // Everything before the character is ASCII, so its char index equals its byte
                // offset; adding 1 cuts after the first of its three UTF-8 bytes, leaving a broken
                // character at the end of the first read.
                int cut = begin.indexOf('海') + 1;
                write(out, Arrays.copyOfRange(bytes, 0, cut));
                write(out, Arrays.copyOfRange(bytes, cut, bytes.length));
                // a packet longer than one read (about 6 kB)
                write(out, pos.toString().getBytes(StandardCharsets.UTF_8));

                // The test waits for at least four packets, since four were sent; the equality
                // check then also fails on extra, merged or reordered ones.
                Ui.await(() -> received.size() >= 4);
                assertEquals(Arrays.asList(pong, time, begin, pos.toString()), received);
            }
        } finally {
            // Runs even when an assertion fails, so the client, the consumer and the receiver do
            // not outlive this test.
            service.stopSocketClient();
            SocketModelProvider.getInstance().unbindReceiveSocketMessageModelConsumer(consumer);
            BroadcastHelper.unRegisterLocalBroadcastReceiver(app, SocketModelProvider.getInstance());
        }
    }

    /** One write, then a pause, so the app reads it on its own. */
    private static void write(OutputStream out, byte[] bytes) throws Exception {
        // Flushing pushes the bytes out at once, and the 200 ms pause makes it likely the client
        // reads them alone, not merged with the next write.
        out.write(bytes);
        out.flush();
        Thread.sleep(200);
    }
}
