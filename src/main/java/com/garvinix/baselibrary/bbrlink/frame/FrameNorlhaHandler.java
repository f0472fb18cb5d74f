/*
 * Treats every received chunk of at least three bytes as one complete frame with no check. The
 * bytes are copied into PARM and rebuilt with the body's current head type. Sending builds one
 * framed message for head type 0 or passes raw bytes for -1. connected is a flag that callers set
 * and read.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import java.util.ArrayList;
import java.util.List;

public class FrameNorlhaHandler extends BaseFrameHandler<FrameNorlhaBody>{
    boolean connected = false;
    @Override
    protected FrameNorlhaBody newFrameBody() {
        return new FrameNorlhaBody();
    }

    @Override
    protected boolean isFrameComplete() {
        return true;
    }

    @Override
    protected boolean hasUncompleteFrame() {
        return false;
    }

    @Override
    protected byte[] extractFilledFrame(byte[] frame) {
        return null;
    }

    @Override
    protected byte[] extractFrame(byte[] frame) {
        return frame;
    }

    @Override
    protected byte[] getRemainedData() {
        return null;
    }

    @Override
    protected boolean storeFrameData(byte[] frame) {
        return true;
    }

    @Override
    protected void parseFields(byte[] frame) {
        frameBody.PARM = new byte[frame.length ];
        for (int i = 0; i < frame.length ; i++) {
            // Masking and casting back copies each byte unchanged.
            frameBody.PARM[i] = (byte) (frame[i] & 0xFF);

        }
    }

    @Override
    protected boolean checkFrame(byte[] bytes) {
         boolean rcvFrameSuccess = true;

        return rcvFrameSuccess;
    }

    @Override
    protected void updateFrameBody() {
        // The rebuild depends on the PARMTYPE left by the last send. With the default -1, the body
        // equals the received bytes.
        frameBody.createFrameBody(frameBody.PARM);
    }

    @Override
    public List<byte[]> generateBle20BytesFramesForSend(int NODEADD, int HEADTYPE, byte[] body) {
        List<byte[]> frames = new ArrayList<>();
        frameBody.setFrameHeadType(HEADTYPE);

        // Head type 1 and any other value skip both branches, so the returned list is empty.
        if(HEADTYPE == 0){
            frameBody.PARMLEN = body.length;
            frames.add(frameBody.createFrameBody(body).body());
        }else if(HEADTYPE == -1){
            frames.add(frameBody.createFrameBody(body).body());
        }
        return frames;
    }

    public boolean isConnect(){
        return connected;
    }

    public void setConnect(boolean connect){
        connected = connect;
    }
}
