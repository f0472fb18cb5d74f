/*
 * Builds one version-1 frame: head 241, stamp, LENS, CMD, the data bytes, then the CRC16 low and
 * high bytes, so n data bytes give n+6 bytes. VALIDDATA keeps a copy of the data, and each build
 * advances a stamp counter shared by all instances.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrutil.CRC16Util;

public class FrameV1Body extends BaseFrameBody {

    private int HEAD;
    public int STMP;
    public int CMD;
    public int LENS;
    public int CRCH;
    public int CRCL;
    public byte[] VALIDDATA;
    /**
     * Static, so stamps count builds across every FrameV1Body, including rebuilds of received
     * frames.
     */
    protected static int stampCounter = 0;

    @Override
    protected int getHead() {
        return (HEAD = 241);
    }

    @Override
    protected int getUnvalidDataLength() {
        return 6;
    }

    @Override
    protected int getMinFrameLength() {
        return 6;
    }

    @Override
    protected int getParmLengthMaximum() {
        return 20 - getUnvalidDataLength();
    }

    @Override
    protected byte[] buildFrameBytes(byte[] parm) {
        byte[] body = new byte[parm.length + getUnvalidDataLength()];
        body[0] = (byte) getHead();
        body[1] = (byte) STMP;
        body[2] = (byte) LENS;//把数据长度放在特定位置留用
        body[3] = (byte) CMD;
        VALIDDATA = new byte[parm.length];
        for (int i = 0; i < parm.length; i++) {
            VALIDDATA[i] = parm[i];
            body[i + 4] = parm[i];//把参数内容装进报头、数据长度和报尾校验码中间
        }

        // The CRC skips the head and the two CRC bytes. For 2 data bytes, the 8-byte frame is
        // checked over indices 1 to 5.
        byte crc_array[] = new byte[body.length - 3];
        CRC16Util crc16 = new CRC16Util();
        System.arraycopy(body, 1, crc_array, 0, crc_array.length);
        crc16.crc16_checksum(crc_array);

        CRCL = crc16.getLSB();
        CRCH = crc16.getMSB();
        body[body.length - 2] = (byte) CRCL;
        body[body.length - 1] = (byte) CRCH;//把CRC校验的高位赋予相应部位

        // The stamp written above is the previous value; the next build uses this incremented one.
        STMP = ++stampCounter;
        return body;
    }

}
