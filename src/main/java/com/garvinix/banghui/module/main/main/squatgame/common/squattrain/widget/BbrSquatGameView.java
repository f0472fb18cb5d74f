/*
 * Runs a sensor-driven squat catching game on a game surface. A background thread started by
 * start() advances the shared GameClock, scrolls the gold and prop lists left, drops items whose
 * right edge reaches zero as slipped, and asks the two creators for new items. At the same time
 * drawFrame draws the player Spirit (plus a rival in mode 1) and tests each item for a catch. Both
 * threads touch mGolds and mProps only inside mListLock, and results go out through
 * ISquadGameListener. start() must come before drawing or updateSpirit* calls, since it creates
 * the spirits, lists and creators.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.module.main.main.squatgame.SquatGameMode;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Gold;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Spirit;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.BottleProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle.PropObstacle;
import com.garvinix.banghui.module.main.main.squatgame.common.widget.BaseGameSurfaceView;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BbrSquatGameView extends  BaseGameSurfaceView {

    /**
     * Per-view flags so callbackFirstShowGameObjectOf fires once per item type; they are set on
     * the main looper and are not reset by start() or stop().
     */
    private boolean hasShowedGold;
    private boolean hasShowedBottle;
    private boolean hasShowedDiamond;

    /**
     * Pixels per sensor unit, set in start(); e.g. a screen range of 100..700 with the default
     * calibration 350..3400 gives 600/3050 ≈ 0.197.
     */
    private float sensorToScreenScale;//每个传感器数值对应的像素
    private List<Prop> mProps;
    private Paint mPaint;//画笔
    /**
     * These two fields feed the scale and the deprecated start overload; the four-argument start
     * hands minPos/maxPos only to the creators, while the scale still uses these fields.
     */
    private float   mScreenRangeMin = SquatGameConstants.ScreenRangeMin;
    private float  mScreenRangeMax = SquatGameConstants.ScreenRangeMax ; //屏幕可用区域
    private Spirit mSpirit;
    private Spirit mSpiritRival;
    private List<Gold> mGolds;//金币集合
    private GoldCreator mGoldCreator;
    private PropObstacleCreator mPropObstacleCreator;
    private ISquadGameListener mSquadGameListener;

    /**
     * Calibrated sensor endpoints read in start() from preferences keyed by the connected
     * Bluetooth device, defaulting to 350 and 3400.
     */
    private int CALIBED_MIN_SWING_ARM_SENSOR_DATA;
    private int CALIBED_MAX_SWING_ARM_SENSOR_DATA;
    /**
     * 0 draws single mode, 1 draws battle mode, and any other value draws nothing; stop() also
     * reads it to decide whether to report the rival's analysis.
     */
    private   @SquatGameMode
    int mode;

    public BbrSquatGameView(Context context) {
        this(context,null);
    }

    public BbrSquatGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrSquatGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtil.logIDebug("lbf->0629->GameObjectHorizontalMotionStepLength:"+SquatGameConstants.GameObjectHorizontalMotionStepLength+"->GameObjectVerticalMotionStepLength:"+SquatGameConstants.GameObjectVerticalMotionStepLength);
    }

    @Override
    protected void onSurfaceReady() {

    }

    @Override
    protected void onSurfaceReleased() {

    }

    /**游戏目标元素创建线程*/
    private volatile boolean mIsCreatingElement;
    /**
     * Each startMove bumps this and its thread exits once the value moves on, so calling start
     * again ends the previous mover instead of running two on the same lists.
     */
    private volatile int mMoveGeneration;
    /**
     * Guards mGolds and mProps between drawFrame and the mover thread, which also swaps in the
     * lists returned by the creators.
     */
    private final Object mListLock = new Object();
    /**
     * Posts listener calls onto the main looper, whichever thread the drawing or catching happens
     * on.
     */
    private Handler mUiHandler =new Handler(Looper.getMainLooper());

    /**
     * 初始化本类.
     */
    @Override
    protected void initGame(Context context) {
        // Paint used when drawCatchedAnim draws the enlarged bitmap.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.FILL);//填充
        mPaint.setTextSize(20);//设置画笔的大小
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

    @Override
    protected void onDrawError(Canvas canvas, Exception e) {
        LogUtil.logIDebug("BbrGameEnergonView.handleDrawException->" + e.toString());
    }

    @Override
    protected void drawFrame(Canvas canvas) {
        // Holding the lock for the whole frame stops the mover from removing items or replacing a
        // list while it is being iterated here.
        synchronized (mListLock) {
        if (mode == 0){//单挑模式
            mSpirit.draw(canvas);
            doWhenDrawCatchableSingleMode(canvas,mGolds);
            doWhenDrawCatchableSingleMode(canvas,mProps);
        }else if (mode == 1){
            mSpirit.draw(canvas);
            mSpiritRival.draw(canvas);
            doWhenDrawCatchableBattleMode(canvas,mGolds);
            doWhenDrawCatchableBattleMode(canvas,mProps);
        }
        }
    }

    /**
     * Draws each item, then tests it against both spirits with no catch listener. A caught item
     * gets the enlarged drawing and is removed without advancing i, so the next item slides into
     * the same index. After every item the two totals go straight to the listener on the drawing
     * thread, not posted.
     */
    private void doWhenDrawCatchableBattleMode(Canvas canvas, List<? extends CatchableGameObject> catchables) {
        for (int i = 0; catchables != null && i < catchables.size(); ) {
            CatchableGameObject catchableGameObject = catchables.get(i);
            catchableGameObject.draw(canvas);
            int myScore = 0;
            if (mSpirit.catchOneObject(catchableGameObject, null)&& mSpiritRival.catchOneObject(catchableGameObject, null)) {
                //同时抓住,结束渲染，抓取分析结束
                drawCatchedAnim(canvas, catchableGameObject);
                if (mSquadGameListener != null) {
                    if (mSpirit.getPosX() > mSpiritRival.getPosX()) {
                        myScore = 1;
                    }else if (mSpirit.getPosX() < mSpiritRival.getPosX()) {
                        myScore = -1;
                    }
                }
                catchables.remove(i);
            } else if (mSpirit.catchOneObject(catchableGameObject, null)) {
                //我方抓住
                drawCatchedAnim(canvas, catchableGameObject);
                catchables.remove(i);
            } else if (mSpiritRival.catchOneObject(catchableGameObject, null)) {
                //对方抓住
                drawCatchedAnim(canvas, catchableGameObject);
                // A rival catch is also recorded as a slip for the player, so the player's
                // analysis counts it as missed.
                catchableGameObject.slippedBy(mSpirit, null);
                catchables.remove(i);
            } else {
                i++;
            }
            if (mSquadGameListener != null) {
                mSquadGameListener.callbackTotalScore(mSpirit.getTotalScore(),mSpiritRival.getTotalScore());
            }
        }

    }

    /**
     * Draws and tests each item for the player, with catch results going through catcherListener;
     * i advances only when the item stays. A runnable is posted for every item on every frame, and
     * on the main looper the flags turn all but the first Gold, BottleProp and DiamondProp into
     * no-ops.
     */
    private void doWhenDrawCatchableSingleMode(Canvas canvas, List<? extends CatchableGameObject> catchables) {
        for (int i = 0; catchables != null && i < catchables.size(); ) {
            final CatchableGameObject catchableGameObject = catchables.get(i);
            catchableGameObject.draw(canvas);
            //开始抓取与结果分析
            if (mSpirit.catchOneObject(catchableGameObject, catcherListener)) {
                catchables.remove(i);
            } else {
                i++;
            }
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!hasShowedGold && catchableGameObject instanceof Gold){ // 第一次出现金币
                        hasShowedGold = true;
                        if (mSquadGameListener != null){
                            mSquadGameListener.callbackFirstShowGameObjectOf(catchableGameObject);
                        }
                    }else if (!hasShowedBottle &&  catchableGameObject instanceof  BottleProp){
                        hasShowedBottle = true;
                        if (mSquadGameListener != null){
                            mSquadGameListener.callbackFirstShowGameObjectOf(catchableGameObject);
                        }
                    }else if(!hasShowedDiamond && catchableGameObject instanceof DiamondProp){
                        hasShowedDiamond = true;
                        if (mSquadGameListener != null){
                            mSquadGameListener.callbackFirstShowGameObjectOf(catchableGameObject);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called with catch results from the drawing thread and with slips from the mover thread; both
     * post to the main looper. A catch sends the total score with 0 for the rival, plus gold
     * accuracy for a Gold or the object itself for a DiamondProp; a slip only refreshes gold
     * accuracy.
     */
    private ICatcherListener catcherListener = new ICatcherListener() {
        @Override
        public void afterCatched(final CatchableGameObject catchableTarget) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSquadGameListener != null) {
                        mSquadGameListener.callbackTotalScore(mSpirit.getTotalScore(), 0);
                        if (catchableTarget instanceof Gold){//抓到了金币
                            mSquadGameListener.callbackCatchGoldAccuracy(mSpirit.getCatchMiddleAnalysis().getCatchGoldAccuracy(),
                                    mSpirit.getCatchMiddleAnalysis().getCurrentCatchGoldAccuracyCombos());
                        }else if (catchableTarget instanceof DiamondProp){
                            mSquadGameListener.callbackCatchDiamondProp((DiamondProp) catchableTarget);
                        }
                    }
                }
            });
        }

        @Override
        public void afterSlipped(final CatchableGameObject missedTarget) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSquadGameListener != null) {
                        if (missedTarget instanceof Gold) {
                            mSquadGameListener.callbackCatchGoldAccuracy(mSpirit.getCatchMiddleAnalysis().getCatchGoldAccuracy(),
                                    mSpirit.getCatchMiddleAnalysis().getCurrentCatchGoldAccuracyCombos());
                        }
                    }
                }
            });
        }
    };

    /**
     * Scales by 2 about the rect's centre; e.g. a rect 100..140 by 200..240 pivots at (120,220)
     * and the bitmap covers 80..160 by 180..260. setMatrix replaces the current matrix instead of
     * combining with it, and the old one is put back afterwards.
     */
    private void drawCatchedAnim(Canvas canvas,GameObject catchedGameObject){
        Matrix oldM = canvas.getMatrix();
        Matrix matrix = new Matrix();
        matrix.postScale(2.0f,2.0f,(catchedGameObject.getRectF().left +catchedGameObject.getRectF().right) / 2f ,(catchedGameObject.getRectF().top +catchedGameObject.getRectF().bottom) / 2f);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(catchedGameObject.getBitmap(), catchedGameObject.getRectF().left, catchedGameObject.getRectF().top, mPaint);
        canvas.setMatrix(oldM);
    }

    /**
     * Returns null until start() has run.
     */
    public GoldCreator getGoldCreateHelper(){
        return mGoldCreator;
    }

    public int getSpiritPosX() {
        return (int)mSpirit.getPosX();
    }

    public int getSpiritPosY() {
        return (int)mSpirit.getPosY();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSquatGameListener(ISquadGameListener l) {
        mSquadGameListener = l;
    }

    /**
     * Passes the view's own screen range, so creators and scale share one range.
     */
    @Deprecated
    public void start(long mPropStartDelayMills, List<PropObstacle> propObstacles) {
        start(mPropStartDelayMills,propObstacles,mScreenRangeMin,mScreenRangeMax);
    }

       /**
        * Order matters: calibration, scale, fresh spirits and lists (dropping earlier scores),
        * creators, then the mover thread. If both calibrated values are equal, the divisor is 0
        * and the float division gives Infinity or NaN.
        */
       public void start(long mPropStartDelayMills, List<PropObstacle> propObstacles, float minPos, float maxPos) {
        CALIBED_MIN_SWING_ARM_SENSOR_DATA = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), 350);
        CALIBED_MAX_SWING_ARM_SENSOR_DATA = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice),3400);
        sensorToScreenScale = (mScreenRangeMax - mScreenRangeMin)/(CALIBED_MAX_SWING_ARM_SENSOR_DATA - CALIBED_MIN_SWING_ARM_SENSOR_DATA);
        LogUtil.logIDebug("lbfscreenrange->:" +sensorToScreenScale+"->"+mScreenRangeMax+"->"+ mScreenRangeMin+"->"+CALIBED_MAX_SWING_ARM_SENSOR_DATA+"->"+CALIBED_MIN_SWING_ARM_SENSOR_DATA);
        mSpirit = new Spirit();
        mSpiritRival = new Spirit();
        mGolds = new ArrayList<>();
        mProps = new ArrayList<>();

        mGoldCreator = new GoldCreator(maxPos,minPos);
        mPropObstacleCreator = new PropObstacleCreator(maxPos,minPos,mPropStartDelayMills,propObstacles);
        startMove();
    }

    public void stop(boolean isFinished) {
        mIsCreatingElement = false;
        super.stop();
        setVisibility(GONE);
        if (isFinished){
        if (mSquadGameListener != null) {
            mSquadGameListener.callbackCatchAnalysis(mSpirit.getCatchAnalysis(), mode == 1 ? mSpiritRival.getCatchAnalysis() : null);
        }
        }
    }

    /**
     * 启动物体移动
     */
    private void startMove() {
        setVisibility(VISIBLE);
        mIsCreatingElement = true;
        // Captured by value so the loop below can tell when a newer start or a stop has replaced
        // it.
        final int generation = ++mMoveGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When the prop creator places a bottle in a gold obstacle, the last element of
                // mGolds is removed; it is handed to getCreatedProps while the lock is held.
                PropObstacleCreator.Callback callback = new PropObstacleCreator.Callback() {
                    @Override
                    public void onCreatedBottleInGoldsObstacle() {
                        if (!mGolds.isEmpty()){
                            int lastIndex = mGolds.size() - 1;
                            mGolds.remove(lastIndex);
                        }
                    }
                };
                // Resets the shared counter so clock spans start from zero for each game.
                GameClock.getInstance().init();
                while (mIsCreatingElement && generation == mMoveGeneration) {
                    try {
                        GameClock.getInstance().tick();
                        // The clock counts ticks, not real time; work done in each pass makes a
                        // real tick somewhat longer than 5 ms.
                        Thread.sleep(GameClock.CLOCK_TICK_TIME_MILLIS);
                        synchronized (mListLock) {
                        // Only index 0 of each list is checked, so at most one gold and one prop
                        // leave per tick.
                        if (mGolds.size() > 0
                                &&  mGolds.get(0).getRectF() != null
                                && mGolds.get(0).getRectF().right<=0){//移动到头就清除,且抓取分析算滑落
                            // Counts as a miss for the player and reports it through
                            // catcherListener.
                            mGolds.get(0).slippedBy(mSpirit,catcherListener);
                            mGolds.remove(0);
                        }
                        if (mProps.size() > 0
                                && mProps.get(0).getRectF() != null
                                && mProps.get(0).getRectF().right <= 0) {
                            mProps.get(0).slippedBy(mSpirit,catcherListener);
                            mProps.remove(0);
                        }
                        for (Gold c : mGolds) {
                            c.moveBy(-SquatGameConstants.GameObjectHorizontalMotionStepLength);
                        }
                        for (Prop p : mProps) {
                            p.moveBy(-SquatGameConstants.GameObjectHorizontalMotionStepLength);
                        }
                        // The creators return the list to use from now on; the swap happens under
                        // the lock so drawFrame always sees a whole list.
                        mGolds = mGoldCreator.getCreatedGolds(mGolds);
                        // Gives the prop creator the newest gold's Y before it places props.
                        mPropObstacleCreator.notifyNewestGoldPosY(mGoldCreator.getNewestGoldPosY());
                        mProps = mPropObstacleCreator.getCreatedProps(mProps,callback);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logIDebug("BbrGameEnergonView.mIsCreatingElement->" + e.toString());
                    }
                }
            }
        }).start();
    }


    /**
     * Maps a raw reading linearly without clamping; e.g. with min 350 and scale 0.197, a reading
     * of 1875 lands about 300 px past mScreenRangeMin, and readings below 350 go above it on the
     * negative side. Only Y changes.
     */
    public void updateSpiritBySensorData(int verticalSensorData) {
        mSpirit.setPosY(mScreenRangeMin + (verticalSensorData - CALIBED_MIN_SWING_ARM_SENSOR_DATA)* sensorToScreenScale);
    }

    public void updateSpiritPos(int posX, int posY) {
        mSpirit.setPosX(posX);
        mSpirit.setPosY(posY);
    }

    public void updateSpiritRivalPos(int posX, int posY) {
        mSpiritRival.setPosX(posX);
        mSpiritRival.setPosY(posY);
    }

}
