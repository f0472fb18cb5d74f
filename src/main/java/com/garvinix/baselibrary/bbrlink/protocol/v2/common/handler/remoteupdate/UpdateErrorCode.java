/*
 * Error kinds passed to RemoteUpdateListener.onError. Of these, FrameV2UpdateHandler raises four:
 * CRC32 failure, MD5 failure, refused request, and timeout count over the limit.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate;

public enum UpdateErrorCode {

    /**
     * CRC32校验失败
     */
    PACKAGE_CRC32_CHECK_FAILED,

    /**
     * 第n包算法错误，停止升级（immediate-end-now）
     * 暂未使用
     */
    PACKAGE_LOSS,

    /**
     * 文件md5校验错误
     */
    FILE_MD5_CHECK_FAILED,

    /**
     * 文件md5校验超时
     * 暂未使用
     */
    FILE_MD5_CHECK_TIMEOUT,

    /**
     * 模块端拒绝升级
     */
    UPDATE_REQUEST_REFUSED,

    /**
     * 升级请求发送后，未在规定的超时时间内收到回复
     * 暂未使用
     */
    UPDATE_REQUEST_TIMEOUT,

    /**
     * 超时次数超限
     */
    TIMEOUT_COUNT_OVER_LIMITION
}
