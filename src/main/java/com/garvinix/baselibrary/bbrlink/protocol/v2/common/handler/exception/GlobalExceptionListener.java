/*
 * Callback that gets true while a global system exception exists and false once it clears.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.exception;

/**
 * 包括系统异常时，或系统恢复正常时，监听
 */
@Deprecated
public interface GlobalExceptionListener {

    void onGlobalException(boolean globalException);
}
