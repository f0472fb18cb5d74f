/*
 * Holds BLE identifiers: a numeric ID, service UUIDs with their send and receive characteristic
 * UUIDs for several device kinds, and the standard Client Characteristic Configuration Descriptor
 * UUID.
 */
package com.garvinix.baselibrary.bbrble;

public class BleConstant {
    public static final int bbrID = 1830;
    /**
     * The home UUIDs end in the same suffix that BleHelper.parseData uses to expand advertised 16-
     * and 32-bit UUIDs, so an expanded short UUID can match these strings.
     */
    public static final String GATT_SERVICE_UUID_HOME = "6e404a57-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String SEND_REMOTE_UUID_HOME = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String RCV_REMOTE_UUID_HOME = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    public static final String GATT_SERVICE_UUID_NORLHA = "69401001-b5a3-f393-e0a9-e50e24dcca99";
    public static final String SEND_CHARAC_UUID_NORLHA = "69401002-b5a3-f393-e0a9-e50e24dcca99";
    public static final String RCV_CHARAC_UUID_NORLHA = "69401003-b5a3-f393-e0a9-e50e24dcca99";

    public static final String GATT_SERVICE_UUID_SPORT = "69400001-b5a3-f393-e0a9-e50e24dcca99";
    public static final String SEND_CHARAC_UUID_SPORT = "69400002-b5a3-f393-e0a9-e50e24dcca99";
    public static final String RCV_CHARAC_UUID_SPORT = "69400003-b5a3-f393-e0a9-e50e24dcca99";

    /**
     * Only a service UUID is defined for this kind, with no send or receive characteristic pair.
     */
    public static final String GATT_SERVICE_UUID_WHEELCHAIR = "69400004-b5a3-f393-e0a9-e50e24dcca99";

    /**
     * client configuration description
     * (需要指定哪些特征通知)
     */
    public static final String CCCD = "00002902-0000-1000-8000-00805f9b34fb";
}
