/*
 * Decodes the battery status frame (command 0xC7) from the base class's shared currentFrame. It
 * yields two 16-bit values scaled by 0.1, raw bytes for charge and temperature, and bit flags
 * tested against the P-prefixed masks. The number after P in each mask name is the VALIDDATA index
 * that mask belongs to. Every getter is static and reads currentFrame directly without checking
 * its command, so the results only mean what the names say while currentFrame holds a 0xC7 frame,
 * which isTargetFrame is there to check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvBatteryInfoBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xC7;
    public static final int LENS = 7;
    /**
     * FRAME_LENS is LENS plus 5 (7 + 5 = 12), the same difference kept by the sibling receive
     * classes.
     */
    public static final int FRAME_LENS = 12;

    /**
     * One-bit masks for payload byte 6, tested by isVDIFF, isVBREAK and isCSGDIS.
     */
    public static final int P6_VSTATE_VDIFF = 0x01;         //电压差过大
    public static final int P6_VSTATE_VBREAK = 0x02;        //单体电压故障
    public static final int P6_VSTATE_CSGDIS = 0x04;        //充电MOS断开

    /**
     * Masks for byte 7: the 0x01 to 0x08 fault bits have their own is-tests, while the 0x10 to
     * 0x80 warning bits are only reachable through the raw byte from getVStateL.
     */
    public static final int P7_VSTATE_VOV = 0x01;           //总压过压
    public static final int P7_VSTATE_VUV = 0x02;           //总压欠压
    public static final int P7_VSTATE_wVOV = 0x10;          //总压过压预警 非充电无效
    public static final int P7_VSTATE_wVUV = 0x20;          //总压欠压预警 非放电无效
    public static final int P7_VSTATE_wBVOV = 0x40;         //单体（簇）过压告警 非跳过无效
    public static final int P7_VSTATE_wBVUV = 0x80;         //单体（簇）欠压告警 非跳过无效
    public static final int P7_VSTATE_BVOV = 0x04;          //单体（簇）过压 非跳过无效
    public static final int P7_VSTATE_BVUV = 0x08;          //单体（簇）欠压 非跳过无效

    /**
     * Masks for byte 9, listed out of bit order (SHORT is 0x08, between OCCSG 0x04 and OCDSG1
     * 0x10); every bit is distinct, so several can be set in one frame.
     */
    public static final int P9_CSTATE_CING = 0x01;          //充电状态
    public static final int P9_CSTATE_DING = 0x02;          //放电状态
    public static final int P9_CSTATE_OCCSG = 0x04;         //充电过流（充电MOS关闭）
    public static final int P9_CSTATE_wOCCSG = 0x40;        //充电过流预警
    public static final int P9_CSTATE_wOCDSG = 0x80;        //放电过流预警
    public static final int P9_CSTATE_SHORT = 0x08;         //放电过流（放电MOS关闭）
    public static final int P9_CSTATE_OCDSG1 = 0x10;        //放电过流1级（放电MOS关闭）
    public static final int P9_CSTATE_OCDSG2 = 0x20;        //放电过流2级（放电MOS关闭）

    /**
     * Masks for byte 10, to be applied to the raw value from getTStateH; this class has no per-bit
     * test for them.
     */
    public static final int P10_TSTATE_wCELL_H = 0x01;      //电芯高温告警
    public static final int P10_TSTATE_wCELL_L = 0x02;      //电芯低温告警
    public static final int P10_TSTATE_wENV_H = 0x04;       //环境高温告警
    public static final int P10_TSTATE_wENV_L = 0x08;       //环境低温告警
    public static final int P10_TSTATE_wFET_H = 0x10;       //fet高温告警
    public static final int P10_TSTATE_wFET_L = 0x20;       //fet低温告警

    /**
     * Masks for byte 11, to be applied to the raw value from getTStateL.
     */
    public static final int P11_TSTATE_CELL_CSGH = 0x01;    //充电高温告警
    public static final int P11_TSTATE_CELL_CSGL = 0x02;    //充电低温告警
    public static final int P11_TSTATE_CELL_DSGH = 0x04;    //放电高温告警
    public static final int P11_TSTATE_CELL_DSGL = 0x08;    //放电低温告警
    public static final int P11_TSTATE_ENV_H = 0x10;        //环境高温
    public static final int P11_TSTATE_ENV_L = 0x20;        //环境低温
    public static final int P11_TSTATE_FET_H = 0x40;        //FET高温
    public static final int P11_TSTATE_FET_L = 0x80;        //FET低温

    /**
     * Masks for byte 12; the on bits and damage bits are independent, so a byte of 0x11 makes both
     * isDFETon and isDFETdamage true.
     */
    public static final int P12_FETSTATE_DFET_ON = 0x01;    //放电FET开
    public static final int P12_FETSTATE_CFET_ON = 0x02;    //充电FET开
    public static final int P12_FETSTATE_SDFET_ON = 0x04;   //Short放电FET开
    public static final int P12_FETSTATE_SCFET_ON = 0x08;   //Short充电FET开
    public static final int P12_FETSTATE_DFET_DAMAGE = 0x10;//放电FET损坏
    public static final int P12_FETSTATE_CFET_DAMAGE = 0x20;//充电FET损坏


    /**
     * Masks for byte 13, applied to the raw value from getAlarm; bits 0x01, 0x02, 0x04 and 0x20
     * carry no named meaning.
     */
    public static final int P13_ALARM_BIT0 = 0x01;
    public static final int P13_ALARM_BIT1 = 0x02;
    public static final int P13_ALARM_BIT2 = 0x04;
    public static final int P13_ALARM_SPI_ERR = 0x08;       //SPI通信故障
    public static final int P13_ALARM_E2PROM_ERR = 0x10;    //E2PROM故障
    public static final int P13_ALARM_BIT5 = 0x20;
    public static final int P13_ALARM_FCC_UPDATING = 0x40;  //EKF 满充容量更新中
    public static final int P13_ALARM_FCC_DSGLEARN = 0x80;  //FCC 放电标定中



    // 16-bit value, high byte first, in units of 0.1
    public static float getBatteryV(){
        // Example: bytes 0x01 and 0x2C combine to 0x012C = 300, times 0.1 gives 30.0; masking the
        // low byte with 0xFF makes it add 0 to 255.
        return

                (((currentFrame.VALIDDATA[0]<<8)
                        | (currentFrame.VALIDDATA[1] & 0xFF))

                        * 0.1f);
    }
    /**
     * Same encoding as getBatteryV, taken from bytes 2 and 3: bytes 0x00 and 0x64 give 100,
     * returned as 10.0.
     */
    public static float getBatteryC(){
        return

                (((currentFrame.VALIDDATA[2]<<8)
                        | (currentFrame.VALIDDATA[3] & 0xFF))

                        * 0.1f);

    }

    /**
     * Byte 4 is returned unscaled.
     */
    public static int getSOC(){
        return (currentFrame.VALIDDATA[4]);
    }

    /**
     * Byte 5 is returned as is, with no scale or offset applied.
     */
    public static int getTemperature(){
        return (currentFrame.VALIDDATA[5]);
    }

    /**
     * Bytes 6 and 7 are the two voltage-state bytes; decode them with the P6 and P7 masks.
     */
    public static int getVStateH(){
        return (currentFrame.VALIDDATA[6]);
    }
    public static int getVStateL(){
        return (currentFrame.VALIDDATA[7]);
    }

    /**
     * Each is-test ANDs the byte with a one-bit mask and compares the result to the mask, so it is
     * true exactly when that bit is set; byte 6 = 0x05 makes isVDIFF and isCSGDIS true and
     * isVBREAK false.
     */
    public static boolean isVDIFF(){
        return ((currentFrame.VALIDDATA[6]& P6_VSTATE_VDIFF) == P6_VSTATE_VDIFF);
    }
    public static boolean isVBREAK(){
        return ((currentFrame.VALIDDATA[6]& P6_VSTATE_VBREAK) == P6_VSTATE_VBREAK);

    }
    public static boolean isCSGDIS(){
        return ((currentFrame.VALIDDATA[6]& P6_VSTATE_CSGDIS) == P6_VSTATE_CSGDIS);
    }

    /**
     * For byte 7 = 0x0C, isBVOV and isBVUV are true while isVOV and isVUV are false.
     */
    public static boolean isVOV(){
        return ((currentFrame.VALIDDATA[7]& P7_VSTATE_VOV) == P7_VSTATE_VOV);

    }
    public static boolean isVUV(){
        return ((currentFrame.VALIDDATA[7]& P7_VSTATE_VUV) == P7_VSTATE_VUV);

    }

    public static boolean isBVOV(){
        return ((currentFrame.VALIDDATA[7]& P7_VSTATE_BVOV) == P7_VSTATE_BVOV);

    }
    public static boolean isBVUV(){
        return ((currentFrame.VALIDDATA[7]& P7_VSTATE_BVUV) == P7_VSTATE_BVUV);

    }

    /**
     * Byte 8 is returned raw and has no masks defined; byte 9 carries the P9 charge-state bits.
     */
    public static int getCStateH(){
        return (currentFrame.VALIDDATA[8]);
    }
    public static int getCStateL(){
        return (currentFrame.VALIDDATA[9]);
    }

    /**
     * isCING and isDING test separate bits, so byte 9 = 0x03 makes both true and 0x00 makes both
     * false.
     */
    public static boolean isCING(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_CING) == P9_CSTATE_CING);

    }
    public static boolean isDING(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_DING) == P9_CSTATE_DING);

    }
    public static boolean isOCCSG(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_OCCSG) == P9_CSTATE_OCCSG);

    }
    public static boolean isOCDSG1(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_OCDSG1) == P9_CSTATE_OCDSG1);
    }

    public static boolean isOCDSG2(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_OCDSG2) == P9_CSTATE_OCDSG2);
    }
    /**
     * Tests bit 0x08 of byte 9, the mask that sits between the OCCSG and OCDSG1 bits.
     */
    public static boolean isSHORT(){
        return ((currentFrame.VALIDDATA[9]& P9_CSTATE_SHORT) == P9_CSTATE_SHORT);
    }

    /**
     * Temperature-state bytes 10 and 11 are returned raw, to be decoded with the P10 and P11
     * masks.
     */
    public static int getTStateH(){
        return (currentFrame.VALIDDATA[10]);
    }
    public static int getTStateL(){
        return (currentFrame.VALIDDATA[11]);
    }


    /**
     * Raw byte 12, which holds all the P12 FET bits at once.
     */
    public static int getFETState(){
        return (currentFrame.VALIDDATA[12]);
    }

    public static boolean isDFETon(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_DFET_ON) == P12_FETSTATE_DFET_ON);
    }

    public static boolean isCFETon(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_CFET_ON) == P12_FETSTATE_CFET_ON);
    }

    public static boolean isSDFETon(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_SDFET_ON) == P12_FETSTATE_SDFET_ON);
    }

    public static boolean isSCFETon(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_SCFET_ON) == P12_FETSTATE_SCFET_ON);
    }
    public static boolean isDFETdamage(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_DFET_DAMAGE) == P12_FETSTATE_DFET_DAMAGE);
    }
    public static boolean isCFETdamage(){
        return ((currentFrame.VALIDDATA[12]& P12_FETSTATE_CFET_DAMAGE) == P12_FETSTATE_CFET_DAMAGE);
    }

    /**
     * Raw byte 13, decoded with the P13 masks.
     */
    public static int getAlarm(){
        return (currentFrame.VALIDDATA[13]);
    }




    /**
     * Delegates to the base class matcher with CMD 0xC7 only; unlike
     * RcvCalibElectricActuatorBbrlV1, it passes no payload length.
     */
    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }


}
