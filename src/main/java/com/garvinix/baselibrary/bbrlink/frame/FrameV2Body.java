/*
 * Builds one version-2 frame: head 242, node address, command, PARMLEN, segment code, the
 * parameter bytes, then the CRC16 low and high bytes, so n parameter bytes give n+7 bytes. The CRC
 * covers every byte before the last two, including the head. PARM keeps a copy of the parameters.
 * At most 13 fit in a 20-byte frame, but the builder itself accepts any length.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrutil.CRC16Util;
import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * v2
 */
public class FrameV2Body extends BaseFrameBody {
    private int HEAD;
    public int NODEADD;
    public int CMD;
    public byte[] PARM;
    public int PARMLEN;
    public int SEG;
    public int CRCL;
    public int CRCH;

    @Override
    protected int getHead() {
        return (HEAD = 242);
    }
    @Override
    public int getUnvalidDataLength() {
        return 7;
    }

    @Override
    protected int getMinFrameLength() {
        return 7;
    }

    @Override
    public int getParmLengthMaximum() {
        return 20 - getUnvalidDataLength();
    }

    @Override
    protected byte[] buildFrameBytes(byte[] parm) {
        LogUtil.logIDebug("生成符合帧格式的数据帧，长度无限制:" + parm);
        byte[] body = new byte[parm.length + getUnvalidDataLength()];
        body[0] = (byte) getHead();
        body[1] = (byte) NODEADD;
        body[2] = (byte) CMD;
        // The cast keeps only the low 8 bits, so a 300-byte total is written as 44. Segmented
        // sends put the whole message length here, not the segment's length.
        body[3] = (byte) PARMLEN;
        body[4] = (byte) SEG;
        try {



            PARM = new byte[parm.length];
            for (int i = 0; i < parm.length; i++) {
                PARM[i] = parm[i];
                body[i + 5] = parm[i];//把参数内容装进报头、数据长度和报尾校验码中间
            }

            // For 2 parameter bytes the frame is 9 bytes, and the CRC runs over indices 0 to 6.
            byte crc_array[] = new byte[body.length - 2];
            CRC16Util crc16 = new CRC16Util();
            System.arraycopy(body, 0, crc_array, 0, crc_array.length);

            crc16.crc16_checksum(crc_array);

            CRCL = crc16.getLSB();
            CRCH = crc16.getMSB();
            body[body.length - 2] = (byte) CRCL;
            body[body.length - 1] = (byte) CRCH;//把CRC校验的高位赋予相应部位
        } catch (Exception e) {
            e.printStackTrace();
        }

        return body;
    }
}
