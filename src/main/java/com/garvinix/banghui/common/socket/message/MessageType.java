/*
 * Integer codes written as a message's "type"; AbsMessage reads a missing type as 0, the value of
 * UNKNOWN.
 */
package com.garvinix.banghui.common.socket.message;

public @interface MessageType {
    int UNKNOWN = 0;
    int ERROR = 1;//这个可能也是服务器返回的数据
    int BATTLE = 2;
    int GAMING = 3;
}
