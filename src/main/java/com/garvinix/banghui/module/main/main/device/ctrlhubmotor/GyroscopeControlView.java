/*
 * Turns two hold-to-drive buttons and the phone's gyroscope into joystick-style X/Y values that
 * callers poll through getMoveX and getMoveY. Pressing a button registers the gyroscope listener
 * and fixes Y at 170 (forward) or 86 (back). While the button is held, the listener adds up
 * rotation about Z since the press and maps it to an X between 64 and 192. Releasing a button, or
 * calling unactivate, unregisters the listener and zeroes the rotation, the timestamp and both
 * values. The buttons do nothing until activate has wired them.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.TouchButton;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

/**
 * 陀螺仪控制view
 */
public class GyroscopeControlView extends LinearLayout {
    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mAccSensor;  //加速度传感器

    private Sensor mMagSensor;  //地磁传感器

    private Sensor mGyroSensor;   //陀螺仪传感器
    /**
     * Latest accelerometer and magnetometer readings; both must be non-null before an orientation
     * is computed.
     */
    private float accValues[];

    private float magValues[];

    /**
     * Reused rotation matrix and azimuth/pitch/roll output; the angles are only logged.
     */
    private float[] rotate2 = new float[9];
    private float[] orientation2 = new float[3];

    /**
     * Nanosecond timestamp of the previous gyroscope event; 0 means the next event only records
     * its time.
     */
    private long preTimestamp;

    private final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Degrees turned about X, Y and Z since the last reset; only the Z entry drives mMoveX.
     */
    private float[] relativeRotationResults = new float[3];

    private TouchButton btS1, btS2;


    /**
     * Both are 0 while no button is held.
     */
    private int mMoveX, mMoveY;

    private @Direction
    int mDirection = Direction.STOP;

    @IntDef({Direction.STOP, Direction.FORWARD, Direction.BACK})
    public @interface Direction {
        int STOP = 0, FORWARD = 1, BACK = 2;
    }

    public GyroscopeControlView(Context context) {
        this(context, null);
    }

    public GyroscopeControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GyroscopeControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mAccSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mGyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Inflated without attaching, then added as this layout's child.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_gyroscopecontrolview, this, false);
        btS1 = (TouchButton) FindViewUtil.findView(v, R.id.bt_s1);
        btS2 = (TouchButton) FindViewUtil.findView(v, R.id.bt_s2);
        addView(v);
    }

    //结束控制时，恢复到初始状态
    private void reset() {
        // Unregisters the gyroscope and zeroes the baseline, so the next press measures rotation
        // from the phone's pose at that moment.
        mSensorManager.unregisterListener(sensorEventListener, mGyroSensor);
        relativeRotationResults[0] = 0;
        relativeRotationResults[1] = 0;
        relativeRotationResults[2] = 0;
        preTimestamp = 0;
        mMoveX = 0;
        mMoveY = 0;
        mDirection = Direction.STOP;
    }

    public void activate() {
        btS1.setOnTouchButtonListener(new TouchButton.OnTouchButtonListener() {
            @Override
            public void onActionDown(TouchButton button) {
                VibratorUtil.vibrate(40);
                mSensorManager.registerListener(sensorEventListener, mGyroSensor, SensorManager.SENSOR_DELAY_UI);
                // X stays 0 until the second gyroscope event after the press, since the first
                // event only stores its timestamp.
                mMoveX = 0;
                //向前
                mMoveY = 170;
                mDirection = Direction.FORWARD;
            }

            @Override
            public void onActionUp(TouchButton button) {
                VibratorUtil.vibrate(40);
                reset();
            }
        });
        btS2.setOnTouchButtonListener(new TouchButton.OnTouchButtonListener() {
            @Override
            public void onActionDown(TouchButton button) {
                VibratorUtil.vibrate(40);
                mSensorManager.registerListener(sensorEventListener, mGyroSensor, SensorManager.SENSOR_DELAY_UI);
                mMoveX = 0;
                //向后
                mMoveY = 86;
                mDirection = Direction.BACK;
            }

            @Override
            public void onActionUp(TouchButton button) {
                VibratorUtil.vibrate(40);
                reset();
            }
        });
    }

    public int getMoveX() {
        return mMoveX;
    }

    public int getMoveY() {
        return mMoveY;
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor == null) return;
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                if (preTimestamp != 0) {
                    // dT is seconds between events. Gyroscope values are rad/s, so value × dT is
                    // the angle turned, then converted to degrees; 20 ms at 0.5 rad/s adds about
                    // 0.57°.
                    final float dT = (event.timestamp - preTimestamp) * NS2S;
                    float axisX = (float) Math.toDegrees(event.values[0] * dT);
                    float axisY = (float) Math.toDegrees(event.values[1] * dT);
                    float axisZ = (float) Math.toDegrees(event.values[2] * dT);
                    relativeRotationResults[0] += axisX;
                    relativeRotationResults[1] += axisY;
                    relativeRotationResults[2] += axisZ;

                    if (mDirection == Direction.FORWARD || mDirection == Direction.BACK) {
                        // 0° gives 128 and each 90° shifts X by 128: +45° gives 128 − 64 = 64,
                        // −45° gives 192, and anything beyond ±45° is clamped below.
                        mMoveX = 128 - (int) (relativeRotationResults[2] * 128 / 90f);
                    } else {
                        // With direction STOP, X becomes 0 and the clamp then raises it to 64.
                        mMoveX = 0;
                    }

                    //保证左右摇摆的极限值为 64 - 192
                    if (mMoveX > 192) {
                        mMoveX = 192;
                    } else if (mMoveX < 64) {
                        mMoveX = 64;
                    }

                    LogUtil.logIDebug("lbf->gyro->z:" + relativeRotationResults[2] + "->moveX:" + mMoveX + "->x:" + relativeRotationResults[0]);
                }
                // Updated on every gyroscope event, including the first, which only seeds dT.
                preTimestamp = event.timestamp;
            } else {
                // activate registers only the gyroscope, so this branch runs only if accelerometer
                // or magnetic events reach this listener some other way.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Copied so the stored reading outlives the event object.
                    accValues = event.values.clone();
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magValues = event.values.clone();
                }
                if (accValues != null && magValues != null) {
                    // Combines the two readings into a rotation matrix and then into three angles,
                    // converted to degrees.
                    SensorManager.getRotationMatrix(rotate2, null, accValues, magValues);
                    SensorManager.getOrientation(rotate2, orientation2);
                    for (int i = 0; i < orientation2.length; i++) {
                        orientation2[i] = (float) Math.toDegrees(orientation2[i]);
                    }
                    LogUtil.logIDebug("lbf->orientation->x:" + orientation2[0] + "->y:" + orientation2[1] + "->z:" + orientation2[2]);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * Same effect as releasing a button; the button listeners stay in place.
     */
    public void unactivate() {
        reset();
    }
}
