/*
 * Runs a firmware update of one target node over the SportDevice network as a state machine driven
 * by nextState. start sends an update request carrying the first file's size. Device replies
 * arrive through the listener registered in subscribeModelProvider and move the state forward.
 * After the device accepts, one of two bin files is chosen and sent in indexed, CRC32-checked
 * frames, each waiting for a reply. Then the file's MD5 is sent, and the device's verdict ends the
 * run. One repeating timeout timer resends whatever is pending and aborts after too many
 * consecutive timeouts, and every step is reported to the RemoteUpdateListener set through
 * Builder.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate;

import android.text.TextUtils;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;
import com.garvinix.baselibrary.bbrutil.CRC32Util;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.MD5Util;
import com.garvinix.baselibrary.bbrutil.MathUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.TimerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameV2UpdateHandler extends BaseModel {

    protected RemoteUpdateListener updateListener;
    protected NodeAdd targetNode;//目标模块
    /**
     * Index 0 is read by start and selectBinFile. Index 1 is used only when the first file is not
     * chosen, so a second path must exist in that case.
     */
    protected List<String> binFilePaths = new ArrayList<>();//升级固件路径

    /**
     * State values are only compared for equality. isUpdating treats every value except
     * STATE0_IDLE as an update in progress.
     */
    private final static int STATE0_IDLE = 0;
    private final static int STATE1_WAIT_FOR_UPDATE_REQUEST = 1000;
    private final static int STATE2_UPDATE_PACKAGE_DATA = 1003;
    private final static int STATE2_WAIT_FOR_UPDATE_PACKAGE_DATA = 1004;
    private final static int STATE3_UPDATE_FILE_MD5 = 1005;
    private final static int STATE3_WAIT_FOR_UPDATE_FILE_MD5 = 1006;
    private final static int STATE4_UPDATE_SUCCESS = 1007;
    private final static int STATE4_UPDATE_FAILURE = 1008;

    /* 状态 */
    private int state = STATE0_IDLE;

    /* 升级成功标志位 */
    private boolean updateSuccess = false;
    /* 错误码解析详情 */
    private  FailureInfo mFailureInfo;

    private IDeviceListener deviceListener;

    private int mTargetUpdateAddress;//目标地址
    private String mFilePath;//文件路径
    private int mFileSize;//文件大小
    private byte[] mFileBytes;//文件数据
    private int mTotalPckgCnt;//升级包的总数

    /**
     * Index of the frame to send next, from 0 up to mTotalPckgCnt. When it equals mTotalPckgCnt,
     * every frame is done and the MD5 step starts.
     */
    private int mCurPckgIndex;//当前的升级包
    /**
     * Together with the 6 header bytes (2 for the index, 4 for the CRC32), a full frame is 254
     * bytes.
     */
    private final int MAX_BIN_DATA_LENGTH_PER_PACKAGE = 248;//每一帧，不算包头，文件内容部分的数据量
    private final int NOT_BIN_DATA_LENGTH_PER_PACKAGE = 6;//每一帧，包头部分数据量

    private String mTimeoutTimerId;//超时定时器Id
    /**
     * Index that was pending when the last timer started. stopTimeoutTask compares it with
     * mCurPckgIndex to tell a resend of the same frame apart from progress.
     */
    private int mPreCurPckgIndex = -1;//上一包的下标
    /**
     * Counts consecutive timeouts on the same pending frame or MD5. stopTimeoutTask resets it when
     * the index has moved, and stop resets it too.
     */
    private int mCurResendCnt;//重新发送的次数
    /**
     * 最大的连续重发次数<br/>
     */
    private final int MAX_RESEND_COUNT = 5;//最大发送次数

    /* 升级文件类型AB那个升级 */
    public String abType;

    /**
     * 选择那个bin
     */
    private void selectBinFile() {
        // mFileSize is the first file's length here; it is replaced by the second file's length
        // when that file is chosen.
        byte[] bytes = FileUtil.getFileContentByte(binFilePaths.get(0), 0, mFileSize);
        // Bytes 4 to 7 of the first file are read as an unsigned 32-bit value and compared with
        // the address the device accepted. For example, with target 4096, value 4352 and size
        // 8192: 4352 > 4096 and 256 < 8192, so the first file is used; a value of 4000 picks the
        // second.
        int a_zone_address = MathUtil.getUInt32(bytes[4], bytes[5], bytes[6], bytes[7]);
        if (a_zone_address > mTargetUpdateAddress && a_zone_address - mTargetUpdateAddress < mFileSize) {
            mFilePath = binFilePaths.get(0);
            mFileBytes = bytes;
            abType = "A";
        } else {
            mFilePath = binFilePaths.get(1);
            try {
                mFileSize = (int) FileUtil.getFileLength(mFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFileBytes = FileUtil.getFileContentByte(mFilePath, 0, mFileSize);
            abType = "B";
        }
        // Ceiling division: a 1000-byte file gives 1000 / 248 = 4 with remainder 8, so 5 packages.
        mTotalPckgCnt = mFileSize / MAX_BIN_DATA_LENGTH_PER_PACKAGE + (mFileSize % MAX_BIN_DATA_LENGTH_PER_PACKAGE == 0 ? 0 : 1);
    }

    /**
     * state is assigned before the entry action runs. Several cases call nextState again, so one
     * call can pass through several states; sending a frame, for example, ends in
     * STATE2_WAIT_FOR_UPDATE_PACKAGE_DATA.
     */
    private void nextState(int targetState) {
        //切换状态
        state = targetState;
        switch (targetState) {
            case STATE0_IDLE:
                break;
            case STATE1_WAIT_FOR_UPDATE_REQUEST://等待反馈后的升级

                updateListener.onStateChanged("等待反馈升级请求...");

                break;
            case STATE2_UPDATE_PACKAGE_DATA:
            /*
                0   1      2                 i               n-4   n-3   n-2    n-1
                | 文包索引号 | 升级包                  | CRC32校验码 |
                |--2Bytes--|---------248Bytes----------|---------4Bytes--------|
            */
                //超时机制
                stopTimeoutTask();
                // An index equal to the total means the device has taken the last frame, so the
                // MD5 step runs instead of another frame.
                if (mCurPckgIndex == mTotalPckgCnt) {
                    LogUtil.logIDebug("fileMD5mFilePath:发送文件MD5值");
                    nextState(FrameV2UpdateHandler.STATE3_UPDATE_FILE_MD5);
                } else {
                    int dataLength;
                    // The last frame carries only the remainder. With 1000 bytes, index 4 gets
                    // 1000 - 4*248 = 8 bytes, making a 14-byte frame.
                    if (mCurPckgIndex == mTotalPckgCnt - 1) {
                        dataLength = mFileSize - mCurPckgIndex * MAX_BIN_DATA_LENGTH_PER_PACKAGE;
                    } else {
                        dataLength = MAX_BIN_DATA_LENGTH_PER_PACKAGE;
                    }
                    byte[] dataByte = new byte[dataLength];
                    System.arraycopy(mFileBytes, mCurPckgIndex * MAX_BIN_DATA_LENGTH_PER_PACKAGE, dataByte, 0, dataLength);
                    byte[] data = new byte[dataLength + NOT_BIN_DATA_LENGTH_PER_PACKAGE];//整体数据长度
                    // The index takes two bytes, low byte first.
                    data[0] = (byte) (mCurPckgIndex & 0xff);//包索引号
                    data[1] = (byte) ((mCurPckgIndex >> 8) & 0xff);
                    System.arraycopy(dataByte, 0, data, 2, dataLength);
                    CRC32Util crc32Util = new CRC32Util();
                    // The CRC32 covers the index and payload, which is everything except the last
                    // four bytes. Its four result bytes are written in the order they are
                    // returned.
                    byte[] crc32Bytes = crc32Util.getCRC32(data, data.length - 4);//CRC32校验结果
                    data[data.length - 4] = crc32Bytes[0];
                    data[data.length - 3] = crc32Bytes[1];
                    data[data.length - 2] = crc32Bytes[2];
                    data[data.length - 1] = crc32Bytes[3];
                    SportDevice.getInstance().getNetwork().sendUpdatePackageData(targetNode, data);

                    nextState(FrameV2UpdateHandler.STATE2_WAIT_FOR_UPDATE_PACKAGE_DATA);
                }


                break;
            case STATE2_WAIT_FOR_UPDATE_PACKAGE_DATA://等待设备对升级包数据回复
                updateListener.onStateChanged("等待反馈包校验结果");

                // Recording the awaited index lets stopTimeoutTask keep the resend count when this
                // same frame is sent again after a timeout.
                mPreCurPckgIndex = mCurPckgIndex;
                //超时
                startTimeoutTask();
                break;
            case STATE3_UPDATE_FILE_MD5://发送文件md5校验码
                try {
                    LogUtil.logIDebug("fileMD5mFilePath5:"+mFilePath);
                    LogUtil.logIDebug("fileMD5mFilePath6:"+Arrays.toString(MD5Util.fileMD5(mFilePath)));
                    // If reading the MD5 throws, the error is printed and the update fails.
                    SportDevice.getInstance().getNetwork().sendUpdateFileMD5(targetNode, MD5Util.fileMD5(mFilePath));

                } catch (IOException e) {
                    e.printStackTrace();
                    mFailureInfo = new FailureInfo(RemoteUpdateListener.RemoteUpdateFailureOperation.FAILURE_OPT_ABORT_CURRENT_UPDATE_PROCESS, ResUtil.getString(R.string.firmware_update_md5_check_failed));
                    nextState(FrameV2UpdateHandler.STATE4_UPDATE_FAILURE);
                    break;
                }
                // Reached only when the MD5 was sent; the IOException path breaks out before this
                // line.
                nextState(FrameV2UpdateHandler.STATE3_WAIT_FOR_UPDATE_FILE_MD5);
                break;
            case STATE3_WAIT_FOR_UPDATE_FILE_MD5://等待设备对MD5值数据回复
                // A timer is started here, so a missing MD5 reply resends the MD5 until the limit.
                updateListener.onStateChanged("等待反馈文件MD5校验结果...");
                mPreCurPckgIndex = mCurPckgIndex;
                startTimeoutTask();
                break;
            // Success and failure both stop the timer and reset through stop(), back to idle,
            // before the listener is told the outcome.
            case STATE4_UPDATE_SUCCESS:
                updateListener.onStateChanged("升级成功！");
                stopTimeoutTask();
                stop();
                updateListener.onSuccess(targetNode);
                // Set after stop(), which clears it, so the flag stays true once an update
                // succeeds.
                updateSuccess = true;
                break;
            case STATE4_UPDATE_FAILURE:
                updateListener.onStateChanged("升级失败！");
                stopTimeoutTask();
                stop();
                updateListener.onFailure(targetNode, mFailureInfo);
                updateSuccess = false;
                break;
        }
    }

    /**
     * Does nothing while a timer id is held, so at most one timer runs. It ticks every 5 seconds.
     */
    private void startTimeoutTask() {

        if (TextUtils.isEmpty(mTimeoutTimerId)) {
            mTimeoutTimerId = TimerManager.getInstance().fetchTimerId();
            TimerManager.getInstance().startTimer(mTimeoutTimerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {
                    // Ticks 1 to 5 on the same index re-enter STATE2_UPDATE_PACKAGE_DATA. That
                    // state stops this timer, resends the frame (or the MD5 when the index equals
                    // the total) and starts a new timer. The sixth tick (count 6 > 5) fails with
                    // the abort-and-cut-BLE operation.
                    mCurResendCnt++;
                    updateListener.onTimeout(mCurPckgIndex, mCurResendCnt);

                    if (mCurResendCnt > 5) {
                        updateListener.onError(UpdateErrorCode.TIMEOUT_COUNT_OVER_LIMITION);
                        mFailureInfo = new FailureInfo(RemoteUpdateListener.RemoteUpdateFailureOperation.FAILURE_OPT_ABORT_CURRENT_UPDATE_PROCESS_AND_CUT_BLE_CONNECTION, ResUtil.getString(R.string.firmware_update_timeout_count_over_limition));
                        nextState(STATE4_UPDATE_FAILURE);
                    } else {
                        nextState(STATE2_UPDATE_PACKAGE_DATA);
                    }
                }
            }, 5 * 1000, 0);//超时后最多尝试5次
        }
    }

    /**
     * 终止固件升级
     */
    private void stop() {
        // Clears the transfer data and returns to idle. targetNode, binFilePaths, mFailureInfo and
        // mPreCurPckgIndex are kept. The timer is not touched here, so every caller stops it
        // first.
        state = STATE0_IDLE;
        updateSuccess = false;
        mTargetUpdateAddress = 0;
        mFilePath = "";
        mFileSize = 0;
        mFileBytes = null;
        mTotalPckgCnt = 0;
        mCurPckgIndex = 0;
        mCurResendCnt = 0;
    }

    private void stopTimeoutTask() {
        if (!TextUtils.isEmpty(mTimeoutTimerId)) {
            TimerManager.getInstance().stopTimer(mTimeoutTimerId);
            mTimeoutTimerId = null;

            if (mCurPckgIndex != mPreCurPckgIndex) {//数据包更新了，终止的是上一个包的超时，不影响当前包的传输
                mCurResendCnt = 0;//重发次数归零
            }
        }
    }

    public boolean isUpdating() {
        return state != STATE0_IDLE;
    }

    /**
     * Stops the timer and resets state, then removes the device listener through the inherited
     * unsubscribe.
     */
    public void destroy() {
        stopTimeoutTask();
        stop();
        unsubscribe();
    }

    /**
     * Ignored unless idle. If reading the first file's length throws, mFileSize keeps its current
     * value and the request is still sent with it.
     */
    public void start(NodeAdd targetNode, List<String> binFilePaths) {
        if (state == STATE0_IDLE) {
            this.targetNode = targetNode;
            this.binFilePaths = binFilePaths;
            updateListener.onStart();
            String mPath = binFilePaths.get(0);
            long fileLength = 0L;
            try {
                fileLength = FileUtil.getFileLength(mPath);
                mFileSize = (int) fileLength;
            } catch (Exception e) {
                e.printStackTrace();
            }

            SportDevice.getInstance().getNetwork().requestUpdate(this.targetNode, mFileSize);
            nextState(STATE1_WAIT_FOR_UPDATE_REQUEST);
        }
    }

    @Override
    protected void subscribeModelProvider() {
        deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onNetworkUpdateRequest(boolean isAccept, int targetAddress) {
                updateListener.onStateChanged("等待反馈升级请求..."+isAccept);

                if (state == STATE1_WAIT_FOR_UPDATE_REQUEST) {
                    if (isAccept) {
                        mTargetUpdateAddress = targetAddress;
                        selectBinFile();
                        nextState(STATE2_UPDATE_PACKAGE_DATA);
                    } else {
                        updateListener.onError(UpdateErrorCode.UPDATE_REQUEST_REFUSED);
                        //升级终止错误
                        FailureInfo failureInfo = new FailureInfo(RemoteUpdateListener.RemoteUpdateFailureOperation.FAILURE_OPT_ABORT_CURRENT_UPDATE_PROCESS, ResUtil.getString(R.string.firmware_update_request_refused));
                        mFailureInfo = failureInfo;
                        nextState(STATE4_UPDATE_FAILURE);
                    }
                }
            }

            @Override
            public void onNetworkUpdatePackageData(boolean isCorrect, int packageIndex) {
                if (state == STATE2_WAIT_FOR_UPDATE_PACKAGE_DATA) {
                    if (!isCorrect) {
                        updateListener.onError(UpdateErrorCode.PACKAGE_CRC32_CHECK_FAILED);
                    } else {
                        updateListener.onFileProgressChanged(mCurPckgIndex, mTotalPckgCnt);
                    }
                    if (packageIndex >= 0 && packageIndex <= mTotalPckgCnt) {
                        mCurPckgIndex = packageIndex;
                    }
                    nextState(STATE2_UPDATE_PACKAGE_DATA);
                }
            }

            @Override
            public void onNetworkUpdateFileMD5(boolean isCorrect) {

                if (state == STATE3_WAIT_FOR_UPDATE_FILE_MD5) {
                    if (isCorrect) {
                        nextState(STATE4_UPDATE_SUCCESS);
                    } else {
                        updateListener.onError(UpdateErrorCode.FILE_MD5_CHECK_FAILED);
                        //升级终止错误
                        FailureInfo failureInfo = new FailureInfo(RemoteUpdateListener.RemoteUpdateFailureOperation.FAILURE_OPT_REUPDATE_CURRENT_MODULE, ResUtil.getString(R.string.firmware_update_md5_check_failed));
                        mFailureInfo = failureInfo;
                        nextState(STATE4_UPDATE_FAILURE);
                    }
                }
            }

            @Override
            public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo deviceInfo) {

            }

            @Override
            public void onQueryOneRideRecode(String responseCode, int rideMile, int rideTime, int rideSpeedWhole, String rideStartDate, String rideStartTimeStamp, String rideFrontSpeed, String rideBackSpeed, int rideLedModel, int rideBeShow, int rideCurAssistMode, int rideMotorVoltage, int rideElectricCurrent, int ridePerformance, int rideAveSpeedWhole, int rideDuration, int rideQueryRecodeIndex) {

            }

            @Override
            public void onRemoteOpenSwitchTip(int command, int module, int errorCode, int switchStatus) {

            }

        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * Private, so instances come only from Builder. updateListener must be set there before start,
     * because every state entry calls it directly.
     */
    private FrameV2UpdateHandler() {
    }

    /**
     * Pairs a RemoteUpdateFailureOperation constant with a tip string. It is stored in
     * mFailureInfo before entering the failure state, so onFailure receives the latest one.
     */
    public class FailureInfo {
        public FailureInfo(int opt, String tip) {
            mFailureOpt = opt;
            mFailureTip = tip;
        }

        private int mFailureOpt;
        private String mFailureTip;

        public int getFailureOpt() {
            return mFailureOpt;
        }

        public String getFailureTip() {
            return mFailureTip;
        }
    }

    /**
     * Creates the handler in its constructor; each setter call writes into that same instance,
     * which build returns.
     */
    public static class Builder {
        private FrameV2UpdateHandler handler;

        public Builder() {
            handler = new FrameV2UpdateHandler();
        }

        public FrameV2UpdateHandler build() {
            return handler;
        }

        public Builder setRemoteUpgradeListener(RemoteUpdateListener listener) {
            handler.updateListener = listener;
            return this;
        }
    }
}
