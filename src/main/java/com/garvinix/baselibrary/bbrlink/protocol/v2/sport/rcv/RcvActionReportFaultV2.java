/*
 * Decodes fault-report frames from the base class's shared static currentFrame, once isTargetFrame
 * has matched this command's code. Two readings of the parameter bytes sit side by side. getRawId,
 * getErrCode, the Up/Down version getters and getDevdid read PARM[0..18], while the getOne*
 * getters read a longer record at PARM[5..48], so a byte such as PARM[14] means something
 * different to each group. No getter checks the raw id before reading. Multi-byte integers are
 * built little-endian from unsigned bytes, and getRecords reads the bytes from PARM[2] on as a
 * list of 32-bit values.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

//response
public class RcvActionReportFaultV2 extends BaseRcvBbrlV2 {
    public static final int RAWID_REPORT_FAULT = 0x11;//上报故障，包括软件版本号，序列号，故障码等
    public static final int RAWID_SCAN_RECODE = 0x12;
    public static final int RAWID_ONE_RECODE = 0x16;//上报单条故障记录（信息更详细）


    public static final Cmds CMD = Cmds.CMD_APPLICATION_REPORT_FAULT;

    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        return BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMD.getCmdCode());
    }

    /**
     * Formats PARM[2..4] as major.minor.patch plus a letter. The minor part is the unsigned
     * PARM[3] shifted right by one, and its low bit picks B when set and A when clear; for example
     * 1, 0x05, 3 gives "1.2.3 B". There is no length check, so a short PARM throws.
     */
    public static String getUpSoftVer() {
        return new StringBuilder()
                .append(MathUtil.getUInt8(currentFrame.PARM[2])) // 主版本
                .append(".")
                .append(MathUtil.getUInt8(currentFrame.PARM[3]) >> 1)  // 次版本
                .append(".")
                .append(MathUtil.getUInt8(currentFrame.PARM[4])) // 修订版本
                .append(" ")
                .append((currentFrame.PARM[3] & 0x01) > 0 ? "B":"A") // 客户标识
                .toString();
    }

    /**
     * Unsigned PARM[5] in decimal, 0..255; in the getOne* layout the same byte is the first
     * device-id character.
     */
    public static String getUpHardVer() {
        return String.valueOf(MathUtil.getUInt8(currentFrame.PARM[5]));
    }

    /**
     * Same format as getUpSoftVer, read from PARM[6..8], with the low bit of PARM[7] choosing A or
     * B.
     */
    public static String getDownSoftVer() {
        return new StringBuilder()
                .append(MathUtil.getUInt8(currentFrame.PARM[6])) // 主版本
                .append(".")
                .append(MathUtil.getUInt8(currentFrame.PARM[7]) >> 1)  // 次版本
                .append(".")
                .append(MathUtil.getUInt8(currentFrame.PARM[8])) // 修订版本
                .append(" ")
                .append((currentFrame.PARM[7] & 0x01) > 0 ? "B":"A") // 客户标识
                .toString();
    }

    public static String getDownHardVer() {
        return String.valueOf(MathUtil.getUInt8(currentFrame.PARM[9]));
    }

    /**
     * Builds nine characters from PARM[10..18], each taken as an unsigned byte, so 0x80-0xFF
     * become U+0080-U+00FF. It needs at least 19 bytes and otherwise returns the empty string.
     */
    public static String getDevdid() {
        if (currentFrame.PARM.length > 18) {
            return String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[10])) + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[11]))
                    + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[12])) + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[13]))
                    + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[14])) + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[15]))
                    + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[16])) + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[17]))
                    + String.valueOf((char)MathUtil.getUInt8(currentFrame.PARM[18]));
        } else {
            return "";
        }
    }

    /**
     * Little-endian count from PARM[14..17]: bytes 0x10, 0x27, 0, 0 give 0x2710 = 10000. A
     * PARM[17] of 0x80 or more lands in the int sign bit and yields a negative result. A frame of
     * 17 bytes or fewer also returns 0.
     */
    public static int getOneStartCount() {
        if (currentFrame.PARM.length > 17) {
            return MathUtil.getUInt8(currentFrame.PARM[14]) |
                    MathUtil.getUInt8(currentFrame.PARM[15]) << 8 |
                    MathUtil.getUInt8(currentFrame.PARM[16]) << 16 |
                    MathUtil.getUInt8(currentFrame.PARM[17]) << 24;// 启动次数
        } else {
            return 0;
        }
    }

    public static  int getOneCurrentRuntime() { //一次行驶总时间
        if (currentFrame.PARM.length > 21) {
            return MathUtil.getUInt8(currentFrame.PARM[18]) |
                    MathUtil.getUInt8(currentFrame.PARM[19]) << 8 |
                    MathUtil.getUInt8(currentFrame.PARM[20]) << 16 |
                    MathUtil.getUInt8(currentFrame.PARM[21]) << 24;
        } else {
            return 0;
        }
    }

    public static int getOneDataStructureVersion() {//数据结构版本
        if (currentFrame.PARM.length > 22) {
            return MathUtil.getUInt8(currentFrame.PARM[22]);
        } else {
            return 0;
        }
    }

    /**
     * Unlike getDevdid, casts the signed bytes PARM[5..13] straight to char, so 0x00-0x7F come
     * through unchanged while 0x80-0xFF sign-extend to U+FF80-U+FFFF. Needs 14 bytes, otherwise
     * empty.
     */
    public static String getOneDevid() {// deviceID
        if (currentFrame.PARM.length > 13) {
            return String.valueOf((char)currentFrame.PARM[5]) + String.valueOf((char)currentFrame.PARM[6])
                    + String.valueOf((char)currentFrame.PARM[7]) + String.valueOf((char)currentFrame.PARM[8])
                    + String.valueOf((char)currentFrame.PARM[9]) + String.valueOf((char)currentFrame.PARM[10])
                    + String.valueOf((char)currentFrame.PARM[11]) + String.valueOf((char)currentFrame.PARM[12])
                    + String.valueOf((char)currentFrame.PARM[13]);
        } else {
            return "";
        }
    }

    /**
     * Lowercase hex of the unsigned PARM[1] without padding, so 0x0A gives "a" and 0x1F gives
     * "1f"; a PARM shorter than two bytes throws.
     */
    public static String getErrCode() {//故障码
        return String.valueOf(Integer.toHexString(MathUtil.getUInt8(currentFrame.PARM[1]))) ;
    }

    /**
     * Same A/B version scheme as getUpSoftVer over PARM[23..25], so 2, 0x0A, 7 gives "2.5.7 A".
     * The space sits inside the suffix literal, which keeps the layout the same as getUpSoftVer.
     */
    public static String getOneUpCtlSoftVersion() {// 上位机软件版本
        if (currentFrame.PARM.length > 25) {
            int b1 = MathUtil.getUInt8(currentFrame.PARM[23]);
            int b2 = MathUtil.getUInt8(currentFrame.PARM[24]);
            int b3 = MathUtil.getUInt8(currentFrame.PARM[25]);
            return new StringBuilder()
                    .append(String.valueOf(b1)) // 主版本
                    .append(".")
                    .append(String.valueOf((b2)>>1))  // 次版本
                    .append(".")
                    .append(String.valueOf(b3)) // 修订版本
                    .append((b2 & 0x01) > 0 ? " B":" A") // 客户标识
                    .toString();
        } else {
            return "";
        }
    }

    public static String getOneUpCtlHardVersion() {// 上位机硬件版本
        if (currentFrame.PARM.length > 26) {
            int b1 = MathUtil.getUInt8(currentFrame.PARM[26]);
            return String.valueOf(b1);
        } else {
            return "";
        }
    }

    /**
     * Same scheme over PARM[27..29]; empty unless PARM has at least 30 bytes.
     */
    public static String getOneLowCtlSoftVersion() {// 底层软件版本
        if (currentFrame.PARM.length > 29) {
            int b1 = MathUtil.getUInt8(currentFrame.PARM[27]);
            int b2 = MathUtil.getUInt8(currentFrame.PARM[28]);
            int b3 = MathUtil.getUInt8(currentFrame.PARM[29]);
            return new StringBuilder()
                    .append(String.valueOf(b1)) // 主版本
                    .append(".")
                    .append(String.valueOf((b2)>>1))  // 次版本
                    .append(".")
                    .append(String.valueOf(b3)) // 修订版本
                    .append((b2 & 0x01) > 0 ? " B":" A") // 客户标识
                    .toString();
        } else {
            return "";
        }
    }

    public static String getOneLowCtlHardVersion() {// 底层硬件版本
        if (currentFrame.PARM.length > 30) {
            int b1 = MathUtil.getUInt8(currentFrame.PARM[30]);
            return String.valueOf(b1);
        } else {
            return "";
        }
    }

    /**
     * Unsigned PARM[45]; the same byte is also the low byte of getOneFaultMillisecond.
     */
    public static int getOneFaultFlag() {
        if (currentFrame.PARM.length > 45) {
            return MathUtil.getUInt8(currentFrame.PARM[45]);
        } else {
            return 0;
        }
    }

    /**
     * 16-bit little-endian value from PARM[38..39], so the range is 0..65535 and the result is
     * never negative; needs 40 bytes.
     */
    public static int getOneTotalDistance() {//一次行驶总里程
        if (currentFrame.PARM.length > 39) {
            return MathUtil.getUInt8(currentFrame.PARM[38]) |
                    MathUtil.getUInt8(currentFrame.PARM[39]) << 8;
        } else {
            return 0;
        }
    }

    public static int getOneMaxSpeed() {// 最大速度
        if (currentFrame.PARM.length > 37) {
            return MathUtil.getUInt8(currentFrame.PARM[37]);
        } else {
            return 0;
        }
    }

    /**
     * Single-byte getters like this return 0..255. They return 0 both for a real zero and for a
     * frame that is too short.
     */
    public static int getOneStartupBatteryLevel() {// 启动电量
        if (currentFrame.PARM.length > 31) {
            return MathUtil.getUInt8(currentFrame.PARM[31]);
        } else {
            return 0;
        }
    }

    public static int getOneShutDownBatteryLevel() {
        if (currentFrame.PARM.length > 32) {
            return MathUtil.getUInt8(currentFrame.PARM[32]);
        } else {
            return 0;
        }
    }

    public static int getOneNonZeroSpeedTime() {//一次行驶非零速度时间
        if (currentFrame.PARM.length > 43) {
            return MathUtil.getUInt8(currentFrame.PARM[40]) |
                    MathUtil.getUInt8(currentFrame.PARM[41]) << 8 |
                    MathUtil.getUInt8(currentFrame.PARM[42]) << 16 |
                    MathUtil.getUInt8(currentFrame.PARM[43]) << 24;
        } else {
            return 0;
        }
    }

    public static int getOneFaultCode() { // 单次故障码
        if (currentFrame.PARM.length > 44) {
            return MathUtil.getUInt8(currentFrame.PARM[44]) ;
        } else {
            return 0;
        }
    }

    /**
     * Four bytes PARM[45..48] little-endian; needs 49 bytes.
     */
    public static int getOneFaultMillisecond() { // 单次故障码时间
        if (currentFrame.PARM.length > 48) {
            return MathUtil.getUInt8(currentFrame.PARM[45]) |
                    MathUtil.getUInt8(currentFrame.PARM[46]) << 8 |
                    MathUtil.getUInt8(currentFrame.PARM[47]) << 16 |
                    MathUtil.getUInt8(currentFrame.PARM[48]) << 24;
        } else {
            return 0;
        }
    }

    /**
     * PARM[33..36] little-endian, lying between the shutdown battery byte PARM[32] and the max
     * speed byte PARM[37].
     */
    public static int getOneKeyConfiguration() {
        if (currentFrame.PARM.length > 36) {
            return MathUtil.getUInt8(currentFrame.PARM[33]) |
                    MathUtil.getUInt8(currentFrame.PARM[34]) << 8 |
                    MathUtil.getUInt8(currentFrame.PARM[35]) << 16 |
                    MathUtil.getUInt8(currentFrame.PARM[36]) << 24;
        } else {
            return 0;
        }
    }

    public static int getRawId() {
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    /**
     * Treats PARM from index 2 as little-endian 32-bit values, (length-2)/4 of them, ignoring any
     * trailing partial group, then drops the first value. For example, 14 bytes give three values
     * from PARM[2..5], [6..9] and [10..13], and the result holds the last two. Null, or any length
     * under 10, gives an empty array.
     */
    public static Integer[] getRecords() {  // 多次故障记录, 不含第一个值
        if (currentFrame.PARM == null || currentFrame.PARM.length < 3) {

        } else {

            Integer[] results;
            // Bounding index by MAX_NUM keeps i+3 inside the array, since the last group starts at
            // 2+4*(MAX_NUM-1).
            int MAX_NUM =  (currentFrame.PARM.length -2) / 4;
            results = new Integer[MAX_NUM];
            int index = 0;
            for (int i = 2; i < currentFrame.PARM.length && index < MAX_NUM; i += 4) {
                results[index ++] = MathUtil.getUInt8(currentFrame.PARM[i]) |
                        MathUtil.getUInt8(currentFrame.PARM[i+1]) << 8 |
                        MathUtil.getUInt8(currentFrame.PARM[i+2]) << 16 |
                        MathUtil.getUInt8(currentFrame.PARM[i+3]) << 24;
            }

            // Math.max holds the size at zero when MAX_NUM is 0, where MAX_NUM-1 would be a
            // negative array size.
            Integer[] typical = new Integer[Math.max(MAX_NUM - 1, 0)];
            if (MAX_NUM - 1 > 0) {
                System.arraycopy(results, 1, typical,0, MAX_NUM - 1);
            }
            return typical;
        }

        // Reached only from the null-or-short branch, which returns an empty array.
        return new Integer[0];
    }
}
