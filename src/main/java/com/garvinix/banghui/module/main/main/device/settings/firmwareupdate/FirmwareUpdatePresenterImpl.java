/*
 * Drives firmware updates and rollbacks for a device's head, master and drive modules. A chain of
 * version queries starts at HEAD and continues through MASTER and, depending on the motors fitted,
 * DRIVE1 and DRIVE2, one reply at a time; each reply's numbers are stored in fields until the last
 * reply builds "vMain.Sub" strings and a combined display version. A server query then decodes
 * base64 firmware images into temp files and compares each module's local version with the
 * server's. Modules with a newer version are queued in the order DRIVE2, DRIVE1, MASTER, HEAD, and
 * the update listener steps a shared index through that queue, pausing the heartbeat while images
 * are sent. Rollback is a separate callback-driven chain over the modules the user selects.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.FrameV2UpdateHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.SimpleRemoteUpdateListener;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.UpdateErrorCode;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 固件升级：查询本地各模块版本和服务器版本，比较后逐个升级有新版本的模块。
 * 升级包含上控时，全部模块升级完成后主动断开蓝牙连接。
 */
public class FirmwareUpdatePresenterImpl extends BasePresenter<FirmwareUpdateView, FirmwareUpdateModelImpl>
        implements FirmwareUpdatePresenter,FirmwareUpdateModelCallback {
    /**
     * Created lazily by getFrameV2UpdateHandler and reused for every queued module and every
     * retry; handleDestroyTasks releases it if it was ever built.
     */
    private FrameV2UpdateHandler frameV2UpdateHandler = null;
    /**
     * Update queue rebuilt by each successful server query; each entry pairs a node with the paths
     * of its A and B images, and the listener callbacks read it through mFirmwareUpdateInfoIndex.
     */
    List<FirmwareUpdateInfo> firmwareUpdateInfos = new ArrayList<>();
    /**
     * Reset to 0 when the queue is rebuilt and after the last module succeeds; a failure that
     * exits the update leaves it on the failed module, so the next handleStartRemoteUpdate resumes
     * from there.
     */
    private int mFirmwareUpdateInfoIndex = 0;//当前升级包索引. 缺点是不能准确记录某些特定模块的升级情况
    /**
     * Filled from the MASTER reply and passed to DeviceVersionHelper to select the master MCU type
     * once the query chain ends.
     */
    private int mMasterModuleHardwareMainVersion;//主控硬件版本号
    private int mHeadModuleHardwareMainVersion;//上控硬件版本号
    /**
     * Reset to false on every server query and set only when HEAD is queued; read only in
     * onSuccess after the last queued module finishes.
     */
    private boolean mCutConnWhenFinishWithIncludingHeadModule;//在升级成功时，是否断开蓝牙连接。（上控有升级包时，必然会有这个问题，所以在全部模块都升级完毕后进行连接断开。）


    /**
     * Set only by doWhenUpdateQueryLocalVersion; until the first chain completes it is null, and
     * hasNewVersion treats an empty or null string as "no version", so nothing is queued for it.
     */
    private String mHeadModuleLocalVersion;//"v2.x"
    /**
     * Integer parts stored by callbackQueryVersion; the drive pairs keep their previous values (0
     * on a new presenter) when that drive is not queried, which formats as "v0.0".
     */
    private int mHeadModuleMainVersion;
    private int mHeadModuleSubVersion;
    private String mMasterModuleLocalVersion;//"v2.x"
    private int mMasterModuleMainVersion;
    private int mMasterModuleSubVersion;
    private String mDriveModule1LocalVersion;
    private int mDriveModule1MainVersion;
    private int mDriveModule1SubVersion;
    private String mDriveModule2LocalVersion;
    private int mDriveModule2MainVersion;
    private int mDriveModule2SubVersion;
    /**
     * Selections saved by handleVersionRollback so callbackRollbackVersion can start the next
     * module; both drive flags always receive the same value from the single drive option.
     */
    public  boolean mRollbackDrive1;
    public  boolean mRollbackDrive2;
    public  boolean mRollbackMaster;
    public  boolean mRollbackHead;

    //升级中标记，升级期间暂停心跳
    public static boolean mIsUpdating;
    /**
     * Marks a module with no usable version; hasNewVersion and canRollbackVersion return false
     * whenever either side equals it, and the server parser uses the same text as its default.
     */
    private final String NULL_VERSION = "v0.0";

    @Override
    protected FirmwareUpdateModelImpl createModel() {
        // The model gets this presenter as its callback, so version and rollback results come back
        // through the callback methods below.
        return new FirmwareUpdateModelImpl(this);
    }

    @Override
    public void handleDestroyTasks() {

        // The handler exists only if an update was started at least once, so there may be nothing
        // to release.
        if (frameV2UpdateHandler != null){
            frameV2UpdateHandler.destroy();
        }


    }


    //查询版本 ---------------------------------------------------------------------------------------------------------------
    /**
     * 查询本地各模块的版本
     */
    @Override
    public void handleQueryLocalVersion() {
        // Only the first query is sent here; each reply in callbackQueryVersion sends the next
        // one, so only one query is outstanding at a time and the order is always HEAD, then
        // MASTER, then any drives.
        SportDevice.getInstance().queryVersion(NodeAdd.HEAD);
    }
    @Override
    public void handleCountryVersion() {}

    /**
     * Handles one reply of the query chain. For every node the version is read from the
     * headMainVersion, headSubVersion and headHardwareMainVersion positions. Which drive comes
     * next depends on the fitted motors, and the two branches map the upper-module motor
     * differently. The reply that ends the chain calls doWhenUpdateQueryLocalVersion with the
     * stored fields.
     */
    @Override
    public void callbackQueryVersion(NodeAdd nodeAdd, int ver, boolean isOfficial, int headMainVersion, int headSubVersion, int subSubVersion, int headHardwareMainVersion, int masterMainVersion, int masterSubVersion, int subHardwareMainVersion, int subHardwareSubVersion) {
        // For these three device kinds an upper-module motor counts toward DRIVE2; in the other
        // branch it counts toward DRIVE1.
        if (DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isChildren()) {
            if (nodeAdd == NodeAdd.HEAD) {//获取到上控版本号
                mHeadModuleMainVersion = headMainVersion;
                mHeadModuleSubVersion = headSubVersion;
                mHeadModuleHardwareMainVersion = headHardwareMainVersion;
                //向主控查询版本
                SportDevice.getInstance().queryVersion(NodeAdd.MASTER);
            } else if (nodeAdd == NodeAdd.MASTER) {//获取到主控版本号
                // The MASTER reply carries its numbers in the same parameter positions as the HEAD
                // reply, so the same arguments are read again.
                mMasterModuleMainVersion = headMainVersion;//取该位置的数据
                mMasterModuleSubVersion = headSubVersion;//取该位置的数据
                mMasterModuleHardwareMainVersion = headHardwareMainVersion;
                // Example: a footplate motor with a swing-arm motor gives MASTER, then DRIVE1,
                // then DRIVE2, then the end of the chain. With no motors the chain ends here and
                // both drives stay at their stored values.
                if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor()) {
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE1);
                } else if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor() || SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){//底盘有上装配件电机，或者有副臂电机
                    //查完主控，去查摆臂了
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }else {
                    doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                            mDriveModule1SubVersion, mDriveModule2MainVersion, mDriveModule2SubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
                }

            } else if (nodeAdd == NodeAdd.DRIVE1) {//获取到驱动1版本号
                mDriveModule1MainVersion = headMainVersion;
                mDriveModule1SubVersion = headSubVersion;
                // After DRIVE1, either a swing-arm or an upper-module motor leads on to DRIVE2;
                // otherwise the chain ends with this reply.
                if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor() || SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor()) {
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                } else {
                    doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                            mDriveModule1SubVersion, mDriveModule2MainVersion, mDriveModule2SubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
                }
            } else if (nodeAdd == NodeAdd.DRIVE2) {//获取到驱动2版本号
                mDriveModule2MainVersion = headMainVersion;
                mDriveModule2SubVersion = headSubVersion;
                // The reply's own numbers are passed for drive 2; they equal the fields just
                // stored.
                doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                        mDriveModule1SubVersion, headMainVersion, headSubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
            }
        } else {

            if (nodeAdd == NodeAdd.HEAD) {//获取到上控版本号
                mHeadModuleMainVersion = headMainVersion;
                mHeadModuleSubVersion = headSubVersion;
                mHeadModuleHardwareMainVersion = headHardwareMainVersion;
                //向主控查询版本
                SportDevice.getInstance().queryVersion(NodeAdd.MASTER);
            } else if (nodeAdd == NodeAdd.MASTER) {//获取到主控版本号
                mMasterModuleMainVersion = headMainVersion;//取该位置的数据
                mMasterModuleSubVersion = headSubVersion;//取该位置的数据
                mMasterModuleHardwareMainVersion = headHardwareMainVersion;
                if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor()) {
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE1);
                } else if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor()) {
                    //底盘有上装电机，查询驱动1
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE1);
                }else if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){//底盘有副臂电机
                    //查完主控，去查摆臂了
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }else {
                    doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                            mDriveModule1SubVersion, mDriveModule2MainVersion, mDriveModule2SubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
                }

            } else if (nodeAdd == NodeAdd.DRIVE1) {//获取到驱动1版本号
                mDriveModule1MainVersion = headMainVersion;
                mDriveModule1SubVersion = headSubVersion;
                // Only a swing-arm motor leads from DRIVE1 to DRIVE2 here.
                if (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){
                    //有摆臂驱动。则查询摆臂版本
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }else {
                    doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                            mDriveModule1SubVersion, mDriveModule2MainVersion, mDriveModule2SubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
                }
            }else if (nodeAdd == NodeAdd.DRIVE2) {//获取到驱动2版本号
                mDriveModule2MainVersion = headMainVersion;
                mDriveModule2SubVersion = headSubVersion;
                doWhenUpdateQueryLocalVersion(isOfficial, mHeadModuleMainVersion, mHeadModuleSubVersion, mMasterModuleMainVersion, mMasterModuleSubVersion, mDriveModule1MainVersion,
                        mDriveModule1SubVersion, headMainVersion, headSubVersion, subHardwareMainVersion,subHardwareSubVersion,mHeadModuleHardwareMainVersion,mMasterModuleHardwareMainVersion);
            }
        }
    }

    /**
     * Formats each module's numbers as "vMain.Sub", picks one drive version for display, and shows
     * a combined version built by generateTotalVersion. It then updates DeviceVersionHelper. The
     * hardware pair shown comes from the subHardware values of the reply that ended the chain, and
     * the last two parameters shadow the fields of the same name.
     */
    private void doWhenUpdateQueryLocalVersion(boolean isOfficial, int headMainVersion, int headSubVersion, int masterMainVersion, int masterSubVersion,
                                               int driveModule1MainVersion, int driveModule1SubVersion, int driveModule2MainVersion, int driveModule2SubVersion,
                                               int headHardwareMainVersion, int headHardwareSubVersion, int mHeadModuleHardwareMainVersion, int mMasterModuleHardwareMainVersion){


        // Example: main 2 and sub 15 give "v2.15"; the server comparison later works on these
        // strings.
        mHeadModuleLocalVersion = "v"+headMainVersion + "." + headSubVersion;
        mMasterModuleLocalVersion = "v"+masterMainVersion + "." + masterSubVersion;
        mDriveModule1LocalVersion = "v"+driveModule1MainVersion + "." + driveModule1SubVersion;
        mDriveModule2LocalVersion = "v"+driveModule2MainVersion + "." + driveModule2SubVersion;
        LogUtil.logIDebug("AA-机器Local模块版本："
                +"\n上控:"+ mHeadModuleLocalVersion
                +"\n主控:"+ mMasterModuleLocalVersion
                +"\n驱动1:"+ mDriveModule1LocalVersion
                +"\n驱动2:"+ mDriveModule2LocalVersion);
        String temp = "";
        //判断驱动板版本
        temp = getMinimumVersionIgnoreZeroFloat(mDriveModule1LocalVersion,mDriveModule2LocalVersion);
        // An empty result means both drive versions are non-zero and equal, so drive 1 stands for
        // both.
        temp = TextUtils.isEmpty(temp) ? mDriveModule1LocalVersion : temp;
        String apiVersion = generateTotalVersion(mHeadModuleLocalVersion, mMasterModuleLocalVersion, temp);
        //如果是轮椅显示形式就不一样了
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()){
            getView().updateQueryLocalVersion(String.format(ResUtil.getString(R.string.cur_device_version), apiVersion));
        }else {
            // Example: an unofficial build with combined version "v2.3.1.1547" and hardware 3 and
            // 1 shows "(T)v2.3.1.1547(3.1)".
            getView().updateQueryLocalVersion((isOfficial ? "" : "(T)") + apiVersion + "(" + headHardwareMainVersion+"."+headHardwareSubVersion + ")");
        }
        // Keeps the current version model and passes a flag that is true when the head main
        // version is 2 or more.
        DeviceVersionHelper.getInstance().select(DeviceVersionHelper.getInstance().getVersionModel().getVersion(), headMainVersion >= 2);
        DeviceVersionHelper.getInstance().selectHeadModuleMCUType(mHeadModuleHardwareMainVersion);
        DeviceVersionHelper.getInstance().selectMasterModuleMCUType(mMasterModuleHardwareMainVersion);
    }

    /**
     * Joins three "vMain.Sub" strings into one display version. Main parts are dot-separated and
     * the sub parts are joined with nothing between them. Example: head "v2.15", master "v3.4" and
     * drive "v1.7" give "v2.3.1.1547". The wheelchair form is "v1." plus, for head and master, the
     * character after 'v' and the last character. For "v2.15" and "v3.4" that gives "v1.2534". The
     * same method formats the server versions for confirmation.
     */
    private String generateTotalVersion(String mHeadModuleLocalVersion, String mMasterModuleLocalVersion, String temp) {
        StringBuffer sb = new StringBuffer();
        sb.append("v");
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()){
            //上控主和副版本号   主控主和副版本号
            sb.append("1.");
            sb.append(mHeadModuleLocalVersion.substring(1,2)+mHeadModuleLocalVersion.substring(mHeadModuleLocalVersion.length() - 1));
            sb.append(mMasterModuleLocalVersion.substring(1,2)+mMasterModuleLocalVersion.substring(mMasterModuleLocalVersion.length() - 1));
        }else {
            sb.append(mHeadModuleLocalVersion.substring(1, mHeadModuleLocalVersion.indexOf(".") + 1));
            sb.append(mMasterModuleLocalVersion.substring(1, mMasterModuleLocalVersion.indexOf(".") + 1));
            sb.append(temp.substring(1, temp.indexOf(".") + 1));
            sb.append(mHeadModuleLocalVersion.substring(mHeadModuleLocalVersion.indexOf(".") + 1, mHeadModuleLocalVersion.length()));
            sb.append(mMasterModuleLocalVersion.substring(mMasterModuleLocalVersion.indexOf(".") + 1, mMasterModuleLocalVersion.length()));
            sb.append(temp.substring(temp.indexOf(".") + 1, temp.length()));
        }
        return sb.toString();
    }

    /**
     * 获取最小版本，占位为0.0则认为是无效版本
     * @param version1
     * @param version2
     * @return
     */
    private String getMinimumVersionIgnoreZeroFloat(String version1 ,String version2){
        // The float is used only to detect a zero version such as "v0.0"; ordering is left to
        // compareVersion, because as floats "v1.10" (1.1) would sort below "v1.9".
        float tmVersion1 = Float.valueOf(version1.substring(1));
        float tmVersion2 = Float.valueOf(version2.substring(1));

        // When both sides are zero this returns version2, which is also a zero version.
        if (tmVersion1==0){
            return version2;
        }else if (tmVersion2==0){
            return version1;
        }else {
            // Example: "v1.10" against "v1.9" compares sub parts 10 and 9, so "v1.9" is returned
            // as the minimum.
            int cmp = compareVersion(version1, version2);
            if (cmp < 0){
                return version1;
            }else if (cmp > 0){
                return version2;
            }else {
                // An empty string signals equal versions. Callers compare it with a real version,
                // so equality never counts as newer or older.
                return "";
            }
        }
    }


    /**
     * 按主、副版本号逐段比较两个"vX.Y"或"X.Y"格式的版本
     */
    private int compareVersion(String version1, String version2) {
        // Only one leading 'v' is stripped. A missing sub part counts as 0, so "2" equals "2.0",
        // and a non-numeric part throws NumberFormatException from Integer.parseInt.
        String[] parts1 = version1.replaceFirst("^v", "").split("\\.");
        String[] parts2 = version2.replaceFirst("^v", "").split("\\.");
        // The main parts decide first; the sub parts are compared only on a tie. Example: "v2.10"
        // against "v3.1" is negative.
        int cmp = Integer.compare(Integer.parseInt(parts1[0]), Integer.parseInt(parts2[0]));
        if (cmp == 0) {
            cmp = Integer.compare(parts1.length > 1 ? Integer.parseInt(parts1[1]) : 0,
                    parts2.length > 1 ? Integer.parseInt(parts2[1]) : 0);
        }
        return cmp;
    }

    /**
     * 移除心跳监测、等
     */
    private void pauseHeartbeatAndWakeUpCheck(){
        // The guard makes repeated pauses harmless; the flag is static, so it is shared by every
        // instance of this presenter.
        if (!mIsUpdating) {
            LogUtil.logIDebug("fw->pauseHeartbeatAndWakeUpCheck");
            mIsUpdating = true;
            SportDevice.getInstance().getNetwork().stopHeartbeat();
        }
    }
    /**
     * 启动心跳监测等
     */
    private void resumeHeartbeatAndWakeUpCheck(){
        // The heartbeat is restarted only if this class paused it, so the success, failure and
        // abort paths can each call this without starting it twice.
        if (mIsUpdating) {
            LogUtil.logIDebug("fw->resumeHeartbeatAndWakeUpCheck");
            SportDevice.getInstance().getNetwork().startHeartbeat();
            mIsUpdating = false;
        }
    }


    //查询服务器版本 ---------------------------------------------------------------------------------------------------------------
    /**
     * 查询服务器上各模块最新的固件版本，与本地版本比较得出需要升级的模块
     */
    @Override
    public void handleQueryServerVersion() {
        // The request runs on an io thread, results arrive on the main thread, and the view's
        // lifecycle transformer ties the subscription to the screen.
        getModel().getServerVersion()
                .subscribeOn(Schedulers.io())
                .compose(getView().getLifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DeviceVersionsResponse>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceVersionsResponse deviceVersionsResponse) {
                        LogUtil.logIDebug("AA  000000000000000");
                        String headModuleServerVersion, masterModuleServerVersion, subModuleServerVersion;
                        File headModuleBinFileA = null, headModuleBinFileB = null, masterModuleBinFileA = null, masterModuleBinFileB = null,
                                subModuleBinFileA = null, subModuleBinFileB = null;

                        // Each module starts at the zero version, so a module missing from the
                        // response is never queued.
                        headModuleServerVersion = masterModuleServerVersion = subModuleServerVersion = "v0.0";

                        // Every A or B entry is decoded to a temp file. When the same board type
                        // appears more than once, the last entry's version and file win.
                        for (DeviceVersion deviceVersion : deviceVersionsResponse.getData()) {
                            File toFile = null;
                            String pcbType = deviceVersion.getPcb_type();
                            String version = deviceVersion.getVersion();
                            String type = deviceVersion.getType();
                            // Only A and B images are installed here; an entry of another type
                            // would count as a new version without a file to send.
                            if (!TextUtils.equals("A", type) && !TextUtils.equals("B", type)) continue;
                            LogUtil.logIDebug("skBinA:deviceVersion.getBin()"+deviceVersion.getBin());
                            // If any image fails to decode, the whole response is dropped: the
                            // dialog is hidden and the queue from an earlier query is left
                            // unchanged, because clearing happens only after the loop.
                            toFile = FileUtil.base64ToTempFile(ContextUtil.getContext(), deviceVersion.getBin());
                            if (toFile == null) {
                                ProgressDialogUtil.hideProgressDialog();
                                ToastUtil.setToast(ResUtil.getString(R.string.no_updata_file));
                                return;
                            }

                            // Entries with any other board type are decoded but not used.
                            switch (pcbType) {
                                case "BHRS":
                                    //上控模块
                                    if (TextUtils.equals("A", type)) {
                                        headModuleBinFileA = toFile;
                                    } else if (TextUtils.equals("B", type)) {
                                        headModuleBinFileB = toFile;
                                    }
                                    headModuleServerVersion = version;
                                    break;
                                case "BMRS":
                                    //主控模块
                                    if (TextUtils.equals("A", type)) {
                                        masterModuleBinFileA = toFile;
                                    } else if (TextUtils.equals("B", type)) {
                                        masterModuleBinFileB = toFile;
                                    }
                                    masterModuleServerVersion = version;

                                    break;
                                case "BDRS"://驱动1、驱动、摆臂 共用一个出来的东西。这里只要出来了，在对比三个板本地版本的时候会检出并添加，所需要更新的设备
                                    //驱动1、驱动2、摆臂模块
                                    LogUtil.logIDebug("AA  11111111111111");
                                    if (TextUtils.equals("A", type)) {
                                        subModuleBinFileA = toFile;
                                    } else if (TextUtils.equals("B", type)) {
                                        subModuleBinFileB = toFile;
                                    }
                                    // One server version and one image pair serve both drive
                                    // modules; each drive's local version is compared with it
                                    // separately below.
                                    subModuleServerVersion = version;
                                    break;
                            }

                        }

                        //放入数组
                        //记住，这里需要做差集，配套的升级文件不一定是最新版本。需要检测哪个的版本高
                        firmwareUpdateInfos.clear();
                        // Index and disconnect flag are reset together with the queue, so a new
                        // run always starts at the first queued module.
                        mFirmwareUpdateInfoIndex = 0;
                        mCutConnWhenFinishWithIncludingHeadModule = false;
                        LogUtil.logIDebug("AA  222222222");
                        // The order of these checks is the update order: DRIVE2, DRIVE1, MASTER,
                        // then HEAD. Both drives may be queued with the same pair of drive images.
                        if (hasNewVersion(mDriveModule2LocalVersion, subModuleServerVersion)){
                            LogUtil.logIDebug("AA  333333333333");
                            // The entry stores the absolute paths of the decoded A and B images;
                            // the update handler later receives them through getBinFilePaths.
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.DRIVE2, "", "", subModuleBinFileA.getAbsolutePath(), subModuleBinFileB.getAbsolutePath()));
                        }
                        if (hasNewVersion(mDriveModule1LocalVersion, subModuleServerVersion)){
                            LogUtil.logIDebug("AA  4444444444444");
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.DRIVE1, "", "", subModuleBinFileA.getAbsolutePath(), subModuleBinFileB.getAbsolutePath()));
                        }
                        if (hasNewVersion(mMasterModuleLocalVersion, masterModuleServerVersion)){
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.MASTER, "", "", masterModuleBinFileA.getAbsolutePath(), masterModuleBinFileB.getAbsolutePath()));
                        }
                        // HEAD is checked last, so when it is queued it is always the final entry
                        // and the disconnect after the run follows every other module.
                        if (hasNewVersion(mHeadModuleLocalVersion, headModuleServerVersion)){
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.HEAD, "", "", headModuleBinFileA.getAbsolutePath(), headModuleBinFileB.getAbsolutePath()));
                            //如果自动升级包含头部，则需要在全部升级完成后断开连接
                            mCutConnWhenFinishWithIncludingHeadModule = true;
                        }
                        //逐个判断各模块是否需要升级
                        LogUtil.logIDebug("AA-逐个判断各模块是否需要升级"
                                +"\nmFirmwareUpdateInfos.size():"+firmwareUpdateInfos.size());
                        // Nothing newer on the server for any module that reported a version: the
                        // dialog is hidden and only a toast is shown.
                        if (firmwareUpdateInfos.isEmpty()) {//无升级包的情况
                            ToastUtil.setToast(ResUtil.getString(R.string.no_new_device_version));
                            ProgressDialogUtil.hideProgressDialog();

                        } else {
                            //确认升级，显示服务器上的整机版本
                            String serverVersion = generateTotalVersion(headModuleServerVersion, masterModuleServerVersion, subModuleServerVersion);
                            getView().updateConfirmRemoteUpdate(serverVersion, "");
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable responeThrowable) {
                        // A network error only shows a toast; the queue and index keep their
                        // previous values.
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 判断serverVersion是否比localVersion高，高才需要返回true。当任意一个不存在时。返回false
     * @param localVersion
     * @param serverVersion
     * @return
     */
    private boolean hasNewVersion(String localVersion, String serverVersion){
        // True only when both versions are present and non-zero and the local one is strictly
        // lower. Example: local "v2.3" and server "v2.5" give minimum "v2.3", so true. Equal
        // versions give "", so false. A higher local version returns the server string, so false.
        boolean result = false;
        if (!TextUtils.isEmpty(serverVersion) && !TextUtils.isEmpty(localVersion)
                && !TextUtils.equals(localVersion,NULL_VERSION) && !TextUtils.equals(serverVersion,NULL_VERSION)){
            //判断小的值是否等用本地版本，如果是，则远程版本较高，返回true
            result = TextUtils.equals(localVersion, getMinimumVersionIgnoreZeroFloat(localVersion, serverVersion));
        }
        return result;
    }

    /**
     * 判断serverVersion是否比localVersion低，低才返回true。当任意一个不存在时。返回false
     * @param localVersion
     * @param serverVersion
     * @return
     */
    private boolean canRollbackVersion(String localVersion, String serverVersion){
        // The mirror of hasNewVersion: true only when the server version is strictly lower.
        // Example: local "v2.5" and server "v2.3" give true; equal versions give "", so false.
        if (!TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(serverVersion)
                && !TextUtils.equals(localVersion,NULL_VERSION) && !TextUtils.equals(serverVersion,NULL_VERSION)){
            return TextUtils.equals(serverVersion, getMinimumVersionIgnoreZeroFloat(localVersion, serverVersion));
        }
        return false;
    }

    @Override
    public void handleQueryServerVersion2(){

    }





    //远程升级 ---------------------------------------------------------------------------------------------------------------
    @Override
    public void getNodeKeyInfo() {

    }

    @Override
    public void handleStartRemoteUpdate() {
        // This local variable shadows the field; the getter creates the shared handler on first
        // use.
        FrameV2UpdateHandler frameV2UpdateHandler = getFrameV2UpdateHandler();
        // A second start while a transfer is running only shows a toast, so one module is sent at
        // a time.
        if (!frameV2UpdateHandler.isUpdating()) {
            if (firmwareUpdateInfos != null && !firmwareUpdateInfos.isEmpty()) {
                // Starts the module at the current index; onSuccess moves on from there.
                frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),
                        firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.no_updata_file));
            }


        }else {
            ToastUtil.setToast(ResUtil.getString(R.string.is_updating_device_firmware));
        }
    }

    /**
     * 获取帧协议远程升级处理器.
     * @return
     */
    private FrameV2UpdateHandler getFrameV2UpdateHandler() {
        // Built once with a listener that reads the current queue and index, so later queue
        // rebuilds are seen without rebuilding the handler.
        if (frameV2UpdateHandler == null) {
            frameV2UpdateHandler = new FrameV2UpdateHandler.Builder().setRemoteUpgradeListener(new SimpleRemoteUpdateListener() {
                @Override
                public void onStateChanged(String stateMessage) {
                    LogUtil.logIDebug("AA-onStateChanged:" + stateMessage);
                }

                @Override
                public void onStart() {
                    // The index still points at the module that has just started.
                    LogUtil.logIDebug("AA-开始升级..." + firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd().getName());
                    // 开始传输文件
                    ToastUtil.setToast(ResUtil.getString(R.string.is_updating_device_firmware));
                    pauseHeartbeatAndWakeUpCheck();//开始升级

                    // The module number is 1-based, so the first of three queued modules shows as
                    // 1 of 3 at 0 percent.
                    getView().updateProgress(mFirmwareUpdateInfoIndex + 1, firmwareUpdateInfos.size(), 0);
                }

                @Override
                public void onSuccess(NodeAdd nodeAdd) {
                    // The index moves past the module that just finished before the end of the
                    // queue is checked.
                    mFirmwareUpdateInfoIndex++;

                    // The last queued module has finished. The index goes back to 0 so a later
                    // start begins at the first entry.
                    if (mFirmwareUpdateInfoIndex == firmwareUpdateInfos.size()) {
                        LogUtil.logIDebug("AA-success");
                        mFirmwareUpdateInfoIndex = 0;
                        if (mCutConnWhenFinishWithIncludingHeadModule) {//上控升级包在，直接断开升级  如果上控固件版本一旦启动升级，必然是最后一个升级的模块
                            ToastUtil.setToast(ResUtil.getString(R.string.update_sk_tip));
                            VibratorUtil.vibrate(200);
                            // The heartbeat is restarted before the BLE link is dropped after a
                            // run that included HEAD.
                            resumeHeartbeatAndWakeUpCheck();
                            LogUtil.logIDebug("gatt：固件升级包含上控时，上控升级完成后直接断开蓝牙连接");
                            ServiceUtil.getBleService().disConnectBleGatt(false,0);
                            LogUtil.logIDebug("fw0325-2");

                        } else {
                            // 升级成功时，延时后出现升级结束界面
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                        ToastUtil.setToast(ResUtil.getString(R.string.update_finish));
                        VibratorUtil.vibrate(200);
                        resumeHeartbeatAndWakeUpCheck();
                                    // Re-running the query chain refreshes the stored local
                                    // versions and the shown version with the new firmware.
                                    handleQueryLocalVersion();
                        getView().updateFinished();
                                }
                            }, 2000);
                        }

                    } else {
                        // 升级每一个bin文件时进行小延时
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FrameV2UpdateHandler frameV2UpdateHandler = getFrameV2UpdateHandler();
                                frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),
                                        firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
                            }
                        }, 2000);
                    }

                }

                @Override
                public void onFailure(NodeAdd nodeAdd, FrameV2UpdateHandler.FailureInfo failureInfo) {
                    LogUtil.logIDebug("AA->onFailure->failmsg:" + failureInfo.getFailureTip());
                    ToastUtil.setToast(failureInfo.getFailureTip());
                    // The failure option chooses the path: 1 ends the update, 2 ends it and drops
                    // the BLE link, and 0 resends the current module. Any other value only shows
                    // the tip, and the heartbeat stays paused.
                    switch (failureInfo.getFailureOpt()) {
                        case 1://退出升级
                            VibratorUtil.vibrate(400);
                            resumeHeartbeatAndWakeUpCheck();
                            getView().updateFinished();
                            break;
                        case 2://终止升级并断开蓝牙
                            VibratorUtil.vibrate(400);
                            resumeHeartbeatAndWakeUpCheck();
                            LogUtil.logIDebug("gatt：固件升级包含上控时，升级失败，且需要终止本次升级程序并断开蓝牙");
                            ServiceUtil.getBleService().disConnectBleGatt(false,0);
                            LogUtil.logIDebug("fw0325-3");
                            break;
                        case 0://重新升级当前模块
                            FrameV2UpdateHandler frameV2UpdateHandler = getFrameV2UpdateHandler();
                            // The index is unchanged, so the same node and the same images are
                            // sent again immediately.
                            frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),
                                    firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
                            break;
                    }
                }

                @Override
                public void onFileProgressChanged(int curDataIndex, int totalDataSize) {
                    // 传输文件中
                    int i = curDataIndex + 1;
                    LogUtil.logIDebug("AA-已发送包号："+ i +"/"+totalDataSize);
                    getView().updateProgress(mFirmwareUpdateInfoIndex + 1, firmwareUpdateInfos.size(), i * 100.00f / totalDataSize);
                }

                @Override
                public void onTimeout(int curDataIndex, int retryTimes) {
                    // Timeouts are only logged here; any resending is left to the update handler.
                    LogUtil.logIDebug("AA->onTimeout->curIndex:" + curDataIndex
                            + "->resendCount:" + retryTimes);
                }

                @Override
                public void onError(UpdateErrorCode errorCode) {
                    //这些错误码不做额外处理
                    switch (errorCode) {
                        case PACKAGE_CRC32_CHECK_FAILED:
                            break;
                        case PACKAGE_LOSS:
                            break;
                    }
                }

            }).build();
        }
        return frameV2UpdateHandler;
    }


    //远程回滚 ---------------------------------------------------------------------------------------------------------------
    @Override
    public void handleVersionRollback(boolean rollbackDrive , boolean rollbackMaster, boolean rollbackHead) {
        // With nothing selected, only a toast is shown and the dialog is hidden.
        if (!rollbackDrive && !rollbackMaster && !rollbackHead){//三个回滚选项都没选
            ToastUtil.setToast(ResUtil.getString(R.string.select_at_least_one_module));
            ProgressDialogUtil.hideProgressDialog();
        }else {
            // One drive option covers both drive modules; startVersionRollback then skips any
            // drive without its motor.
            this.mRollbackDrive1 = rollbackDrive;
            this.mRollbackDrive2 = rollbackDrive;
            this.mRollbackMaster = rollbackMaster;
            this.mRollbackHead = rollbackHead;
            // If none of the selected modules can be rolled back, for example only drive selected
            // and no drive motors, the dialog is hidden at once.
            if (!startVersionRollback(rollbackDrive, rollbackDrive, rollbackMaster,rollbackHead)) {
                ProgressDialogUtil.hideProgressDialog();
            }
        }

    }

    /**
     * 启动固件回滚，按驱动1、驱动2、主控、上控的顺序回滚第一个被选中的模块
     * @param rollbackDrive1
     * @param rollbackDrive2
     * @param rollbackMaster
     * @param rollbackHead
     * @return 是否启动了回滚
     */
    private boolean startVersionRollback(boolean rollbackDrive1,boolean rollbackDrive2,boolean rollbackMaster,boolean rollbackHead){
        // Only the first eligible module in the order DRIVE1, DRIVE2, MASTER, HEAD is started;
        // callbackRollbackVersion starts the next one. Drives need their motors, while MASTER and
        // HEAD need only their flag. Returns false when nothing was started.
        if (rollbackDrive1 && (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor()
                || SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor())) {
            //有对应电机才回滚
            //回滚 驱动1
            SportDevice.getInstance().rollbackVersion(NodeAdd.DRIVE1);
        }else if (rollbackDrive2 && SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()) {
            //有对应电机才回滚
            //回滚 驱动2
            SportDevice.getInstance().rollbackVersion(NodeAdd.DRIVE2);
        } else if (rollbackMaster) {
            //回滚 主控
            SportDevice.getInstance().rollbackVersion(NodeAdd.MASTER);
        } else if (rollbackHead) {
            //回滚 上控
            SportDevice.getInstance().rollbackVersion(NodeAdd.HEAD);
        } else {
            return false;
        }
        return true;

    }
    @Override
    public void callbackRollbackVersion(NodeAdd nodeAdd, boolean isSuccess) {
        // A failed rollback ends the chain, so later selected modules are not rolled back.
        if (!isSuccess) {
            ProgressDialogUtil.hideProgressDialog();
            return;
        }
        ToastUtil.setToast(nodeAdd.getName()+ ResUtil.getString(R.string.rollback_success));

        // Each finished node clears its own flag and the flags before it, then starts the next
        // module. Example: drive and head selected with only a swing-arm motor: DRIVE2 rolls back,
        // its callback starts HEAD, and the HEAD callback hides the dialog.
        if (nodeAdd == NodeAdd.DRIVE1) {
            boolean isHasUpdate = startVersionRollback(false, mRollbackDrive2, mRollbackMaster, mRollbackHead);
            if (!isHasUpdate){
                ProgressDialogUtil.hideProgressDialog();
            }
        } else if (nodeAdd == NodeAdd.DRIVE2){
            boolean isHasUpdate = startVersionRollback(false, false, mRollbackMaster, mRollbackHead);
            if (!isHasUpdate){
                ProgressDialogUtil.hideProgressDialog();
            }
        }else if (nodeAdd == NodeAdd.MASTER) {
            boolean isHasUpdate = startVersionRollback(false, false, false, mRollbackHead);
            if (!isHasUpdate){
                ProgressDialogUtil.hideProgressDialog();
            }
        } else if (nodeAdd == NodeAdd.HEAD) {
            // HEAD is last in the rollback order, so its success always ends the chain.
            ProgressDialogUtil.hideProgressDialog();
        }

    }








    @Override
    public void callbackIDQueryUniqueId(String deviceUniqueId) {
    }

    @Override
    public void handleQueryDeviceUniqueId() {

    }

    @Override
    public void handleAbortRemoteUpdate(Activity activity) {

        // The heartbeat is restarted before the activity closes, whether or not a transfer was
        // running.
        resumeHeartbeatAndWakeUpCheck();//退出升级其实就代表结束了
        activity.finish();
    }
}
