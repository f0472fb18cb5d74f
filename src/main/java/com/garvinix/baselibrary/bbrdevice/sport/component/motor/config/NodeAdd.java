/*
 * Lists bus node addresses as byte codes with a display label, and maps a received byte back to
 * its node.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.config;

public enum NodeAdd {
    HEAD((byte)0x01, "上控"),
    MASTER((byte)0x08, "主控"),
    DRIVE1((byte)0x20, "驱动1"),
    DRIVE2((byte)0x21, "驱动2"),
    BROADCAST((byte)0x3F, "广播");

    private byte address;
    private String name;

    NodeAdd(byte address, String name) {
        this.address = address;
        this.name = name;
    }

    public byte getAddress() {
        return address;
    }

    /**
     * Returns the constructor's label, such as 主控 for MASTER, not the constant name that name()
     * gives.
     */
    public String getName() {
        return name;
    }

    /**
     * Checks each constant's address in turn; a byte matching none of the five, such as 0x02,
     * returns null, so callers must check.
     */
    public static NodeAdd valueOf(byte address) {
        if (address == HEAD.getAddress()) {
            return HEAD;
        } else if (address == MASTER.getAddress()) {
            return MASTER;
        } else if (address == DRIVE1.getAddress()) {
            return DRIVE1;
        } else if (address == DRIVE2.getAddress()) {
            return DRIVE2;
        } else if (address == BROADCAST.getAddress()) {
            return BROADCAST;
        } else {
            return null;
        }
    }
}
