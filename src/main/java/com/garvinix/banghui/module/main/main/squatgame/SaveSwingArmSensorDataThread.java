/*
 * Samples the swing arm's angle at a fixed 200 ms rate on its own thread and writes the collected
 * samples to a JSON file. Static helpers find a saved game's data from that file's name.
 * receiveSensorData converts each raw reading to degrees and keeps only the latest, and run
 * appends that latest value to a list each period until end is called. A saveIntoJsonFileAndGet
 * method then serializes the list. The GameResult overload also stores the result in shared
 * preferences under the game id, which is the key the filename helpers look up.
 */
package com.garvinix.banghui.module.main.main.squatgame;

import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public class SaveSwingArmSensorDataThread extends Thread {


    private volatile boolean isStart = true;
    private long sampleCount = 0;
    /**
     * A copy-on-write list, so getSwingArmSensorDataList callers and the save methods can read it
     * while run keeps appending.
     */
    private CopyOnWriteArrayList<SwingArmSensorData> swingArmSensorDataList = new CopyOnWriteArrayList<>();
    /**
     * The calibration bounds are read once, when this object is created, for the BLE device
     * connected at that moment. A calibration done later does not change this instance.
     */
    private float MIN_SENSOR_VAL = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);
    private float MAX_SENSOR_VAL = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), 0);
    /**
     * Degrees per raw unit, mapping the calibrated span onto 90 degrees. For example, vertical 100
     * and horizontal 400 give 90/300 = 0.3.
     */
    private float ANGLE_DEGREE_PER_UNIT_SENSOR_VAL = 90f / (MAX_SENSOR_VAL - MIN_SENSOR_VAL);
    /**
     * Written by receiveSensorData on the caller's thread and read by run, hence volatile. It
     * holds only the most recent reading.
     */
    private volatile int swingArmAngleDegreeVal;
    public static final int SAMPLE_INTERVAL_MILLIS = 200;

    /**
     * 删除json文件和sp里的GameResult
     */
    public static void deleteJsonFile(String jsonFilePath) {
        FileUtil.delete(jsonFilePath);
        // The last '/' segment is the file name. For example, '/x/abc.json' gives 'abc.json', and
        // its game id 'abc' is the preferences key that is removed.
        String[] paths = jsonFilePath.split("/");
        String jsonFileName = paths[paths.length - 1];
        SpUtil.remove(getGameIdByFilename(jsonFileName));
    }

    /**
     * 根据返回最终json文件名中提取GameId
     */
    public static String getGameIdByFilename(String jsonFileName) {
        // Returns the text before the first dot; a name with no dot is returned whole.
        String[] filenames = jsonFileName.split("\\.");
        return filenames[0];
    }

    /**
     * 根据返回最终json文件名中提取GameResult
     */
    private static GameResult getGameResultByFilename(String jsonFileName) {
        String[] filenames = jsonFileName.split("\\.");
        return SpUtil.getObjectWithJson(filenames[0], new GameResult());
    }

    /**
     * 根据返回最终json文件名中提取Score
     */
    public static Integer getScoreByFilename(String jsonFileName) {
        GameResult gameResult = getGameResultByFilename(jsonFileName);

        return gameResult.getScore();
    }

    /**
     * 根据返回最终json文件名中提取RivalScore
     */
    public static Integer getRivalScoreByFilename(String jsonFileName) {
        // Returns null for any file whose stored result is not battle mode.
        if (isBattleModeFile(jsonFileName)) {
            GameResult gameResult = getGameResultByFilename(jsonFileName);
            return gameResult.getRivalScore();
        }

        return null;
    }

    /**
     * 根据json文件名判断是否为对战模式文件
     */
    public static boolean isBattleModeFile(String jsonFileName) {
        GameResult gameResult = getGameResultByFilename(jsonFileName);

        if (gameResult != null) {
            if (gameResult.getGameType() == SquatGameMode.BATTLE_MODE) {
                return true;
            }
        }

        return false;
    }

    /**
     * 根据json文件名判断是否为单机模式文件
     */
    public static boolean isSingleModeFile(String jsonFileName) {
        GameResult gameResult = getGameResultByFilename(jsonFileName);

        if (gameResult != null) {
            if (gameResult.getGameType() == SquatGameMode.SINGLE_MODE) {
                return true;
            }
        }

        return false;
    }

    public CopyOnWriteArrayList<SwingArmSensorData> getSwingArmSensorDataList() {
        return swingArmSensorDataList;
    }

    public void end() {
        isStart = false;
    }

    public void receiveSensorData(int val) {
        // Subtracts the vertical calibration value, multiplies by degrees per unit and truncates
        // toward zero. With the example bounds, a reading of 250 gives (250-100)*0.3 = 45.
        // Readings outside the calibrated span give angles below 0 or above 90.
        swingArmAngleDegreeVal = (int) ((val - MIN_SENSOR_VAL) * ANGLE_DEGREE_PER_UNIT_SENSOR_VAL);
    }

    @Override
    public void run() {
        super.run();

        // The counter and list are reset at the start of run, so any earlier samples are
        // discarded.
        sampleCount = 0;
        swingArmSensorDataList.clear();

        // end() stops the loop only after the current sleep finishes, so up to one more period can
        // pass. An interrupt cuts the sleep short, but the loop goes on while isStart is true.
        while (isStart) {
            SwingArmSensorData swingArmSensorData = new SwingArmSensorData();
            swingArmSensorData.setVal(swingArmAngleDegreeVal);
            // The timestamp is the nominal offset, not a measured clock. For example, the third
            // sample (count 2) is stamped 400 ms however long the sleeps actually took.
            swingArmSensorData.setTime(sampleCount * SAMPLE_INTERVAL_MILLIS);
            swingArmSensorDataList.add(swingArmSensorData);
            sampleCount++;
            try {
                Thread.sleep(SAMPLE_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public File saveIntoJsonFileAndGet(String gameId, int score, int rivalScore) {
        String filePath = Constants.TRAIN_SEND_SEAWORLD_FILEPATH;
        // The name encodes the game id and both scores, e.g.
        // 'battle_g1_score_5_rivalscore_3.json'. No preferences entry is written for this
        // overload.
        String fileName = "battle_" + gameId + "_score_" + score + "_rivalscore_" + rivalScore + ".json";


        UploadSensorDataBody uploadSensorDataBody = new UploadSensorDataBody();
        uploadSensorDataBody.setData(swingArmSensorDataList);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(uploadSensorDataBody);
        FileUtil.writeTxtToFile(jsonStr, filePath, fileName);
        return new File(filePath, fileName);
    }

    public File saveIntoJsonFileAndGet(GameResult gameResult) {
        String filePath = Constants.TRAIN_SEND_SEAWORLD_FILEPATH;
        // Naming the file '<gameId>.json' lets getGameIdByFilename recover the preferences key
        // written below.
        String fileName = gameResult.getGameId() + ".json";

        UploadSensorDataBody uploadSensorDataBody = new UploadSensorDataBody();
        uploadSensorDataBody.setData(swingArmSensorDataList);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(uploadSensorDataBody);
        FileUtil.writeTxtToFile(jsonStr, filePath, fileName);

        //存入sp
        SpUtil.commitObjectToSpWithJson(gameResult.getGameId(), gameResult, GameResult.class);


        return new File(filePath, fileName);
    }
}
