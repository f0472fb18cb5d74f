/*
 * Decodes the error report frame (command 0xC2) from the base class's shared currentFrame. Payload
 * byte 0 is a drive error code compared as a number. Bytes 1, 2 and 3 are bit fields for motor
 * faults, lost CAN links and lost 485 addresses, each tested with its own mask. The checks are
 * independent of one another, so one frame can raise several at once.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvErrorBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xC2;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    /**
     * Byte 0 codes, where 0 means no error; codes 0x0A to 0x0D have no constant but still count as
     * errors in checkZjDriveError.
     */
    public static final int P0_ZJ_DRIVE_NO_ERROR = 0x00;
    public static final int P0_ZJ_DRIVE_ERROR_1 = 0x01;
    public static final int P0_ZJ_DRIVE_ERROR_2 = 0x02;
    public static final int P0_ZJ_DRIVE_ERROR_3 = 0x03;
    public static final int P0_ZJ_DRIVE_ERROR_4 = 0x04;
    public static final int P0_ZJ_DRIVE_ERROR_5 = 0x05;
    public static final int P0_ZJ_DRIVE_ERROR_6 = 0x06;
    public static final int P0_ZJ_DRIVE_ERROR_7 = 0x07;
    public static final int P0_ZJ_DRIVE_ERROR_8 = 0x08;
    public static final int P0_ZJ_DRIVE_ERROR_9 = 0x09;
    public static final int P0_ZJ_DRIVE_ERROR_14 = 0x0E;
    public static final int P0_ZJ_DRIVE_ERROR_15 = 0x0F;

    /**
     * Bits of byte 1; both can be set together, as in 0x03.
     */
    public static final int P1_LEFT_MOTOR_ERROR = 0x01;
    public static final int P1_RIGHT_MOTOR_ERROR = 0x02;

    /**
     * Bits of byte 2, one per lost link.
     */
    public static final int P2_CAN_XK_LOST = 0x01;
    public static final int P2_CAN_485NET_LOST = 0x02;
    public static final int P2_CAN_DRIVE_LOST = 0x04;
    public static final int P2_CAN_FLASH_LOST = 0x08;
    public static final int P2_CAN_GSM_LOST = 0x10;

    /**
     * Bits of byte 3, one per 485 address from 01 to 04.
     */
    public static final int P3_485ADDR01_LOST = 0x01;
    public static final int P3_485ADDR02_LOST = 0x02;
    public static final int P3_485ADDR03_LOST = 0x04;
    public static final int P3_485ADDR04_LOST = 0x08;

    public static int getZjDriveErrorCode(){
        return (currentFrame.VALIDDATA[0]);
    }

    /**
     * Any nonzero code counts as an error: 0x0E gives true, 0x00 gives false.
     */
    public static boolean checkZjDriveError(){
        return (getZjDriveErrorCode() != P0_ZJ_DRIVE_NO_ERROR);
    }

    /**
     * The array index is the constant P1_LEFT_MOTOR_ERROR, whose value 1 makes this read byte 1;
     * changing that constant would move the index as well as the mask.
     */
    public static boolean checkLeftMotorError(){
        return ((currentFrame.VALIDDATA[P1_LEFT_MOTOR_ERROR] & P1_LEFT_MOTOR_ERROR) == P1_LEFT_MOTOR_ERROR);
    }

    /**
     * Reads byte 1 through the same P1_LEFT_MOTOR_ERROR index constant, then tests the 0x02 bit.
     */
    public static boolean checkRightMotorError(){
        return ((currentFrame.VALIDDATA[P1_LEFT_MOTOR_ERROR] & P1_RIGHT_MOTOR_ERROR) == P1_RIGHT_MOTOR_ERROR);
    }

    /**
     * Byte 2 = 0x05 makes checkCanXkLost and checkCanDriveLost true and the other three CAN checks
     * false.
     */
    public static boolean checkCanXkLost(){
        return ((currentFrame.VALIDDATA[2] & P2_CAN_XK_LOST) == P2_CAN_XK_LOST);
    }

    public static boolean checkCan485NetLost(){
        return ((currentFrame.VALIDDATA[2] & P2_CAN_485NET_LOST) == P2_CAN_485NET_LOST);
    }

    public static boolean checkCanDriveLost(){
        return ((currentFrame.VALIDDATA[2] & P2_CAN_DRIVE_LOST) == P2_CAN_DRIVE_LOST);
    }

    public static boolean checkCanFlashLost(){
        return ((currentFrame.VALIDDATA[2] & P2_CAN_FLASH_LOST) == P2_CAN_FLASH_LOST);
    }

    public static boolean checkCanGsmLost(){
        return ((currentFrame.VALIDDATA[2] & P2_CAN_GSM_LOST) == P2_CAN_GSM_LOST);
    }

    /**
     * Byte 3 = 0x0F makes all four address checks true.
     */
    public static boolean check485Addr01Lost(){
        return ((currentFrame.VALIDDATA[3] & P3_485ADDR01_LOST) == P3_485ADDR01_LOST);
    }

    public static boolean check485Addr02Lost(){
        return ((currentFrame.VALIDDATA[3] & P3_485ADDR02_LOST) == P3_485ADDR02_LOST);
    }

    public static boolean check485Addr03Lost(){
        return ((currentFrame.VALIDDATA[3] & P3_485ADDR03_LOST) == P3_485ADDR03_LOST);
    }

    public static boolean check485Addr04Lost(){
        return ((currentFrame.VALIDDATA[3] & P3_485ADDR04_LOST) == P3_485ADDR04_LOST);
    }

    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }

}
