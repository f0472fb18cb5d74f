/*
 * Lists motor ports, each carrying its one-byte code, with a lookup from that byte back to a port.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.config;

/**
 * 电机端口
 */

public enum  MotorPort {
    A((byte)0x01), B((byte)0x02), HUB((byte)0x04),AUTOFOLD((byte)0x05);

    private byte port;

    MotorPort(byte port){
        this.port = port;
    }

    public byte getPort() {
        return port;
    }

    /**
     * Overloads the enum's built-in valueOf(String); only 0x01 and 0x02 resolve here, so the HUB
     * and AUTOFOLD codes and any other byte return null.
     */
    public static MotorPort valueOf(byte port) {
        if (port == A.getPort()) {
            return A;
        } else if (port == B.getPort()) {
            return B;
        }
        return null;
    }
}
