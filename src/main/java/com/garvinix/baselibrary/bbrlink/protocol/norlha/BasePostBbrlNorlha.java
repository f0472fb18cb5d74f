/*
 * Turns a command and its parameter bytes into frames and writes them out on a background thread.
 * sendFrames lazily starts one shared HandlerThread and asks the shared FrameNorlhaHandler for the
 * frame list of the command code and params. It hands that list to a new NorlhaSendTask, which
 * posts a single runnable to the thread. The runnable writes each frame through the task's own
 * BleFrameSender after a PERIOD_MILLIS pause and then calls stop. Because every task posts to the
 * same looper, sends queue one after another in call order. sendFrames returns true before any
 * frame is written.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha;

import android.os.Handler;
import android.os.HandlerThread;

import com.garvinix.baselibrary.bbrlink.frame.BaseFrameHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaHandler;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.resend.FrameNorlhaResendHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrlink.sender.sender.FrameSender;
import com.garvinix.baselibrary.bbrlink.sender.sender.impl.BleFrameSender;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePostBbrlNorlha {
    private static FrameNorlhaResendHandler frameNorlhaResendHandler = new FrameNorlhaResendHandler();

    private static BaseFrameHandler mFrameNorlhaHandler = new FrameNorlhaHandler();

    /**
     * The returned true only means the task was queued, not that a frame reached the device.
     */
    protected static boolean sendFrames(Cmds cmd, byte[] params) {
        // The thread is created on the first call and reused by all later calls.
        if (sendHandlerThread == null) {
            sendHandlerThread = new HandlerThread("basepostbbrlnorlha_sendtask");
            sendHandlerThread.start();
        }
        new NorlhaSendTask()
                .thread(sendHandlerThread)
                .frames(mFrameNorlhaHandler.generateBle20BytesFramesForSend(0, cmd.getCmdCode(), params))
                .startPosition(0)
                .start();
        return true;
    }

    /**
     * Returns a new array holding the varargs bytes in order, so callers can list payload bytes
     * inline.
     */
    protected static byte[] copyBytes(byte... vi) {
        int length = vi.length;

        byte[] targert = new byte[length];

        for (int index = 0; index < length; ++index) {
            targert[index] = vi[index];
        }

        return targert;
    }

    private static HandlerThread sendHandlerThread;

    public static class NorlhaSendTask {
        private int targetCmdCode;
        //将第N帧（一般是第一帧）的索引加入此参数
        private int startPosition;
        private FrameSender mFrameSender = new BleFrameSender();

        private NorlhaSendTask() {
        }

        public NorlhaSendTask cmdCode(int cmdCode) {
            targetCmdCode = cmdCode;
            return this;
        }

        public void fail() {

        }

        public NorlhaSendTask frames(List<byte[]> frames) {
            this.frames = frames;
            return this;
        }

        public int getTargetCmdCode() {
            return targetCmdCode;
        }

        public void start() {
            // The handler binds to the looper given through thread(), so thread must be set before
            // start.
            if (mSendHandler == null) {
                mSendHandler = new Handler(mSendHandlerThread.getLooper());
            }
            // The runnable is kept so stop can remove it from the queue if it has not run yet.
            mSendHandler.post(mSendRunnable = new Runnable() {
                @Override
                public void run() {
                    //添加当前步骤之后的所有要发送的帧
                    for (int i = startPosition; i < frames.size(); i++) {
                        try {
                            Thread.sleep(PERIOD_MILLIS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mFrameSender.sendAFrame(frames.get(i));
                    }

                    //发送结束
                    stop();
                }
            });
        }

        public NorlhaSendTask startPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        /**
         * After stop clears the handler, a later start builds a new one on the same thread.
         */
        public void stop() {
            if (null != mSendHandler) {
                mSendHandler.removeCallbacks(mSendRunnable);
                mSendRunnable = null;
                mSendHandler = null;
            }
        }

        public NorlhaSendTask thread(HandlerThread thread) {
            mSendHandlerThread = thread;
            return this;
        }

        private Runnable mSendRunnable;

        private Handler mSendHandler;

        private List<byte[]> frames = new ArrayList<>();

        private HandlerThread mSendHandlerThread;

        private final int PERIOD_MILLIS = 10;
    }
}
