/*
 * Parses the query string of a scanned QR code URI into a key-value map and reads the device id
 * from the "did" key. Call loadQRScanResult before getQRCodeDeviceId. The map is never cleared, so
 * a later load adds keys and overwrites repeated ones.
 */
package com.garvinix.baselibrary.bbrdevice;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desciption 该辅助类解析二维码合法数据的逻辑
 */
public class DeviceQRCodeHelper {

    private final String KEY_DID = "did";
    private Map<String, String> queryParms;

    public DeviceQRCodeHelper() {
        queryParms = new HashMap<>();
    }

    /**
     * 加载二维码数据 这里请务必注意加载的是合法二维码数据
     *
     * @param qrCode
     * @return
     */
    public DeviceQRCodeHelper loadQRScanResult(String qrCode) {
        Uri accessUri = Uri.parse(qrCode);
        // The encoded query is used, so percent-escapes stay undecoded in the stored values.
        String query = accessUri.getEncodedQuery();
        if (!TextUtils.isEmpty(query)) {
            String[] parms = query.split("&");
            String[] keyValue;
            for (String parm : parms) {
                // With limit -1, "did=" splits to ["did", ""] and stores an empty value. "a=b=c"
                // stores only "b", and a part with no "=" maps its key to "".
                keyValue = parm.split("=", -1);
                queryParms.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        return this;
    }

    /**
     * 获取蓝牙设备ID
     *
     * @return
     */
    public String getQRCodeDeviceId() {
        // Returns null when no loaded query held a "did" key.
        return queryParms.get(KEY_DID);
    }

}
