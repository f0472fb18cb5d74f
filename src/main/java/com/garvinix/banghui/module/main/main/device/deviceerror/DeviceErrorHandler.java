/*
 * Turns the on/off fault flags passed to its callback methods into IDeviceError objects for a
 * listener, and notifies only when a flag rises from false to true. The constructor builds a
 * DeviceErrorModelImpl and hands it this handler as its callback. For each device-wide fault the
 * handler keeps a last-seen boolean and an error object that is created the first time it is
 * needed. For body-motor faults it keeps the same pair in maps keyed by the motor's name. A flag
 * that stays true, or falls back to false, sends nothing, and the cached error object is reused on
 * later rises. destory unsubscribes the model and drops the handler's reference to it.
 */
package com.garvinix.banghui.module.main.main.device.deviceerror;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl.BatteryBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl.BatteryError;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl.BatteryInCharging;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorBrakeLockError;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorCommunicationError;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorControllerError;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorHallSensorError;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorHightPower;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorHubBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorJoyStickNotInCenterWhenTurnOn;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorOvercurrent;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl.HubMotorVoltag;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorExceedingAlarmPos;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorNotCalibed;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorNotInMaximumExtendedPos;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorNotInTightenedPos;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorNotMatchPotentiometer;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorOvercurrent;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorPotentiometerBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl.MotorPotentiometerDamaged;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FakeFootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.UpperModuleMotor;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceBrakeUnlocked;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceDrive1CANCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceDrive2CANCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceDropCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceFollowCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceFollowed;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceJoyStickBrokenLine;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceLocked;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceMagneticCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceMasterCANCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceSpeedLimited;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceSwingArmNotCalibed;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.DeviceSwingCountingCommunicationTimeOut;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.MPUBumped;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.MPUSharpTurn;
import com.garvinix.baselibrary.bbrdevice.sport.errorimpl.MPUTilted;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

import java.util.HashMap;
import java.util.Map;

public class DeviceErrorHandler implements DeviceErrorModelCallback {
    /**
     * Assigned in the constructor and set to null by destory. The null check in destory uses it as
     * a guard, so a second destory call does nothing.
     */
    private DeviceErrorModel mDeviceErrorModel;
    /**
     * Receives every notification. It may be null, in which case notifyDeviceErrorInfo drops the
     * error without any effect. destory never clears it.
     */
    private IDeviceErrorListener mDeviceErrorListener;

    /**
     * The listener is stored before the model is built with this as its callback. Any callback the
     * model makes while it is being constructed therefore already finds the listener in place.
     */
    public DeviceErrorHandler(IDeviceErrorListener deviceErrorListener) {
        mDeviceErrorListener = deviceErrorListener;
        mDeviceErrorModel = new DeviceErrorModelImpl(this);
    }

    /**
     * All notifications pass through this method. A null error or a missing listener ends the call
     * quietly, so callers can pass map lookups straight in. Every caller passes the object it has
     * just cached, so the listener receives the same instance each time that fault rises again.
     */
    private void notifyDeviceErrorInfo(IDeviceError deviceError) {
        if (deviceError == null) {
            return;
        }
        if (mDeviceErrorListener != null) {
            mDeviceErrorListener.onDeviceErrorInfoUpdated(deviceError);
        }
    }

    // Map<机身电机名, 机身电机一般故障>
    private Map<String, IDeviceError> mDeviceErrorMotorOvercurrent = new HashMap<>();
    /**
     * Entries in these motor error maps are added the first time a motor name raises the matching
     * fault and are never removed. The error object, and the AbsMotor its anonymous class
     * captured, stays cached for the handler's lifetime, and the maps grow with the number of
     * distinct motor names seen.
     */
    private Map<String, IDeviceError> mDeviceErrorMotorNotInTightenedPos = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorNotInMaximumExtendedPos = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorNotCalibed = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorExceedingAlarmPos = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorPotentiometerBrokenLine = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorBrokenLine = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorNotMatchPotentiometer = new HashMap<>();
    private Map<String, IDeviceError> mDeviceErrorMotorPotentiometerDamaged = new HashMap<>();
    // Map<机身电机名, 有无一般故障>
    private Map<String, Boolean> mMotorOvercurrent = new HashMap<>();
    /**
     * A key that is absent here counts as false. Each motor callback stores false before
     * comparing, because comparing a null Boolean with a boolean would unbox it and throw
     * NullPointerException.
     */
    private Map<String, Boolean> mMotorNotInTightenedPos = new HashMap<>();
    private Map<String, Boolean> mMotorNotInMaximumExtendedPos = new HashMap<>();
    private Map<String, Boolean> mMotorNotCalibed = new HashMap<>();
    private Map<String, Boolean> mMotorExceedingAlarmPos = new HashMap<>();
    private Map<String, Boolean> mMotorPotentiometerBrokenLine = new HashMap<>();
    private Map<String, Boolean> mMotorBrokenLine = new HashMap<>();
    private Map<String, Boolean> mMotorNotMatchPotentiometer = new HashMap<>();
    private Map<String, Boolean> mMotorPotentiometerDamaged = new HashMap<>();

    /**
     * Each of these fields stays null until its fault first rises, and is then reused. Later rises
     * therefore deliver the identical instance. Several of the hub-motor ones are anonymous
     * subclasses whose only change is a fixed isLeftError answer.
     */
    private IDeviceError mDeviceErrorBatteryBrokenLine;
    private IDeviceError mDeviceErrorBatteryError;
    private IDeviceError mDeviceErrorBatteryInCharging;
    private IDeviceError mDeviceErrorDeviceBrakeUnlocked;
    private IDeviceError mDeviceErrorDeviceDrive1CANCommunicationTimeOut;
    private IDeviceError mDeviceErrorDeviceDrive2CANCommunicationTimeOut;
    private IDeviceError mDeviceErrorDeviceDropCommunicationTimeOut;
    private IDeviceError mDeviceErrorDeviceFollowCommunicationTimeOut;
    private IDeviceError mDeviceFollowed;
    private IDeviceError mDeviceErrorDeviceJoyStickBrokenLine;
    private IDeviceError mDeviceErrorDeviceLocked;
    private IDeviceError mDeviceErrorDeviceMagneticCommunicationTimeOut;
    private IDeviceError mDeviceErrorDeviceMasterCANCommunicationTimeOut;
    private IDeviceError mDeviceErrorDeviceSpeedLimited;
    private IDeviceError mDeviceErrorDeviceSwingArmNotCalibed;
    private IDeviceError mDeviceErrorDeviceDriveSwingCountingCommunicationTimeOut;
    private IDeviceError mDeviceErrorHubMotorABrokenLine;
    private IDeviceError mDeviceErrorHubMotorAHightPower;
    private IDeviceError mDeviceErrorHubMotorBBrokenLine;
    private IDeviceError mDeviceErrorHubMotorBHightPower;
    private IDeviceError mDeviceErrorHubMotorBrokenLine;
    private IDeviceError mDeviceErrorHubMotorCommunicationError;
    private IDeviceError mDeviceErrorHubMotorControllerError;
    private IDeviceError mDeviceErrorHubMotorJoyStickNotInCenterWhenTurnOn;
    private IDeviceError mDeviceErrorLeftHubMotorBrakeLockError;
    private IDeviceError mDeviceErrorLeftHubMotorHallSensorError;
    private IDeviceError mDeviceErrorLeftHubMotorOvercurrent;
    private IDeviceError mDeviceErrorHubMotorVoltag;
    private IDeviceError mDeviceErrorMPUBumped;
    private IDeviceError mDeviceErrorMPUSharpTurn;
    private IDeviceError mDeviceErrorMPUTilted;
    private IDeviceError mDeviceErrorRightHubMotorBrakeLockError;
    private IDeviceError mDeviceErrorRightHubMotorHallSensorError;
    private IDeviceError mDeviceErrorRightHubMotorOvercurrent;

    /**
     * All of these start false. The very first true report counts as a rise and notifies, while a
     * first false report sends nothing. Names do not always mirror the error fields:
     * mBatteryCharging pairs with mDeviceErrorBatteryInCharging, mDeviceFollowOpened with
     * mDeviceFollowed, and mCommunicationError with mDeviceErrorHubMotorCommunicationError.
     */
    private boolean mBatteryBrokenLine;
    private boolean mBatteryCharging;
    private boolean mBatteryError;
    private boolean mDeviceBrakeUnlocked;
    private boolean mDeviceDrive1CANCommunicationTimeOut;
    private boolean mDeviceDrive2CANCommunicationTimeOut;
    private boolean mDeviceDropCommunicationTimeOut;
    private boolean mDeviceFollowCommunicationTimeOut;
    private boolean mDeviceFollowOpened;
    private boolean mDeviceJoyStickBrokenLine;
    private boolean mDeviceLocked;
    private boolean mDeviceMagneticCommunicationTimeOut;
    private boolean mDeviceMasterCANCommunicationTimeOut;
    private boolean mDeviceSpeedLimited;
    private boolean mDeviceSwingArmNotCalibed;
    private boolean mDeviceSwingCountingCommunicationTimeOut;
    private boolean mHubMotorABrokenLine;
    private boolean mHubMotorAHightPower;
    private boolean mHubMotorBBrokenLine;
    private boolean mHubMotorBHightPower;
    private boolean mHubMotorBrokenLine;
    private boolean mCommunicationError;
    private boolean mControllerError;
    private boolean mJoyStickNotInCenterWhenTurnOn;
    private boolean mLeftHubMotorBrakeLockError;
    private boolean mLeftHubMotorHallSensorError;
    private boolean mLeftHubMotorOvercurrent;
    private boolean mHubMotorVoltag;
    private boolean mMpuBumped;
    private boolean mMpuSharpTurn;
    private boolean mMpuTilted;
    private boolean mRightHubMotorBrakeLockError;
    private boolean mRightHubMotorHallSensorError;
    private boolean mRightHubMotorOvercurrent;

    @Override
    public void callbackBatteryBrokenLine(boolean hasError) {
        // Trace from a fresh handler with reports true, true, false, true. The first call
        // notifies. The second is unchanged and the third is a fall, so neither notifies. The
        // fourth notifies again with the same BatteryBrokenLine instance.
        if (this.mBatteryBrokenLine != hasError) {
            if (hasError) {
                if (mDeviceErrorBatteryBrokenLine == null) {
                    mDeviceErrorBatteryBrokenLine = new BatteryBrokenLine();
                }
                notifyDeviceErrorInfo(mDeviceErrorBatteryBrokenLine);
            }
        }
        // The flag is stored on every call, changed or not, so the next comparison sees the latest
        // report. Without this store the field would stay false and every true report would
        // notify.
        this.mBatteryBrokenLine = hasError;
    }

    @Override
    public void callbackBatteryCharging(boolean hasError) {
        // This follows the same rising-edge rule, but the state lives in mBatteryCharging while
        // the cached object is the BatteryInCharging field.
        if (this.mBatteryCharging != hasError) {
            if (hasError) {
                if (mDeviceErrorBatteryInCharging == null) {
                    mDeviceErrorBatteryInCharging = new BatteryInCharging();
                }
                notifyDeviceErrorInfo(mDeviceErrorBatteryInCharging);
            }
        }
        this.mBatteryCharging = hasError;
    }

    @Override
    public void callbackBatteryError(boolean hasError) {
        // A BatteryError is built at most once. A later false report leaves it cached rather than
        // clearing it, ready for the next rise.
        if (this.mBatteryError != hasError) {
            if (hasError) {
                if (mDeviceErrorBatteryError == null) {
                    mDeviceErrorBatteryError = new BatteryError();
                }
                notifyDeviceErrorInfo(mDeviceErrorBatteryError);
            }

        }
        this.mBatteryError = hasError;
    }

    @Override
    public void callbackDeviceBrakeUnlocked(boolean hasError) {
        // Notifying needs both conditions: the report differs from the stored state, and the new
        // state is true. A change to false only updates the field.
        if (this.mDeviceBrakeUnlocked != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceBrakeUnlocked == null) {
                    mDeviceErrorDeviceBrakeUnlocked = new DeviceBrakeUnlocked();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceBrakeUnlocked);
            }

        }
        this.mDeviceBrakeUnlocked = hasError;
    }

    @Override
    public void callbackDeviceDrive1CANCommunicationTimeOut(boolean hasError) {
        // Drive 1 and drive 2 timeouts are tracked by separate fields and objects, so each can
        // rise and notify independently of the other.
        if (this.mDeviceDrive1CANCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceDrive1CANCommunicationTimeOut == null) {
                    mDeviceErrorDeviceDrive1CANCommunicationTimeOut = new DeviceDrive1CANCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceDrive1CANCommunicationTimeOut);
            }

        }
        this.mDeviceDrive1CANCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceDrive2CANCommunicationTimeOut(boolean hasError) {
        // This mirrors the drive 1 handler: it has its own flag and its own cached
        // DeviceDrive2CANCommunicationTimeOut.
        if (this.mDeviceDrive2CANCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceDrive2CANCommunicationTimeOut == null) {
                    mDeviceErrorDeviceDrive2CANCommunicationTimeOut = new DeviceDrive2CANCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceDrive2CANCommunicationTimeOut);
            }

        }
        this.mDeviceDrive2CANCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceDropCommunicationTimeOut(boolean hasError) {
        // Repeated true reports while the timeout persists are suppressed here. Only the
        // transition from false to true reaches the listener.
        if (this.mDeviceDropCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceDropCommunicationTimeOut == null) {
                    mDeviceErrorDeviceDropCommunicationTimeOut = new DeviceDropCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceDropCommunicationTimeOut);
            }

        }
        this.mDeviceDropCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceFollowCommunicationTimeOut(boolean hasError) {
        // Like the other timeouts, this one notifies once per rise and stays silent until a false
        // report resets the stored state.
        if (this.mDeviceFollowCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceFollowCommunicationTimeOut == null) {
                    mDeviceErrorDeviceFollowCommunicationTimeOut = new DeviceFollowCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceFollowCommunicationTimeOut);
            }

        }
        this.mDeviceFollowCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceFollowOpened(boolean hasError) {
        // The parameter is named hasError here too. A true value produces a DeviceFollowed
        // notification, and the state is kept in mDeviceFollowOpened.
        if (this.mDeviceFollowOpened != hasError) {
            if (hasError) {
                if (mDeviceFollowed == null) {
                    mDeviceFollowed = new DeviceFollowed();
                }
                notifyDeviceErrorInfo(mDeviceFollowed);
            }

        }
        this.mDeviceFollowOpened = hasError;
    }

    @Override
    public void callbackDeviceJoyStickBrokenLine(boolean hasError) {
        // A single cached DeviceJoyStickBrokenLine object is reused across every rise of this
        // flag.
        if (this.mDeviceJoyStickBrokenLine != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceJoyStickBrokenLine == null) {
                    mDeviceErrorDeviceJoyStickBrokenLine = new DeviceJoyStickBrokenLine();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceJoyStickBrokenLine);
            }

        }
        this.mDeviceJoyStickBrokenLine = hasError;
    }

    @Override
    public void callbackDeviceLocked(boolean hasError) {
        // The locked state is compared against the last report, so a device that stays locked
        // produces exactly one notification until it is reported unlocked.
        if (this.mDeviceLocked != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceLocked == null) {
                    mDeviceErrorDeviceLocked = new DeviceLocked();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceLocked);
            }

        }
        this.mDeviceLocked = hasError;
    }

    @Override
    public void callbackDeviceMagneticCommunicationTimeOut(boolean hasError) {
        // This uses the standard rising-edge pattern for the magnetic communication timeout flag.
        if (this.mDeviceMagneticCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceMagneticCommunicationTimeOut == null) {
                    mDeviceErrorDeviceMagneticCommunicationTimeOut = new DeviceMagneticCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceMagneticCommunicationTimeOut);
            }

        }
        this.mDeviceMagneticCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceMasterCANCommunicationTimeOut(boolean hasError) {
        // The master CAN timeout has its own field, separate from the two drive CAN timeouts, so
        // all three can be active at once and each notifies once.
        if (this.mDeviceMasterCANCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceMasterCANCommunicationTimeOut == null) {
                    mDeviceErrorDeviceMasterCANCommunicationTimeOut = new DeviceMasterCANCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceMasterCANCommunicationTimeOut);
            }

        }
        this.mDeviceMasterCANCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackDeviceSpeedLimited(boolean hasError) {
        // Only the first true report after a false one produces a DeviceSpeedLimited notification.
        if (this.mDeviceSpeedLimited != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceSpeedLimited == null) {
                    mDeviceErrorDeviceSpeedLimited = new DeviceSpeedLimited();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceSpeedLimited);
            }

        }
        this.mDeviceSpeedLimited = hasError;
    }

    @Override
    public void callbackDeviceSwingArmNotCalibed(boolean hasError) {
        // The swing arm calibration flag here is device-wide. It is distinct from the per-motor
        // not-calibrated maps handled further down.
        if (this.mDeviceSwingArmNotCalibed != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceSwingArmNotCalibed == null) {
                    mDeviceErrorDeviceSwingArmNotCalibed = new DeviceSwingArmNotCalibed();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceSwingArmNotCalibed);
            }

        }
        this.mDeviceSwingArmNotCalibed = hasError;
    }

    @Override
    public void callbackDeviceSwingCountingCommunicationTimeOut(boolean hasError) {
        // The state field is mDeviceSwingCountingCommunicationTimeOut, but the cached object lives
        // in mDeviceErrorDeviceDriveSwingCountingCommunicationTimeOut.
        if (this.mDeviceSwingCountingCommunicationTimeOut != hasError) {
            if (hasError) {
                if (mDeviceErrorDeviceDriveSwingCountingCommunicationTimeOut == null) {
                    mDeviceErrorDeviceDriveSwingCountingCommunicationTimeOut = new DeviceSwingCountingCommunicationTimeOut();
                }
                notifyDeviceErrorInfo(mDeviceErrorDeviceDriveSwingCountingCommunicationTimeOut);
            }

        }
        this.mDeviceSwingCountingCommunicationTimeOut = hasError;
    }

    @Override
    public void callbackHubMotorABrokenLine(boolean hasError) {
        if (this.mHubMotorABrokenLine != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorABrokenLine == null) {
                    // The anonymous subclass fixes isLeftError to true. The B broken-line handler
                    // below builds the same class returning false, so listeners can tell the two
                    // apart while sharing one error type.
                    mDeviceErrorHubMotorABrokenLine = new HubMotorHubBrokenLine() {
                        @Override
                        public boolean isLeftError() {
                            return true;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorABrokenLine);
            }

        }
        this.mHubMotorABrokenLine = hasError;
    }

    @Override
    public void callbackHubMotorAHightPower(boolean hasError) {
        if (this.mHubMotorAHightPower != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorAHightPower == null) {
                    // The A high-power error returns true from isLeftError. The B counterpart
                    // returns false.
                    mDeviceErrorHubMotorAHightPower = new HubMotorHightPower() {
                        @Override
                        public boolean isLeftError() {
                            return true;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorAHightPower);
            }

        }
        this.mHubMotorAHightPower = hasError;
    }

    @Override
    public void callbackHubMotorBBrokenLine(boolean hasError) {
        if (this.mHubMotorBBrokenLine != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorBBrokenLine == null) {
                    // Same error class as the A broken line, but isLeftError returns false,
                    // marking this instance as not the left one.
                    mDeviceErrorHubMotorBBrokenLine = new HubMotorHubBrokenLine() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorBBrokenLine);
            }

        }
        this.mHubMotorBBrokenLine = hasError;
    }

    @Override
    public void callbackHubMotorBHightPower(boolean hasError) {
        if (this.mHubMotorBHightPower != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorBHightPower == null) {
                    // This instance returns false from isLeftError, unlike the A high-power
                    // object.
                    mDeviceErrorHubMotorBHightPower = new HubMotorHightPower() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorBHightPower);
            }

        }
        this.mHubMotorBHightPower = hasError;
    }

    @Override
    public void callbackHubMotorBrokenLine(boolean hasError) {
        if (this.mHubMotorBrokenLine != hasError) {
            if (hasError) {
                // Plain HubMotorBrokenLine with no isLeftError override. Whatever the base class
                // returns applies here.
                if (mDeviceErrorHubMotorBrokenLine == null) {
                    mDeviceErrorHubMotorBrokenLine = new HubMotorBrokenLine();
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorBrokenLine);
            }

        }
        this.mHubMotorBrokenLine = hasError;
    }

    @Override
    public void callbackHubMotorCommunicationError(boolean hasError) {
        // The state field is named mCommunicationError, without the hub-motor prefix, but it
        // belongs only to this callback.
        if (this.mCommunicationError != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorCommunicationError == null) {
                    mDeviceErrorHubMotorCommunicationError = new HubMotorCommunicationError();
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorCommunicationError);
            }

        }
        this.mCommunicationError = hasError;
    }

    @Override
    public void callbackHubMotorControllerError(boolean hasError) {
        // mControllerError is likewise short-named and used only by this callback.
        if (this.mControllerError != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorControllerError == null) {
                    mDeviceErrorHubMotorControllerError = new HubMotorControllerError();
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorControllerError);
            }

        }
        this.mControllerError = hasError;
    }

    @Override
    public void callbackHubMotorJoyStickNotInCenterWhenTurnOn(boolean hasError) {
        // A HubMotorJoyStickNotInCenterWhenTurnOn is created once and reused on every rise.
        if (this.mJoyStickNotInCenterWhenTurnOn != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorJoyStickNotInCenterWhenTurnOn == null) {
                    mDeviceErrorHubMotorJoyStickNotInCenterWhenTurnOn = new HubMotorJoyStickNotInCenterWhenTurnOn();
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorJoyStickNotInCenterWhenTurnOn);
            }

        }
        this.mJoyStickNotInCenterWhenTurnOn = hasError;
    }

    @Override
    public void callbackHubMotorLeftBrakeLockError(boolean hasError) {
        if (this.mLeftHubMotorBrakeLockError != hasError) {
            if (hasError) {
                if (mDeviceErrorLeftHubMotorBrakeLockError == null) {
                    // The left brake-lock error returns true from isLeftError. The right handler
                    // below builds the same class returning false.
                    mDeviceErrorLeftHubMotorBrakeLockError = new HubMotorBrakeLockError() {
                        @Override
                        public boolean isLeftError() {
                            return true;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorLeftHubMotorBrakeLockError);
            }

        }
        this.mLeftHubMotorBrakeLockError = hasError;
    }

    @Override
    public void callbackHubMotorLeftHallSensorError(boolean hasError) {
        if (this.mLeftHubMotorHallSensorError != hasError) {
            if (hasError) {
                if (mDeviceErrorLeftHubMotorHallSensorError == null) {
                    // The left hall-sensor error returns true from isLeftError. It has its own
                    // flag, separate from the right sensor.
                    mDeviceErrorLeftHubMotorHallSensorError = new HubMotorHallSensorError() {
                        @Override
                        public boolean isLeftError() {
                            return true;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorLeftHubMotorHallSensorError);
            }

        }
        this.mLeftHubMotorHallSensorError = hasError;
    }

    @Override
    public void callbackHubMotorLeftOvercurrent(boolean hasError) {
        if (this.mLeftHubMotorOvercurrent != hasError) {
            if (hasError) {
                if (mDeviceErrorLeftHubMotorOvercurrent == null) {
                    // The left overcurrent error returns true from isLeftError and is tracked
                    // independently of the right motor's overcurrent.
                    mDeviceErrorLeftHubMotorOvercurrent = new HubMotorOvercurrent() {
                        @Override
                        public boolean isLeftError() {
                            return true;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorLeftHubMotorOvercurrent);
            }

        }
        this.mLeftHubMotorOvercurrent = hasError;
    }

    @Override
    public void callbackHubMotorRightBrakeLockError(boolean hasError) {
        if (this.mRightHubMotorBrakeLockError != hasError) {
            if (hasError) {
                if (mDeviceErrorRightHubMotorBrakeLockError == null) {
                    // The right brake-lock error returns false from isLeftError. This is the only
                    // difference from the left handler's object.
                    mDeviceErrorRightHubMotorBrakeLockError = new HubMotorBrakeLockError() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorRightHubMotorBrakeLockError);
            }

        }
        this.mRightHubMotorBrakeLockError = hasError;
    }

    @Override
    public void callbackHubMotorRightHallSensorError(boolean hasError) {
        if (this.mRightHubMotorHallSensorError != hasError) {
            if (hasError) {
                if (mDeviceErrorRightHubMotorHallSensorError == null) {
                    // The right hall-sensor error returns false from isLeftError.
                    mDeviceErrorRightHubMotorHallSensorError = new HubMotorHallSensorError() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorRightHubMotorHallSensorError);
            }

        }
        this.mRightHubMotorHallSensorError = hasError;
    }

    @Override
    public void callbackHubMotorRightOvercurrent(boolean hasError) {
        if (this.mRightHubMotorOvercurrent != hasError) {
            if (hasError) {
                if (mDeviceErrorRightHubMotorOvercurrent == null) {
                    // The right overcurrent error returns false from isLeftError.
                    mDeviceErrorRightHubMotorOvercurrent = new HubMotorOvercurrent() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorRightHubMotorOvercurrent);
            }

        }
        this.mRightHubMotorOvercurrent = hasError;
    }

    @Override
    public void callbackHubMotorVoltag(boolean hasError) {
        if (this.mHubMotorVoltag != hasError) {
            if (hasError) {
                if (mDeviceErrorHubMotorVoltag == null) {
                    // The voltage error is an anonymous subclass whose isLeftError returns false.
                    // There is no left/right pair for this fault.
                    mDeviceErrorHubMotorVoltag = new HubMotorVoltag() {
                        @Override
                        public boolean isLeftError() {
                            return false;
                        }
                    };
                }
                notifyDeviceErrorInfo(mDeviceErrorHubMotorVoltag);
            }

        }
        this.mHubMotorVoltag = hasError;
    }

    @Override
    public void callbackMPUBumped(boolean hasError) {
        // A bumped report notifies once per rise. Staying bumped sends nothing further.
        if (this.mMpuBumped != hasError) {
            if (hasError) {
                if (mDeviceErrorMPUBumped == null) {
                    mDeviceErrorMPUBumped = new MPUBumped();
                }
                notifyDeviceErrorInfo(mDeviceErrorMPUBumped);
            }

        }
        this.mMpuBumped = hasError;
    }

    @Override
    public void callbackMPUSharpTurn(boolean hasError) {
        // This uses the standard rising-edge pattern for the sharp-turn flag.
        if (this.mMpuSharpTurn != hasError) {
            if (hasError) {
                if (mDeviceErrorMPUSharpTurn == null) {
                    mDeviceErrorMPUSharpTurn = new MPUSharpTurn();
                }
                notifyDeviceErrorInfo(mDeviceErrorMPUSharpTurn);
            }

        }
        this.mMpuSharpTurn = hasError;
    }

    @Override
    public void callbackMPUTilted(boolean hasError) {
        // This log is written on every report, before the edge check. The second log, inside the
        // branch, appears only when a tilt alarm is actually raised.
        LogUtil.logIDebug("更新数据：【f2//8//54//4->tilted:" + hasError);
        if (this.mMpuTilted != hasError) {
            if (hasError) {
                if (mDeviceErrorMPUTilted == null) {
                    mDeviceErrorMPUTilted = new MPUTilted();
                }
                LogUtil.logIDebug("更新数据：【f2//8//54//4->触发倾斜报警");
                notifyDeviceErrorInfo(mDeviceErrorMPUTilted);
            }

        }
        this.mMpuTilted = hasError;
    }

    @Override
    public void callbackMotorBrokenLine(AbsMotor absMotor, boolean hasError) {
        // The motor's name is the key, so two AbsMotor instances with the same name share one
        // state entry and one cached error. Storing false for an unseen name lets the next line
        // compare without unboxing a null Boolean.
        if (mMotorBrokenLine.get(absMotor.getName()) == null) {
            mMotorBrokenLine.put(absMotor.getName(), false);
        }
        if (mMotorBrokenLine.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorBrokenLine.get(absMotor.getName()) == null) {
                    // getDescription formats the string resource with the motor name each time it
                    // is called, using whatever ResUtil returns at that moment, rather than
                    // storing the text.
                    mDeviceErrorMotorBrokenLine.put(absMotor.getName(), new MotorBrokenLine() {
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_motor_brokenline), absMotor.getName());
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorBrokenLine.get(absMotor.getName()));
            }

        }
        // The store happens on every call, so a false report resets this motor's entry and allows
        // a later true to notify again.
        mMotorBrokenLine.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorExceedingAlarmPos(AbsMotor absMotor, boolean hasError) {
        if (mMotorExceedingAlarmPos.get(absMotor.getName()) == null) {
            mMotorExceedingAlarmPos.put(absMotor.getName(), false);
        }
        if (mMotorExceedingAlarmPos.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorExceedingAlarmPos.get(absMotor.getName()) == null) {
                    // The anonymous class captures the absMotor from the first rise for this name.
                    // Later rises reuse that object even if a different instance with the same
                    // name reports.
                    mDeviceErrorMotorExceedingAlarmPos.put(absMotor.getName(), new MotorExceedingAlarmPos() {
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_over_the_alarm_limit), absMotor.getName());
                        }

                        // isNeedShow returns false for UpperModuleMotor, SwingArmMotor,
                        // FootplateMotor and FakeFootplateMotor. The listener is still notified;
                        // hiding depends on whoever reads isNeedShow.
                        @Override
                        public boolean isNeedShow() {
                            // 当前机型不需要本报警时，不显示
                            return !(absMotor instanceof UpperModuleMotor) && !(absMotor instanceof SwingArmMotor) && !(absMotor instanceof FootplateMotor) && !(absMotor instanceof FakeFootplateMotor);
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorExceedingAlarmPos.get(absMotor.getName()));
            }
        }
        mMotorExceedingAlarmPos.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorNoPotentio(AbsMotor absMotor, boolean hasError) {

    }

    @Override
    public void callbackMotorNotCalibed(AbsMotor absMotor, boolean hasError) {
        // The default entry is set before the comparison below reads this motor's state.
        if (mMotorNotCalibed.get(absMotor.getName()) == null) {
            mMotorNotCalibed.put(absMotor.getName(), false);
        }
        if (mMotorNotCalibed.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorNotCalibed.get(absMotor.getName()) == null) {
                    mDeviceErrorMotorNotCalibed.put(absMotor.getName(), new MotorNotCalibed() {

                        // The description inserts the motor name into the uncalibrated text.
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_uncalibrated), absMotor.getName());
                        }

                        // This uses the same four-type exclusion as the alarm-position error. For
                        // example, a SwingArmMotor yields false, so that error is notified but
                        // marked as not to be shown.
                        @Override
                        public boolean isNeedShow() {
                            return !(absMotor instanceof UpperModuleMotor) && !(absMotor instanceof SwingArmMotor) && !(absMotor instanceof FootplateMotor) && !(absMotor instanceof FakeFootplateMotor);
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorNotCalibed.get(absMotor.getName()));
            }
        }
        mMotorNotCalibed.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorNotInMaximumExtendedPos(AbsMotor absMotor, boolean hasError) {
        if (mMotorNotInMaximumExtendedPos.get(absMotor.getName()) == null) {
            mMotorNotInMaximumExtendedPos.put(absMotor.getName(), false);
        }
        if (mMotorNotInMaximumExtendedPos.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorNotInMaximumExtendedPos.get(absMotor.getName()) == null) {
                    // Only getDescription is overridden here, so visibility comes from
                    // MotorNotInMaximumExtendedPos itself, unlike the neighbouring motor errors.
                    mDeviceErrorMotorNotInMaximumExtendedPos.put(absMotor.getName(), new MotorNotInMaximumExtendedPos() {
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_not_reaching_the_longest), absMotor.getName());
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorNotInMaximumExtendedPos.get(absMotor.getName()));
            }
        }
        mMotorNotInMaximumExtendedPos.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorNotInTightenedPos(AbsMotor absMotor, boolean hasError) {
        if (mMotorNotInTightenedPos.get(absMotor.getName()) == null) {
            mMotorNotInTightenedPos.put(absMotor.getName(), false);
        }
        if (mMotorNotInTightenedPos.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorNotInTightenedPos.get(absMotor.getName()) == null) {
                    // The description inserts the motor name into the not-tightened text.
                    mDeviceErrorMotorNotInTightenedPos.put(absMotor.getName(), new MotorNotInTightenedPos() {
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_not_tightened_up), absMotor.getName());
                        }

                        // The four motor types excluded here match those in the calibration and
                        // alarm-position errors.
                        @Override
                        public boolean isNeedShow() {
                            return !(absMotor instanceof UpperModuleMotor) && !(absMotor instanceof SwingArmMotor) && !(absMotor instanceof FootplateMotor) && !(absMotor instanceof FakeFootplateMotor);
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorNotInTightenedPos.get(absMotor.getName()));
            }
        }
        mMotorNotInTightenedPos.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorNotMatchPotentiometer(AbsMotor absMotor, boolean hasError) {
        if (mMotorNotMatchPotentiometer.get(absMotor.getName()) == null) {
            mMotorNotMatchPotentiometer.put(absMotor.getName(), false);
        }
        if (mMotorNotMatchPotentiometer.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorNotMatchPotentiometer.get(absMotor.getName()) == null) {
                    // The description here is the plain resource string, not formatted with the
                    // name, so every motor shows the same text.
                    mDeviceErrorMotorNotMatchPotentiometer.put(absMotor.getName(), new MotorNotMatchPotentiometer() {
                        @Override
                        public String getDescription() {
                            return ResUtil.getString(R.string.dialog_desc_motor_not_match_potentiometer);
                        }

                        // Only UpperModuleMotor is hidden. Swing-arm and footplate motors stay
                        // visible for this fault.
                        @Override
                        public boolean isNeedShow() {
                            return !(absMotor instanceof UpperModuleMotor);
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorNotMatchPotentiometer.get(absMotor.getName()));
            }
        }
        mMotorNotMatchPotentiometer.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorOvercurrent(AbsMotor absMotor, boolean hasError) {
        if (mMotorOvercurrent.get(absMotor.getName()) == null) {
            mMotorOvercurrent.put(absMotor.getName(), false);
        }
        if (mMotorOvercurrent.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorOvercurrent.get(absMotor.getName()) == null) {
                    // Only getDescription is overridden, inserting the motor name into the
                    // overcurrent text. Visibility comes from MotorOvercurrent.
                    mDeviceErrorMotorOvercurrent.put(absMotor.getName(), new MotorOvercurrent() {
                        @Override
                        public String getDescription() {
                            return String.format(ResUtil.getString(R.string.dialog_desc_motor_over_current), absMotor.getName());
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorOvercurrent.get(absMotor.getName()));
            }
        }
        mMotorOvercurrent.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorPotentiometerBrokenLine(AbsMotor absMotor, boolean hasError) {
        if (mMotorPotentiometerBrokenLine.get(absMotor.getName()) == null) {
            mMotorPotentiometerBrokenLine.put(absMotor.getName(), false);
        }
        if (mMotorPotentiometerBrokenLine.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorPotentiometerBrokenLine.get(absMotor.getName()) == null) {
                    // The description is the same unformatted resource text for every motor.
                    mDeviceErrorMotorPotentiometerBrokenLine.put(absMotor.getName(), new MotorPotentiometerBrokenLine() {
                        @Override
                        public String getDescription() {
                            return ResUtil.getString(R.string.dialog_desc_motor_potentiometer_brokenline);
                        }

                        // This is evaluated each time isNeedShow is called, querying the
                        // SportDevice singleton at that moment. UpperModuleMotor always gives
                        // false. A FootplateMotor gives false only when the accessory info reports
                        // no footplate motor, and true when it has one. Every other motor type
                        // gives true.
                        @Override
                        public boolean isNeedShow() {
                            // 当前机型不需要本报警时，不显示
                            return !(absMotor instanceof UpperModuleMotor) && !(absMotor instanceof FootplateMotor && !SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor());
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorPotentiometerBrokenLine.get(absMotor.getName()));
            }
        }
        mMotorPotentiometerBrokenLine.put(absMotor.getName(), hasError);
    }

    @Override
    public void callbackMotorPotentiometerDamaged(AbsMotor absMotor, boolean hasError) {
        // The potentiometer-damaged state is initialised to false per name, in the same way as the
        // other motor faults.
        if (mMotorPotentiometerDamaged.get(absMotor.getName()) == null) {
            mMotorPotentiometerDamaged.put(absMotor.getName(), false);
        }
        if (mMotorPotentiometerDamaged.get(absMotor.getName()) != hasError) {
            if (hasError) {
                if (mDeviceErrorMotorPotentiometerDamaged.get(absMotor.getName()) == null) {
                    // The description is a fixed resource string with no motor name inserted.
                    mDeviceErrorMotorPotentiometerDamaged.put(absMotor.getName(), new MotorPotentiometerDamaged() {
                        @Override
                        public String getDescription() {
                            return ResUtil.getString(R.string.dialog_desc_motor_potentiometer_damage);
                        }

                        // UpperModuleMotor is the only motor type for which this error is marked
                        // as not to be shown.
                        @Override
                        public boolean isNeedShow() {
                            return !(absMotor instanceof UpperModuleMotor);
                        }
                    });
                }
                notifyDeviceErrorInfo(mDeviceErrorMotorPotentiometerDamaged.get(absMotor.getName()));
            }
        }
        mMotorPotentiometerDamaged.put(absMotor.getName(), hasError);
    }

    /**
     * This method unsubscribes the model and then nulls it, so repeated calls do nothing. The
     * cached error objects, state maps and listener are all kept.
     */
    public void destory() {
        // The cast requires the model object to be a BaseModel, because unsubscribe is reached
        // through that type rather than through DeviceErrorModel.
        if (mDeviceErrorModel != null) {
            ((BaseModel) mDeviceErrorModel).unsubscribe();
            mDeviceErrorModel = null;
        }
    }
}
