/*
 * Background Android service that keeps one TCP connection to a game server whose host and port
 * come from app metadata. startSocketClient connects on its own thread, then starts a
 * HandlerThread that does every write and the 10 s heartbeat, and a reader thread that cuts
 * incoming text into JSON objects and broadcasts them. A counter that the reader bumps for "ping"
 * replies is compared at each heartbeat tick to detect lost heartbeats. Callers bind through
 * LocalBinder and queue packets with sendMessageOnUiThread, which drops packets sent before the
 * connection is up. stopSocketClient, also run from onDestroy, stops the heartbeat, quits the send
 * thread, stops the reader and closes the socket.
 */
package com.garvinix.banghui.common.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.socket.message.MessageHeartBeat;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * 功能：socket服务，通过后台服务实现了连接、心跳检测以及处理接收的消息等相关功能<br>
 */
public class SocketService extends Service {
    //服务器IP地址及端口
    public static String HOST = "";
    /**
     * HOST and PORT are static and filled in onCreate from app metadata; InitSocketThread reads
     * them when it connects, so a connection uses the values of the latest onCreate.
     */
    public static int PORT = -1;
    private ReadSocketThread mReadThread;
    private HandlerThread mSendHandlerThread;
    /**
     * The service and the reader keep only weak references to the socket; while
     * ReadSocketThread.run is active, its local variable keeps the socket reachable.
     */
    private WeakReference<Socket> mSocketRef;
    /**
     * mSendHandler and mHeartBeatSendHandler share the looper of mSendHandlerThread, so packet
     * writes and heartbeat ticks run one at a time on that thread and never write to the stream at
     * the same time.
     */
    private Handler mSendHandler;//保证该handler所在的线程唯一
    private Handler mHeartBeatSendHandler;//控制心跳发送的handler
    /**
     * Only the read thread increments this, once per read whose complete messages contain "ping".
     * Each heartbeat tick compares it with mLastHeartBeatTimeOutCheckFactor.
     */
    private volatile int mHeartBeatTimeOutCheckFactor = 0;//累计收到的心跳响应个数
    /**
     * Starting at -1 makes the first tick count as a reply even if none came: with the factor
     * still 0, 0 > -1 sets this to 0 and resets the loss count.
     */
    private int mLastHeartBeatTimeOutCheckFactor = -1;//上一次心跳超时检测因子记录
    private final int HEART_BEAT_LOSS_ALLOWED_MAX_COUNT = 3;//允许的连续心跳丢失次数
    /**
     * The count isn't reset after the timeout broadcast, so the broadcast repeats on every tick
     * while misses continue: misses 3, 4 and 5 each send it.
     */
    private int mHeartBeatSuccessiveLossCount = 0;//记录心跳丢失次数，这个计数的规则，每次检测时，如果mHeartBeatTimeOutCheckFactor没有增长，该计数会+1，之后如果此值大于或者等于允许的次数，则认为心跳丢失
    private SocketPacket heartBeatSocketPacket;//心跳包
    /**
     * With 10 s ticks and 3 allowed misses, if replies stop right after a tick at time T, the
     * misses fall at T+10, T+20 and T+30 s, and the broadcast comes at T+30 s.
     */
    private final long HEART_BEAT_RATE = 10000L;//心跳包频率，每隔10秒发一次
    /**
     * 连续3次没有接收到心跳包的响应以后，发送心跳超时广播
     */
    private void checkHeartBeatTimeOut() {
        // Only growth of the factor against the previous tick's snapshot is tested, so any number
        // of replies since that tick counts as one success.
        if (mHeartBeatTimeOutCheckFactor > mLastHeartBeatTimeOutCheckFactor) {//如果收到心跳包了
            mLastHeartBeatTimeOutCheckFactor = mHeartBeatTimeOutCheckFactor;
            mHeartBeatSuccessiveLossCount = 0;
        } else {//没有收到心跳包
            mHeartBeatSuccessiveLossCount++;
            if (mHeartBeatSuccessiveLossCount >= HEART_BEAT_LOSS_ALLOWED_MAX_COUNT) {//如果连续没收到次数达到3次
                LogUtil.logIDebug("lbfsc->heart beat timeout!");
                BroadcastHelper.sendSocketHeartBeatTimeOutBroadcast(this);
            }
        }
    }

    /**
     * Runs on the send thread. The check comes before the send, so the reply to this ping is
     * judged at the next tick 10 s later; the chain ends once stopSocketClient removes it and
     * nulls the handler.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            checkHeartBeatTimeOut();//每次发送心跳包前检查一次心跳包超时
            sendMessage(heartBeatSocketPacket);
            Handler handler = mHeartBeatSendHandler;
            if (handler != null) {
                handler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };

    /**
     * Closes the socket if it is still reachable and open; an IOException is logged, not thrown.
     * Both ReadSocketThread.release and stopSocketClient call this, and the second call finds the
     * socket closed and skips close.
     */
    private void destroySocket(WeakReference<Socket> socketRef) {
        if (socketRef != null) {
            try {
                Socket socket = socketRef.get();
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                    LogUtil.logIDebug("lbfsc->destroy success1");
                }
                LogUtil.logIDebug("lbfsc->destroy success2");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logIDebug("lbfsc->destroy fail");
            }
        }
    }

    /**
     * Broadcasts nothing when the text isn't valid JSON. If the parsed object's string form
     * differs from the text, the text after the first complete object is handled the same way: for
     * {"a":1}{"b":2}, findJsonObjectEnd gives 7 and {"b":2} is processed next.
     */
    private void doWhenBroadcastSocketPacket(String message) {
        SocketPacket socketPacket = new SocketPacket();
        socketPacket.setMessage(message);
        if (socketPacket.getMessageJson() != null) {
            BroadcastHelper.sendReceiveSocketMessageBroadcast(this, socketPacket);
            String patchMessage = socketPacket.getMessageJson().toString();
            if (!patchMessage.equals(message)) {
                //出现消息粘连了，补发一次
                int startIndex = findJsonObjectEnd(message);
                // Recursion happens only when something follows the first object; for {"a": 1} the
                // end is 8, equal to the length, so nothing more is done even though the spacing
                // made the strings differ.
                if (startIndex > 0 && startIndex < message.length()) {
                    doWhenBroadcastSocketPacket(message.substring(startIndex));
                }
            }
        }
    }

    /**
     * Returns the index just past the brace that closes the first top-level object, or -1 if none
     * closes. Braces inside quoted strings are ignored and a backslash skips the next character:
     * for {"k":"}"}x the result is 9.
     */
    private static int findJsonObjectEnd(String text) {
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Writes the message bytes in the default charset and flushes, adding no separator, so
     * messages are told apart only by their braces. Returns false when there is no socket, when it
     * is closed or its output is shut down, or when the write throws.
     */
    private boolean sendMessage(SocketPacket socketPacket) {
        if (mSocketRef != null && mSocketRef.get() != null) {
            Socket socket = mSocketRef.get();
            try {
                if (!socket.isClosed() && !socket.isOutputShutdown()) {
                    OutputStream os = socket.getOutputStream();
                    os.write(socketPacket.getMessage().getBytes());
                    os.flush();
                    LogUtil.logIDebug("lbfsc->send-message" + ":" + socketPacket.getMessage());
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Connecting blocks, so it runs on its own thread. The socket reference is stored before the
     * handlers, so the first heartbeat, 10 s later, finds it. The success broadcast comes last,
     * once mSendHandler exists for sendMessageOnUiThread. On failure a false broadcast is sent and
     * no threads are started.
     */
    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                //连接服务器
                Socket socket = new Socket(HOST, PORT);
                mSocketRef = new WeakReference<>(socket);
                //在子线程中执行发送数据的操作
                mSendHandlerThread = new HandlerThread("socketservice_send");
                mSendHandlerThread.start();
                mSendHandler = new Handler(mSendHandlerThread.getLooper());
                //心跳在发送线程上定时发送
                mHeartBeatSendHandler = new Handler(mSendHandlerThread.getLooper());
                mHeartBeatSendHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                //接收服务器传过来的数据
                mReadThread = new ReadSocketThread(socket);
                mReadThread.start();

                LogUtil.logIDebug("lbfsc->init success");
                BroadcastHelper.sendSocketInitialFeedbackBroadcast(SocketService.this, true);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                LogUtil.logIDebug("lbfsc->init fail1");
                BroadcastHelper.sendSocketInitialFeedbackBroadcast(SocketService.this, false);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logIDebug("lbfsc->init fail2");
                BroadcastHelper.sendSocketInitialFeedbackBroadcast(SocketService.this, false);
            }
        }
    }

    /**
     * 接收消息线程
     */
    class ReadSocketThread extends Thread {
        /**
         * Cleared by release from another thread but tested only between reads; a read blocked in
         * reader.read still ends, because release also closes the socket, which makes the read
         * throw.
         */
        private boolean isStart = true;
        private WeakReference<Socket> socketRef;

        public ReadSocketThread(Socket socket) {
            this.socketRef = new WeakReference<>(socket);
        }

        public void release() {
            isStart = false;
            destroySocket(socketRef);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = socketRef.get();
            if (socket != null) {
                try {
                    //获取接收服务器的数据，阻塞式方法
                    InputStream is = socket.getInputStream();
                    // Decoded as one stream, so a character split between two reads comes out
                    // whole; a JSON object not yet complete waits in pending for the next read.
                    InputStreamReader reader = new InputStreamReader(is);
                    char[] buffer = new char[4096];
                    // Holds the text from the first unclosed '{' onward and carries it into the
                    // next read.
                    String pending = "";
                    int len = 0;
                    while (!socket.isClosed() && !socket.isInputShutdown() && isStart
                            && ((len = reader.read(buffer)) != -1)) {
                        if (len > 0) {
                            //处理接收到的消息
                            String message = pending + new String(buffer, 0, len);
                            // Example: a read of {"a":1}{"b" gives end 7 and open 7, so {"b" waits
                            // in pending and {"a":1} is handled; the next read of :2} completes
                            // {"b":2}. Text after the last complete object that holds no '{' stays
                            // in message.
                            int end = 0, next;
                            while ((next = findJsonObjectEnd(message.substring(end))) > 0) {
                                end += next;
                            }
                            int open = message.indexOf('{', end);
                            pending = open < 0 ? "" : message.substring(open);
                            // Removes surrounding whitespace only.
                            message = message.substring(0, open < 0 ? message.length() : open).trim();
                            // Nothing is complete yet, or only whitespace came before the first
                            // '{', so the loop waits for more data.
                            if (message.isEmpty()) {
                                continue;
                            }
                            LogUtil.logIDebug("lbfsc->rcv-message" + ":" + message);
                            // Text containing "ping" counts as a heartbeat reply; every message is
                            // broadcast, including one stuck to a heartbeat reply.
                            if (message.contains("ping")) {
                                mHeartBeatTimeOutCheckFactor++;
                            }
                            //接收到的消息，需要通过广播分发出去
                            doWhenBroadcastSocketPacket(message);
                        }
                    }
                    //连接断开的原因
                    LogUtil.logIDebug("lbfsc->rcv-message-exit" + ":" + socket.isClosed() + "->" + socket.isInputShutdown() + "->" + isStart + "->" + len);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logIDebug("lbfsc->rcv-message-exception");
                }
            }
        }
    }

    /**
     * Same-process binding: callers get the service object itself and call startSocketClient,
     * sendMessageOnUiThread and stopSocketClient on it directly.
     */
    public class LocalBinder extends Binder {

        public SocketService getService() {
            return SocketService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        HOST = AppUtil.getAppMetaDataString("game_socket_server_ip");
        PORT = AppUtil.getAppMetaDataInt("game_socket_server_port");
        heartBeatSocketPacket = new SocketPacket();
        // Built once and resent at every tick: a BATTLE-type message whose data is
        // {"heartbeat":1}.
        heartBeatSocketPacket.setMessage(new MessageHeartBeat().putHeartBeat().buildStr());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSocketClient();
    }

    /**
     * 让数据发送不阻塞在主线程上<br>
     */
    public void sendMessageOnUiThread(final SocketPacket socketPacket) {
        //当mSendHandler==null的时候，忽略该消息的发送，而不是让消息等待直到handler被创建
        if (mSendHandler != null) {
            // Posted runnables run on the send thread in the order they were posted; sendMessage's
            // result is not passed back to the caller.
            mSendHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendMessage(socketPacket);
                }
            });
        }
    }

    /**
     * Each call starts a new connecting thread, which replaces the socket, handler and reader
     * fields.
     */
    public void startSocketClient() {
        new InitSocketThread().start();
    }

    /**
     * The heartbeat is cancelled first so no further ticks are scheduled; quitting the
     * HandlerThread drops its queued sends; release then closes the socket, and the final
     * destroySocket finds it already closed. The nulled fields make later sendMessageOnUiThread
     * calls do nothing.
     */
    public void stopSocketClient() {
        if (mHeartBeatSendHandler != null) {
            mHeartBeatSendHandler.removeCallbacks(heartBeatRunnable);
            mHeartBeatSendHandler = null;
        }
        if (mSendHandler != null) {
            mSendHandler.removeCallbacks(null);
            mSendHandler = null;
        }
        if (mSendHandlerThread != null) {
            mSendHandlerThread.quit();
            mSendHandlerThread = null;
        }
        if (mReadThread != null) {
            mReadThread.release();
            mReadThread = null;
        }
        destroySocket(mSocketRef);
    }
}
