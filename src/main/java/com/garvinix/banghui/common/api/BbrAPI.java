/*
 * Keeps one shared holder of the REST service interfaces, built lazily on the first getInstance
 * call. The constructor asks a factory for each service once, and the getters then hand out those
 * same objects for the holder's life. The new instance is registered with the SingleInstances
 * registry. destroy clears the static reference, so the next getInstance builds a fresh holder and
 * registers it again.
 */
package com.garvinix.banghui.common.api;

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
import com.garvinix.banghui.common.api.apifactory.BbrAPIFactory;
import com.garvinix.banghui.common.api.apifactory.impl.BbrAPIFactoryImpl;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

public final class BbrAPI implements BaseSingleInstance {

    private static BbrAPI instance;
    /**
     * Used only in the constructor to build the service objects; nothing reads it afterwards.
     */
    private BbrAPIFactory mBbrAPIFactory;

    private FeedAPI mFeedAPI;
    private UserAPI mUserAPI;
    private SmsAPI mSmsAPI;
    private DeviceAPI mDeviceAPI;
    private SquatTrainAPI mSquatTrainAPI;
    private DataAPI mDataAPI;
    private TrainAPI mTrainAPI;
    private GameAPI mGameAPI;
    private ReportFaultAPI mReportFaultAPI;
    private NodeAPI mNodeAPI;

    /**
     * Private so that instances come only from getInstance; the factory must be assigned first
     * because every following line calls it.
     */
    private BbrAPI() {
        mBbrAPIFactory = new BbrAPIFactoryImpl();
        mFeedAPI = mBbrAPIFactory.createFeedAPI();
        mUserAPI = mBbrAPIFactory.createUserAPI();
        mSmsAPI = mBbrAPIFactory.createSmsAPI();
        mDeviceAPI = mBbrAPIFactory.createDeviceAPI();
        mSquatTrainAPI = mBbrAPIFactory.createSquatTrainAPI();
        mDataAPI = mBbrAPIFactory.createDataAPI();
        mTrainAPI = mBbrAPIFactory.createTrainAPI();
        mGameAPI = mBbrAPIFactory.createGameAPI();
        mReportFaultAPI = mBbrAPIFactory.createReportFaultAPI();
        mNodeAPI = mBbrAPIFactory.createNodeAPI();
    }

    /**
     * Creates and registers the holder only when none exists; later calls return the stored one
     * without touching the registry.
     */
    public static BbrAPI getInstance() {
        if (instance == null) {
            instance = new BbrAPI();
            SingleInstances.getInstance().addInstance(instance);
        }
        return instance;
    }

    @Override
    public void destroy() {
        if (instance != null) {
            instance = null;
        }
    }

    /*------------- getters --------------------------*/
    public FeedAPI getFeedAPI() {
        return mFeedAPI;
    }

    public UserAPI getUserAPI() {
        return mUserAPI;
    }

    public SmsAPI getSmsAPI() {
        return mSmsAPI;
    }

    public DeviceAPI getDeviceAPI() {
        return mDeviceAPI;
    }

    public SquatTrainAPI getSquatTrainAPI() {
        return mSquatTrainAPI;
    }

    public DataAPI getDataAPI() {
        return mDataAPI;
    }

    public TrainAPI getTrainAPI() {
        return mTrainAPI;
    }

    public GameAPI getGameAPI() {
        return mGameAPI;
    }

    public ReportFaultAPI getReportFaultAPI() {
        return mReportFaultAPI;
    }

    public NodeAPI getNodeAPI() {
        return mNodeAPI;
    }
}
