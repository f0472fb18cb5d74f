/*
 * Builds outgoing bytes in a format chosen by setFrameHeadType. Type 0 places the parameters
 * between a head and a footer, with a one-byte sum before the footer. Type 1 fills CRCL and yields
 * null. Any other type passes the parameters through unchanged. Every branch copies the input into
 * PARM, and setFrameHeadType must run before createFrameBody so that the head, footer and branch
 * match.
 */
package com.garvinix.baselibrary.bbrlink.frame;

import com.garvinix.baselibrary.bbrutil.CRC16Util;

public class FrameNorlhaBody extends BaseFrameBody {
    private int HEAD;
    private int FOOTER;
    public byte[] PARM;
    public int PARMLEN;
    public int CRCL;
    /**
     * Defaults to -1, so until setFrameHeadType picks 0 or 1, buildFrameBytes takes the
     * pass-through branch.
     */
    public int PARMTYPE = -1;


    @Override
    protected int getHead() {
        return HEAD;
    }

    @Override
    protected int getMinFrameLength() {
        return 3;
    }

    @Override
    public int getUnvalidDataLength() {
        return 3;
    }

    @Override
    public int getParmLengthMaximum() {
        return 20 - getUnvalidDataLength();
    }

    @Override
    protected byte[] buildFrameBytes(byte[] parm) {
        byte[] body = null;
        if(PARMTYPE == 0){
            // Running sum of the parameter bytes, wrapping modulo 256. For example, parm {0x01,
            // 0x02} gives body {83, 0x01, 0x02, 0x03, 70}.
            byte crcl = 0;
            body = new byte[parm.length + getUnvalidDataLength()];
            body[0] = (byte) getHead();
            try {
                PARM = new byte[parm.length];
                for (int i = 0; i < parm.length; i++) {
                    crcl += parm[i];
                    PARM[i] = parm[i];
                    body[i + 1] = parm[i];
                }
                body[body.length - 2] = crcl;
                body[body.length - 1] = (byte) FOOTER;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(PARMTYPE == 1){
            body = new byte[parm.length + getUnvalidDataLength()];
            body[0] = (byte) getHead();
            try {
                PARM = new byte[parm.length];
                for (int i = 0; i < parm.length; i++) {
                    PARM[i] = parm[i];
                    body[i + 2] = parm[i];//把参数内容装进报头、数据长度和报尾校验码中间
                }

                byte crc_array[] = new byte[body.length - 2];
                CRC16Util crc16 = new CRC16Util();
                System.arraycopy(body, 0, crc_array, 0, crc_array.length);
                crc16.crc16_checksum(crc_array);

                CRCL = crc16.getLSB();
                body[body.length - 1] = (byte) CRCL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // this mode only computes CRCL; no frame bytes are produced
            return null;
        }else {
            // Types other than 0 and 1, including the default -1, copy parm with no head, footer
            // or check byte.
            body = new byte[parm.length ];
            try {
                PARM = new byte[parm.length];
                for (int i = 0; i < parm.length; i++) {
                    body[i] = parm[i];
                    PARM[i] = parm[i];
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return body;
    }

    public void setFrameHeadType(int headType){
        this.PARMTYPE = headType;
        // -1 leaves FOOTER as it was. Because isTargetVersionHead masks to 0..255, a HEAD of -1
        // never matches a received head. Values other than -1, 0 and 1 change only PARMTYPE, which
        // sends buildFrameBytes to the pass-through branch.
        if(headType == -1){
            HEAD = -1;
        }else if(headType == 0){
            HEAD = 83;
            FOOTER = 70;
        }else if(headType == 1){
            HEAD = 83;
            FOOTER = 70;
        }
    }

}
