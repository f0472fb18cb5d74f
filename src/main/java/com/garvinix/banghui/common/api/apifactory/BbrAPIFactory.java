/*
 * Declares one creator method for each of the ten service interfaces, from data and devices
 * through SMS to users. Callers get ready-to-use services without knowing which HTTP client, base
 * address or token handling backs each one. BbrAPIFactoryImpl makes all of those choices.
 */
package com.garvinix.banghui.common.api.apifactory;

import com.garvinix.banghui.common.api.api.DataAPI;
import com.garvinix.banghui.common.api.api.DeviceAPI;
import com.garvinix.banghui.common.api.api.FeedAPI;
import com.garvinix.banghui.common.api.api.GameAPI;
import com.garvinix.banghui.common.api.api.NodeAPI;
import com.garvinix.banghui.common.api.api.ReportFaultAPI;
import com.garvinix.banghui.common.api.api.SmsAPI;
import com.garvinix.banghui.common.api.api.SquatTrainAPI;
import com.garvinix.banghui.common.api.api.TrainAPI;
import com.garvinix.banghui.common.api.api.UserAPI;

/**
 * 创建所有的API函数
 */

public interface BbrAPIFactory {

    DataAPI createDataAPI();

    DeviceAPI createDeviceAPI();

    FeedAPI createFeedAPI();

    GameAPI createGameAPI();

    NodeAPI createNodeAPI();

    ReportFaultAPI createReportFaultAPI();

    SmsAPI createSmsAPI();

    SquatTrainAPI createSquatTrainAPI();

    TrainAPI createTrainAPI();

    UserAPI createUserAPI();
}
