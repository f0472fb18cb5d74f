package com.garvinix.banghui.common.socket;

/**
 * 功能：socket服务消息传递监听器<br>
 *
 */
public interface ISocketServiceListener {
    /**
     * 当收到消息后该方法会被调用<br>
     * @param message 接收到的包裹
     */
    void onReceiveSocketMessage(String message);
}
