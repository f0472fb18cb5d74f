/*
 * Sends a protocol command as a series of frames on one shared background thread. sendFrames
 * starts that thread on first use, has the frame handler split the payload into frames for the
 * given sequence and command code, and wraps them in a SendTask that posts a runnable to the
 * thread's looper. Because every task shares that looper, their runnables run one after another
 * rather than interleaved. Commands flagged for resend also have their task registered with the
 * resend handler.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common;

import android.os.Handler;
import android.os.HandlerThread;

import com.garvinix.baselibrary.bbrlink.frame.BaseFrameHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.resend.FrameV2ResendHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.resend.SimpleResendListener;
import com.garvinix.baselibrary.bbrlink.sender.sender.FrameSender;
import com.garvinix.baselibrary.bbrlink.sender.sender.impl.BleFrameSender;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议交互内容封装
 */
public abstract class BasePostBbrlV2 {

    /**
     * Created on the first send and reused by every later task.
     */
    private static HandlerThread sendHandlerThread;
    private static BaseFrameHandler frameV2Handler = new FrameV2Handler();
    private static FrameV2ResendHandler frameV2ResendHandler = new FrameV2ResendHandler();

    /**
     * Returns true on every call; the command code comes from getCmdCode, so it follows the
     * protocol version current when the call is made.
     */
    protected static boolean sendFrames(int sequence, Cmds cmd, byte[] data) {
        if (sendHandlerThread == null) {
            sendHandlerThread = new HandlerThread("basepostbbrlv2_sendtask");
            sendHandlerThread.start();
        }

        SendTask task = new SendTask()
                .thread(sendHandlerThread)
                .cmdCode(cmd.getCmdCode())
                .frames(frameV2Handler.
                        generateBle20BytesFramesForSend(sequence, cmd.getCmdCode(), data))
                .startPosition(0);

        task.start();

        // Registration happens after start, so the first transmission is already queued whether or
        // not the command needs resend.
        if (cmd.isNeedResend()) {
            frameV2ResendHandler.registerResendAction(task);
            frameV2ResendHandler.setResendListener(new SimpleResendListener() {
                @Override
                public void onResend(SendTask task, int resendNumber) {
                    LogUtil.logIDebug("lbf->resend->重发机制，当前重发次序:" + resendNumber + "->cmd:" + task.getTargetCmdCode());
                }

                @Override
                public void onResendFailure(SendTask task) {
                    LogUtil.logIDebug("lbf->resend->重发失败->cmd:" + task.getTargetCmdCode());
                }
            });
        }

        return true;
    }


    /**
     * 深拷贝
     */
    protected static byte[] copyBytes(byte... origin) {
        // Copies into a new array of equal length; no arguments give an empty array, and a null
        // array throws NullPointerException at origin.length.
        int length = origin.length;
        byte[] copy = new byte[length];
        for (int i = 0; i < length; i++) {
            copy[i] = origin[i];
        }
        return copy;
    }

    /**
     * 发送任务参数封装内部类
     */
    public static class SendTask {
        private int targetCmdCode;
        private List<byte[]> frames = new ArrayList<>();
        private int startPosition;
        private HandlerThread mSendHandlerThread;
        private Handler mSendHandler;
        /**
         * Pause in milliseconds taken before each frame, the first included, so n frames need at
         * least n times 10 ms.
         */
        private final int PERIOD_MILLIS = 10;
        private FrameSender mFrameSender;
        private Runnable mSendRunnable;

        /**
         * Each task gets its own BleFrameSender, and the private constructor limits creation to
         * code inside BasePostBbrlV2.
         */
        private SendTask() {
            mFrameSender = new BleFrameSender();
        }

        public SendTask cmdCode(int cmdCode) {
            this.targetCmdCode = cmdCode;
            return this;
        }

        public int getTargetCmdCode() {
            return targetCmdCode;
        }

        public SendTask frames(List<byte[]> frames) {
            this.frames = frames;
            return this;
        }

        public SendTask startPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public SendTask thread(HandlerThread thread) {
            mSendHandlerThread = thread;
            return this;
        }

        /**
         * thread() must be called first, since the Handler binds to that thread's looper; a null
         * thread makes getLooper throw.
         */
        public void start() {
            if (mSendHandler == null) {
                mSendHandler = new Handler(mSendHandlerThread.getLooper());
            }

            mSendHandler.post(mSendRunnable = new Runnable() {
                @Override
                public void run() {
                    // With startPosition 0 and three frames this sleeps and sends frames 0, 1 and
                    // 2; a startPosition at or past frames.size() sends nothing.
                    for (int i = startPosition; i < frames.size(); i++) {
                        try {
                            Thread.sleep(PERIOD_MILLIS);
                        } catch (InterruptedException e) {
                            // An interrupt is only printed; the frame is still sent.
                            e.printStackTrace();
                        }
                        mFrameSender.sendAFrame(frames.get(i));
                    }
                    stop();
                }
            });
        }

        public void fail() {

        }

        /**
         * Removes the runnable only if still queued, so stopping before it runs cancels the send;
         * a loop already running is not halted.
         */
        public void stop() {
            if (mSendHandler != null) {
                mSendHandler.removeCallbacks(mSendRunnable);
                mSendRunnable = null;
                mSendHandler = null;
            }
        }

    }
}
