/*
 * Builds a 25-byte parameter block and sends it. It has header 0x37 and length byte 0x19, equal to
 * the array size of 25. The stored device parameters are copied into bytes 2 onward, some are
 * overwritten, and a one-byte sum goes in byte 24. When the device info holds no parameters, each
 * sendOut requests them through PostNetGetInfoBbrlNorlha instead, and the requested change is not
 * sent in that call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.post;

import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionSetParamBbrlNorlha extends BasePostBbrlNorlha {
    public static final Cmds CMD = Cmds.CMD_NORLHA_SET_ACTION;

    public static void sendOut(int max,int min) {
        NorlhaDeviceInfo norlhaDeviceInfo = SportDevice.getInstance().getNorlhaDeviceInfo();
        if (norlhaDeviceInfo.getParams() == null||norlhaDeviceInfo.getParams().length ==0) {
            PostNetGetInfoBbrlNorlha.sendOut();

        }else {
            byte[] params =new byte [25];
            //headline
            params[0]=0x37;
            //length
            params[1]=0x19;
            // The sum starts from the two header bytes, 0x37 + 0x19 = 80.
            int check = 0x37 + 0x19;

            // Stored parameter i goes to params[i + 2]. Stored slots 14 and 15 land in bytes 16
            // and 17 as max and min.
            for (int index = 0 ; index<norlhaDeviceInfo.getParams().length;++index){
                if (index ==14){
                    params[index+2] = (byte) max;
                }else if (index ==15){
                    params[index+2] = (byte) min;
                } else{
                    params[index+2]=norlhaDeviceInfo.getParams()[index];
                }
                // The expression parses as (check + byte) & 0xff, so check stays the low byte of
                // the running sum even for negative bytes.
                check = check +((int)params[index+2])&0xff;
            }
            // Slots not filled from stored params stay zero and add nothing to the sum.
            params[24]= (byte) check;
            BasePostBbrlNorlha.sendFrames(CMD, params);
        }

    }

    public static void sendOut(boolean isFast) {
        NorlhaDeviceInfo norlhaDeviceInfo = SportDevice.getInstance().getNorlhaDeviceInfo();
        if (norlhaDeviceInfo.getParams() == null||norlhaDeviceInfo.getParams().length ==0) {
            PostNetGetInfoBbrlNorlha.sendOut();

        }else {
            byte[] params =new byte [25];
            params[0]=0x37;
            //length
            params[1]=0x19;
            int check = 0x37 + 0x19;

            for (int index = 0 ; index<norlhaDeviceInfo.getParams().length;++index){
                // Stored param 0 becomes 100 when fast and 79 otherwise, params 1 and 2 become 40
                // when fast and 32 otherwise. Params 3 and 4 are always set to 40 and 20.
                if (index == 0){
                    if (isFast){
                        params[index+2]=(byte)100;
                    }else {
                        params[index+2]=(byte)79;
                    }

                }
                else  if (index == 1 || index == 2){
                        if (isFast){
                            params[index+2]=(byte)40;
                        }else {
                            params[index+2]=(byte)32;
                        }
                    }
                else  if (index == 3 ){

                        params[index+2]=(byte)40;

                }
                else  if (index == 4){

                    params[index+2]=(byte)20;
                }
                else{
                    params[index+2]=norlhaDeviceInfo.getParams()[index];
                }
                // With isFast, the sum runs 80 + 100 = 180, then 220, then 260 & 0xff = 4.
                check = check +((int)params[index+2])&0xff;
            }
            params[24]= (byte) check;
            BasePostBbrlNorlha.sendFrames(CMD, params);
        }

    }

}
