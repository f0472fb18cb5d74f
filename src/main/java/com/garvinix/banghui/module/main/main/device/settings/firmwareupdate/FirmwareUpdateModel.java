/*
 * Server-side calls for firmware updates: a version check, fetching download details for a named
 * image, fetching a node's key information, and reporting a flashed image. Each returns an RxJava
 * Observable, so the caller chooses the threading and when the request runs by subscribing.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import com.garvinix.banghui.common.api.body.DeviceFirmwareInfoBody;
import com.garvinix.banghui.common.api.body.DeviceFirmwareReportBody;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceReoprtOtaResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.api.response.v4.NodeInfoRepsonse;

import io.reactivex.Observable;

public interface FirmwareUpdateModel {
    /**
     * 获取远程服务器的版本信息
     *
     * @return 服务器上的版本信息
     */
    Observable<DeviceVersionsResponse> getServerVersion();

    /**
     * 通知服务器已刷写镜像版本
     *
     * @param deviceFirmwareReportBody 固件的信息
     * @return 固件升级成功的回复信息
     */
    Observable<DeviceReoprtOtaResponse> reportLogOta(DeviceFirmwareReportBody deviceFirmwareReportBody);

    /**
     * 获取从机上下载镜像文件的必要信息
     *
     * @param firmwareInfoBody 固件名称的信息
     * @return 下载镜像所需的网络地址以及标识密钥
     */
    Observable<DeviceOTAResponse> getGotoOta(DeviceFirmwareInfoBody firmwareInfoBody);

    /**
     * 获取Node的节点密钥信息
     *
     * @param nodeId 节点ID
     * @return 节点密钥信息
     */
    Observable<NodeInfoRepsonse> getNodeKeyInfo(String nodeId);
}
