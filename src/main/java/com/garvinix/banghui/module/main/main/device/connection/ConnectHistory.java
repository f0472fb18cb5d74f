/*
 * Saves and reads, through SpUtil under one key, the MAC address of the last connected device,
 * which is always stored without colons. Callers can read it without colons or with colons put
 * back, and hasLastConnectedDevice treats a missing or empty value as no history.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.text.TextUtils;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;

public class ConnectHistory {

    /**
     * 保存最近一次成功连接的设备mac地址（去掉冒号后保存）
     * @param mac  有冒号和无冒号的版本都可以传入
     */
    public void createConnectHistory(final String mac){
        // Removing every colon makes both forms store the same value; for example,
        // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
        SpUtil.commitString(SpKeyManager.getInstance().keyOfConnectLastDeviceMac(), mac.replace(":", ""));
    }

    /**
     * 获取最近一次成功连接的设备mac地址
     * @return      返回带冒号的mac地址
     */
    public String getLastConnectedDeviceMacWithColon(){
        return StringUtil.insertColonInMac(getLastConnectedDeviceMacWithoutColon());
        
    }

    /**
     * 获取最近一次成功连接的设备mac地址
     * @return      返回无冒号的mac地址
     */
    public String getLastConnectedDeviceMacWithoutColon(){
        if(hasLastConnectedDevice()){
            return SpUtil.getString(SpKeyManager.getInstance().keyOfConnectLastDeviceMac(),"");
        }
        // Returns null, not an empty string, when nothing has been saved.
        return null;
    }

    /**
     * 是否有历史记录
     * @return                  true:有
     *                          false:无
     */
    public boolean hasLastConnectedDevice(){
        String mac = SpUtil.getString(SpKeyManager.getInstance().keyOfConnectLastDeviceMac(),"");
        return !TextUtils.isEmpty(mac);
    }
    
    
    public ConnectHistory() {
    }
}
