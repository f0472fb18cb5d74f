/*
 * Gives the IDeviceModelConsumer callbacks declared here bodies that return at once, so a listener
 * can extend this class and override a handful of methods instead of writing the full interface.
 * No method reads its arguments or holds state, so an override never needs a super call, and a
 * callback left unoverridden drops its event silently. Many events come as pairs or triples
 * (lost/normal, enter/exit, waiting/success/failure) delivered through separate methods, so a
 * subclass tracking such a state must override every member of the group. The class is abstract
 * with a public no-argument constructor, so it is instantiated only through subclasses, including
 * anonymous ones.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.consumer;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibMotorBbrlV1;

/**
 * IDeviceModelConsumer 的空实现，子类只需覆盖关心的回调。
 */

public abstract class AbsDeviceModelConsumer implements IDeviceModelConsumer {
    /**
     * Does nothing, so a subclass constructor's implicit super() call adds no setup and no
     * subscription.
     */
    public AbsDeviceModelConsumer() {

    }

    @Override
    public void consumeXkTimeout(){

    }

    /**
     * The id value is discarded; a subclass that needs it must override this method.
     */
    @Override
    public void consumeZjDriveError(int id){

    }

    /**
     * Paired with consumeZjDriveError: a subclass that sets a flag in one should clear it in the
     * other, since nothing here resets anything.
     */
    @Override
    public void consumeZjDriveNormal(){

    }



    /**
     * Ignoring success means a failed configuration is as silent as a successful one unless a
     * subclass overrides.
     */
    @Override
    public void consumeActionConfigLED(boolean success) {

    }

    @Override
    public void consumeActionSwitchLED(boolean success) {
    }

    @Override
    public void consumeActionQueryStateLED(int status, int r, int g) {
        
    }

    @Override
    public void consumeActionQueryStateLanguage(int lang) {

    }

    @Override
    public void consumeActionQueryStateStandby(int timeout) {

    }

    @Override
    public void consumeActionQueryInfoBattery(int voltage, int percentage, boolean chargeOverheat, boolean chargeCurrentHigh,
                                              boolean chargeDisconnected) {

    }

    /**
     * With twenty booleans plus two ints, position is the only link between argument and meaning;
     * an override must keep the parameter order exactly, since swapped booleans still compile.
     */
    @Override
    public void consumeActionQueryInfoHubMotor(boolean frontPedalAutoFold, boolean frontPedalAutoUnfold, boolean leftHall,
                                               boolean rightHall, boolean hall6, boolean antiCollision, boolean antiFall, boolean selfTest,
                                               boolean timeout, boolean speedLimit, boolean wakeUp, boolean underVoltage, boolean overVoltage,
                                               boolean motorOverheat, boolean controlOverheat, boolean softOverCurrent, boolean overCurrent,
                                               boolean selfProtect, boolean phaseLoss, boolean reserved, int version, int ctrlRight) {

    }

    /**
     * Seven ints in one fixed order; a caller swapping two of them, such as accelerate and
     * decelerate, would compile without warning.
     */
    @Override
    public void consumeActionQueryParamHubMotor(int handPush, int accelerate, int target, int standby, int decelerate, int speedLimit, int brake){

    }

    /**
     * Mixes float readings with int and boolean fields; nothing here clamps or range-checks them.
     */
    @Override
    public void consumeActionQueryInfoMPU(boolean wakeUp, boolean upright, boolean locked, float pitch, float roll, float velocity,
                                          int direction, int gear, boolean longtimeSpeedLimit){

    }


    /**
     * Thirty booleans in one signature: reordering them in the interface would still compile here,
     * because only types and count are checked, so a mismatch stays hidden.
     */
    @Override
    public void consumeActionQueryInfoDevice(boolean antiCollision, boolean autoStandFromLying, boolean autoLieAfterStand,
                                             boolean autoStand, boolean leg1AutoFold, boolean leg9AutoFold, boolean rightHall,
                                             boolean leftHall, boolean wakeUp, boolean temperatureOverheat, boolean temperatureOverlow,
                                             boolean autoStandFromSitInOneReposition, boolean autoControl, boolean motor, boolean sensor,
                                             boolean audio, boolean curve, boolean light, boolean remoteControl, boolean mpu, boolean canbus, boolean udp,
                                             boolean bluetooth, boolean http, boolean line, boolean mqtt, boolean tcp, boolean ws,
                                             boolean bitLevel, boolean cmdLevel) {

    }

    /**
     * The nodeAdd and motorPort objects are never dereferenced, so null arguments cause no
     * exception in this body.
     */
    @Override
    public void consumeActionQueryInfoMotor(NodeAdd nodeAdd, MotorPort motorPort, int state, boolean blockedAsyncRun, boolean booted,
                                            boolean position, boolean cannotFind, boolean blockedStall, boolean configError, boolean failure,
                                            boolean deformation, boolean overheat, boolean overCurrent) {

    }

    /**
     * Twelve ints of the same type follow nodeAdd and motorPort, so a transposed pair in a caller
     * or override compiles without warning.
     */
    @Override
    public void consumeActionQueryParamMotor(NodeAdd nodeAdd, MotorPort motorPort, int compensateSpeed,
                                             int openLoopSpeed, int openLoopCurrent, int vspInSpeed, int rampSpeed, int rampCurrent,
                                             int brakeCurrent, int excludePosition, int excludeBandwidth, int testSpeed, int testCurrent,
                                             int testCurrentOffset){

    }

    /**
     * Per-motor set and control results carry nodeAdd and motorPort, while the hub motor variants
     * below carry only success.
     */
    @Override
    public void consumeActionSetParamMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean success) {
    }

    @Override
    public void consumeActionSetParamHubMotor(boolean success) {

    }

    @Override
    public void consumeActionSwitchCruise(boolean success) {

    }

    @Override
    public void consumeActionCtrlMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean success) {

    }

    @Override
    public void consumeActionCtrlHubMotor(boolean success) {

    }

    /**
     * The pressure array is never read or indexed here, so null or any length is accepted without
     * error.
     */
    @Override
    public void consumeActionQueryFootPressureSensorData(SensorNodeAdd nodeAdd, boolean footPlateDown, double[] pressure) {

    }

    /**
     * Carries an angle like consumeSwingArmData below, but with a sensor node; the two are
     * separate callbacks, so overriding one does not catch the other.
     */
    @Override
    public void consumeActionQuerySwingArmSensorData(SensorNodeAdd nodeAdd, int angle) {

    }

    @Override
    public void consumeSwingArmData(int angle) {

    }

    @Override
    public void consumeActionSwitchSensorDataTransfer(SensorNodeAdd nodeAdd, boolean success) {

    }

    /**
     * Group 1 and group 2 data arrive through separate methods with identical parameters; a
     * subclass handling both must override both.
     */
    @Override
    public void consumeGroup1CloudDiagramSensorData(int pitch, int roll, int leftPedalHeight, int rightPedalHeight) {

    }

    @Override
    public void consumeGroup2CloudDiagramSensorData(int pitch, int roll, int leftPedalHeight, int rightPedalHeight) {

    }





    /**
     * Calibration results are keyed by sensor node here and by motor node and port in the next two
     * methods.
     */
    @Override
    public void consumeActionCalibFootPressureZeroPos(SensorNodeAdd nodeAdd, boolean success) {

    }

    @Override
    public void consumeActionCalibSwingArm(NodeAdd nodeAdd, MotorPort motorPort, boolean success) {

    }

    @Override
    public void consumeActionCalibMotorZeroPosition(NodeAdd nodeAdd, MotorPort motorPort, boolean success) {

    }

    @Override
    public void consumeActionCtrlAudio(boolean success) {

    }

    /**
     * volume, pauseSec and play arrive as raw ints with no range enforced here.
     */
    @Override
    public void consumeActionQueryStateAudio(int volume, int pauseSec, int play) {

    }

    @Override
    public void consumeActionEraseExternalFlash(boolean success) {

    }

    @Override
    public void consumeActionCalibMPUZeroPos(boolean success) {

    }

    @Override
    public void consumeActionSquatTrain(boolean success) {

    }

    @Override
    public void consumeActionCalibFakeFootplate(SensorNodeAdd nodeAdd, boolean success) {

    }

    @Override
    public void consumeActoinSquatTrainCount(int count) {

    }


    /**
     * The heartbeat value is ignored and no call time is recorded; a subclass needing either must
     * override this.
     */
    @Override
    public void consumeHeartbeat(int heartbeat) {

    }

    /**
     * Six unnamed int values are passed positionally; this body assigns them no meaning.
     */
    @Override
    public void consumeInfo(int value1, int value2, int value3, int value4, int value5, int value6) {

    }

    @Override
    public void consumeRollbackVersion(NodeAdd nodeAdd, boolean response) {

    }

    @Override
    public void consumeIDSetUniqueId(boolean response) {

    }

    /**
     * consumeSendSos and consumeCancelSos take no arguments; any state between them exists only if
     * a subclass keeps it.
     */
    @Override
    public void consumeSendSos() {

    }

    @Override
    public void consumeCancelSos() {

    }

    /**
     * A null id is harmless here because the string is never dereferenced.
     */
    @Override
    public void consumeIDQueryUniqueId(String id) {

    }

    @Override
    public void consumeFeedbackQueryParams(int upLimit, int downLimit, int leftLimit, int rightLimit, int pullInOrOut, int
                                           runTime) {

    }

    @Override
    public void consumeFeedbackLocalCtrl() {

    }

    @Override
    public void consumeFeedbackStartBeltCalibWaiting() {

    }

    @Override
    public void consumeFeedbackStartBeltCalibSuccess() {

    }

    @Override
    public void consumeFeedbackStartBeltCalibFailure() {

    }

    /**
     * Waiting, success and failure for motor calibration are three callbacks carrying the same
     * type value; following progress requires overriding all three.
     */
    @Override
    public void consumeFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE type) {

    }

    @Override
    public void consumeFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE type){

    }

    @Override
    public void consumeFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE type) {

    }

    @Override
    public void consumeFeedbackQueryAlarmParams(boolean dianji, boolean son1, boolean son2, boolean son3, boolean son4, boolean
                                                guangbo) {

    }

    /**
     * Like the belt and motor calibration triples above, pressure calibration reports waiting,
     * success and failure through separate callbacks.
     */
    @Override
    public void consumeFeedbackCalibPressWaiting() {

    }

    @Override
    public void consumeFeedbackCalibPressSuccess() {

    }

    @Override
    public void consumeFeedbackCalibPressFailure() {

    }

    /**
     * The warning-point and light-colour sequences repeat that pattern, here declared in the order
     * success, failure, waiting.
     */
    @Override
    public void consumeFeedbackSetWarningPointSuccess() {

    }

    @Override
    public void consumeFeedbackSetWarningPointFailure() {

    }

    @Override
    public void consumeFeedbackSetWarningPointWaiting() {

    }

    @Override
    public void consumeFeedbackSetLightColorWaiting() {

    }

    @Override
    public void consumeFeedbackSetLightColorSuccess() {

    }

    @Override
    public void consumeFeedbackSetLightColorFailure() {

    }

    @Override
    public void consumeFeedbackRemoteCtrl() {

    }

    @Override
    public void consumeFeedbackSetParamsSuccess() {

    }

    @Override
    public void consumeFeedbackQueryProAndStand(boolean pressInfo, boolean beltInfo) {

    }

    /**
     * vals is not read, so its length need not relate to offset for this body.
     */
    @Override
    public void consumeFeedbackQueryFlash(int offset, int[] vals) {

    }

    /**
     * Release and request success callbacks take no arguments, so an override learns only that the
     * event happened.
     */
    @Override
    public void consumeFeedbackReleaseSuccess() {

    }

    @Override
    public void consumeFeedbackRequestSuccess() {

    }

    /**
     * As a varargs method it may be called with no codes, in which case verCodes is a zero-length
     * array, not null.
     */
    @Override
    public void consumeFeedbackQueryHardwareVercode(int... verCodes ) {

    }

    @Override
    public void consumeGlobalException(boolean isDeviceIn485NetworkMode) {

    }

    @Override
    public void consumeSetUpConnection(int id1, int id2, int id3) {

    }

    /**
     * Six strings arrive positionally; nulls are harmless here as none is dereferenced.
     */
    @Override
    public void consumerReportFault(String faultInfo, String linkStatus, String debugInfo, String driverStatus, String lastFault,
                                    String remoteStatus) {

    }

    @Override
    public void consumeTrainCnt(int count) {

    }

    /**
     * The four values h1, h2, m1 and m2 arrive separately; any combining is left to an override.
     */
    @Override
    public void remoteOpenTime(int h1, int h2, int m1, int m2) {

    }

    @Override
    public void consumeActionSelectBattery(boolean response) {

    }

    /**
     * consumePress, consumeNoPress and consumePressNeedCalib are separate events; a subclass
     * keeping a press state must override each to keep it current.
     */
    @Override
    public void consumePress() {

    }

    @Override
    public void consumeNoPress() {

    }

    @Override
    public void consumePressNeedCalib() {

    }

    /**
     * Eleven arguments with eight ints in a row; only position distinguishes majorVer from day or
     * hour.
     */
    @Override
    public void consumeQueryVersion(NodeAdd node, int type, boolean response, int majorVer, int minorVer, int patchVer, int
                                    day, int month, int year, int hour, int minute) {

    }

    /**
     * Update progress arrives in three callbacks, package data with an offset, file MD5, and the
     * request with a max; none is sequenced or checked here.
     */
    @Override
    public void consumeUpdatePackageData(boolean response, int offset) {

    }

    @Override
    public void consumeUpdateFileMD5(boolean response) {

    }

    @Override
    public void consumeUpdateRequest(boolean response, int max) {

    }

    @Override
    public void consumeTimeSetRTCTime(boolean response) {

    }

    @Override
    public void consumeSkIdle() {

    }

    @Override
    public void consumeInterruptTurnoff() {

    }

    @Override
    public void consumeLongPress() {

    }

    @Override
    public void consumeDianBo() {

    }

    /**
     * Left and right motor normal and error are split across separate pairs; each body leaves any
     * state a subclass keeps unchanged.
     */
    @Override
    public void consumeLeftMotorNormal() {

    }

    @Override
    public void consumeLeftMotorError() {

    }

    /**
     * Each enter callback here has a matching exit callback, as with TuiXing, XianSu, DiYa and
     * SuoDing; overriding only the enter side leaves a subclass flag that this class never clears.
     */
    @Override
    public void consumeTuiXing() {

    }

    @Override
    public void consumeExitTuiXing() {

    }

    @Override
    public void consumeXianSu() {

    }

    @Override
    public void consumeExitXianSu() {

    }

    /**
     * Ten values per side; the left and right variants have identical signatures, so swapping the
     * callbacks would still compile.
     */
    @Override
    public void consumeLeftPressure(int front1, int front2, int front3, int front4, int front5, int middle3, int middle4, int
                                    middle5, int back1, int back2) {

    }

    @Override
    public void consumeGyroNormal() {

    }

    @Override
    public void consumeRightPressure(int front1, int front2, int front3, int front4, int front5, int middle3, int middle4, int
                                     middle5, int back1, int back2) {

    }

    @Override
    public void consumeDiYa() {

    }

    @Override
    public void consumeExitDiYa() {

    }

    @Override
    public void consumeSuoDing() {

    }

    @Override
    public void consumeExitSuoDing() {

    }

    @Override
    public void consumeRightMotorNormal() {

    }

    @Override
    public void consumeRightMotorError() {

    }

    @Override
    public void consumeJiZhuan() {

    }

    @Override
    public void consumeMotorNeedCalib() {

    }

    @Override
    public void consumeQingXie() {

    }

    /**
     * CAN status comes as Normal and Lost callbacks per link, declared in two separate runs; a
     * subclass mirroring link state must override both members of each pair.
     */
    @Override
    public void consumeCanXkNormal() {

    }

    @Override
    public void consumeCanGsmNormal() {

    }

    @Override
    public void consumeCanDriveNormal() {

    }

    @Override
    public void consumeCanFlashNormal() {

    }

    @Override
    public void consumeCanGsmLost() {

    }

    @Override
    public void consumeCanDriveLost() {

    }

    @Override
    public void consumeCanFlashLost() {

    }

    @Override
    public void consumeCan485NetNormal() {

    }

    @Override
    public void consumeCan485NetLost() {

    }

    @Override
    public void consumeCanXkLost() {

    }

    /**
     * The error code is an int passed straight through; mapping it to a meaning is left to an
     * override.
     */
    @Override
    public void consumeActionQueryErrorCodeWheelChair(int code) {

    }

    @Override
    public void consumeActionQueryLongTimeSit(boolean speedLimit, int limitTime) {

    }

    /**
     * consumeBleLowpower and consumeExitBleLowpower form another enter/exit pair.
     */
    @Override
    public void consumeBleLowpower() {

    }

    @Override
    public void consumeExitBleLowpower() {

    }

    @Override
    public void consumeActionCtrlLongTimeSit(boolean success) {

    }

    @Override
    public void consumeActionCtrlBleLock(boolean success) {

    }

    /**
     * Battery CAN normal and disconnect follow the same pair rule: override both to track the
     * connection.
     */
    @Override
    public void consumeBatteryCanNormal(){

    }

    @Override
    public void consumeBatteryCanDisconn(){

    }

    @Override
    public void consumeCheckElectricActuator(boolean success) {

    }

    /**
     * Request and release of control report separately, and consumeDepriveCtrl below adds a third
     * path; a subclass tracking who holds control should override all three.
     */
    @Override
    public void consumeCtrlRequestCtrl(boolean success) {

    }

    @Override
    public void consumeCtrlReleaseCtrl(boolean success) {

    }

    /**
     * The frame arrays are passed by reference; this body neither reads nor keeps them.
     */
    @Override
    public void consumeSendFrame(byte[] frame) {

    }

    @Override
    public void consumeRcvFrame(byte[] frame) {

    }

    @Override
    public void consumeDepriveCtrl() {

    }

    /**
     * Twelve numeric values, two floats then ten ints, arrive positionally; SoH, SoC and the other
     * names are parameter names only and need not match in an override.
     */
    @Override
    public void consumeBatteryInfo(float volt, float current, int SoH, int SoC, int nCycTime, int stats, int bmsStats0, int bmsStats1, int pwrOn, int
                                   fet, int disEn, int chgEn) {

    }

    @Override
    public void consumeActionDeviceOptionalAccessoriesSetting(boolean success) {
    }

    /**
     * Twenty-three booleans in one signature; an override must list them in this order, as only
     * their position tells them apart.
     */
    @Override
    public void consumeActionQueryDeviceOptionalAccessories(boolean publication_internetToggle, boolean devices_on_publicBoolean, boolean devices_on_privateBoolean,
                                                            boolean accessories_on_publicBoolean, boolean accessories_on_privateBoolean, boolean intranetToggle, boolean zhongboToggle, boolean jichuangToggle,
                                                            boolean ziyanToggle, boolean networkToggle, boolean povokietyToggle, boolean canToggle, boolean EckToggle, boolean bmsToggle,
                                                            boolean protocolToggle, boolean androidToggle, boolean shrinkToggle, boolean pvbToggle, boolean localspeechToggle, boolean speexToggle, boolean videoToggle, boolean bbslToggle, boolean sosToggle) {

    }

    /**
     * Three flags describe one calibration outcome; nothing here checks whether they agree, such
     * as success and isCalibFailed both being true.
     */
    @Override
    public void consumeCalibElectricActuator(boolean success,boolean isCalibing,boolean isCalibFailed) {

    }

    @Override
    public void consumeActionCtrlAutoFoldMotor(boolean success) {

    }

    /**
     * Addresses 01 to 04 each get a Lost and a Normal callback, eight methods in all; overriding
     * only one side of a pair leaves the other event unhandled.
     */
    @Override
    public void consume485Addr01Lost() {

    }

    @Override
    public void consume485Addr01Normal() {

    }

    @Override
    public void consume485Addr02Lost() {

    }

    @Override
    public void consume485Addr02Normal() {

    }

    @Override
    public void consume485Addr03Lost() {

    }

    @Override
    public void consume485Addr03Normal() {

    }

    @Override
    public void consume485Addr04Lost() {

    }

    @Override
    public void consume485Addr04Normal() {

    }

    /**
     * The iccid string is not dereferenced, so null passes through this body silently.
     */
    @Override
    public void consumeActionQuerySimICCID(String iccid) { }

    @Override
    public void consumeActionCtrlMpuProtectGear(boolean success) {

    }

    @Override
    public void consumeActionUnlockHubMotor(boolean success) {

    }

    @Override
    public void consumeActionSpeedModeHubMotor(boolean success) {

    }

    /**
     * Three calibration parameters arrive as plain ints with no bounds applied here.
     */
    @Override
    public void consumeActionQueryCalibParamFakeFootplateMotor(int footfall, int topSpeed, int leftRight) {

    }

    @Override
    public void consumeActionBbrChildrenDriveControl(boolean success) {

    }

    @Override
    public void consumeDeleteConnection(boolean success) {

    }

    @Override
    public void consumeNetTurnOnOff(boolean success) {

    }

    /**
     * The data array is never read here, so its length and content go unchecked by this class.
     */
    @Override
    public void consumeNorlhaDeviceInfo(byte[] data) {

    }

    /**
     * A new interface callback given no body here stays abstract in this class and forces every
     * concrete subclass to implement it.
     */
    @Override
    public void consumeNorlhaBatteryInfo(int batteryVal) {

    }
}
