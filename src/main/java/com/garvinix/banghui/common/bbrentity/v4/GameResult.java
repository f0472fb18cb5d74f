/*
 * Holds one finished game's outcome: the game type and id, the player's score and the rival's
 * score, whether the level was cleared, four integer strength figures, and a list of
 * SwingArmSensorData samples. It moves between Android components as a Parcelable. writeToParcel
 * writes the BaseEntity state first and then this class's fields. The Parcel constructor reads
 * them back in exactly the same order, and CREATOR is how the framework reaches that constructor.
 * The order of fields in the parcel differs from the order they are declared in, so both methods
 * must be edited together.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;
import com.garvinix.baselibrary.bbrentity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class GameResult extends BaseEntity {

    private int gameType;           // 游戏类型
    private String gameId;          // 游戏id
    private int score;              // 分数
    private int rivalScore;         // 对手分数
    private boolean levelClear;     // 是否通关
    private int rfStrengthImprovement; // 股四头肌强度成绩
    private int gasStrengthImprovement; // 腓肠肌强度成绩
    private int gmaxStrengthImprovement; // 臀大肌强度成绩
    private int hamsStrengthImprovement; // 腘绳肌强度成绩
    /**
     * The list is created here because the Parcel constructor fills it in place with readList.
     * Field initializers run after super(in) returns and before the constructor body, so the list
     * already exists when readList is called.
     */
    private List<SwingArmSensorData> swingArmSensorDataList = new ArrayList<>();

    public GameResult() {
        super();
    }

    @Override
    public int describeContents() {
        // Defers to BaseEntity instead of returning 0.
        return super.describeContents();
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGasStrengthImprovement() {
        return gasStrengthImprovement;
    }

    public int getGmaxStrengthImprovement() {
        return gmaxStrengthImprovement;
    }

    public int getHamsStrengthImprovement() {
        return hamsStrengthImprovement;
    }

    public boolean getLevelClear() {
        return levelClear;
    }

    public int getRfStrengthImprovement() {
        return rfStrengthImprovement;
    }

    public int getRivalScore() {
        return rivalScore;
    }

    public int getScore() {
        return score;
    }

    public List<SwingArmSensorData> getSwingArmSensorDataList() {
        return swingArmSensorDataList;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGasStrengthImprovement(int gasStrengthImprovement) {
        this.gasStrengthImprovement = gasStrengthImprovement;
    }

    public void setGmaxStrengthImprovement(int gmaxStrengthImprovement) {
        this.gmaxStrengthImprovement = gmaxStrengthImprovement;
    }

    public void setHamsStrengthImprovement(int hamsStrengthImprovement) {
        this.hamsStrengthImprovement = hamsStrengthImprovement;
    }

    public void setLevelClear(boolean levelClear) {
        this.levelClear = levelClear;
    }

    public void setRfStrengthImprovement(int rfStrengthImprovement) {
        this.rfStrengthImprovement = rfStrengthImprovement;
    }

    public void setRivalScore(int rivalScore) {
        this.rivalScore = rivalScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSwingArmSensorDataList(List<SwingArmSensorData> swingArmSensorDataList) {
        this.swingArmSensorDataList = swingArmSensorDataList;
    }

    @Override
    public String toString() {
        return "GameResult{" +
                "gameType=" + gameType +
                ", gameId='" + gameId + '\'' +
                ", score=" + score +
                ", rivalScore=" + rivalScore +
                ", levelClear=" + levelClear +
                ", rfStrengthImprovement=" + rfStrengthImprovement +
                ", gasStrengthImprovement=" + gasStrengthImprovement +
                ", gmaxStrengthImprovement=" + gmaxStrengthImprovement +
                ", hamsStrengthImprovement=" + hamsStrengthImprovement +
                ", swingArmSensorDataList=" + swingArmSensorDataList +
                '}';
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<GameResult> CREATOR = new Creator<GameResult>() {
        @Override
        public GameResult createFromParcel(Parcel in) {
            return new GameResult(in);
        }

        @Override
        public GameResult[] newArray(int size) {
            return new GameResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first because the constructor's super(in) consumes it before
        // any field of this class is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gameType);
        dest.writeString(this.gameId);
        dest.writeInt(this.score);
        dest.writeInt(this.rivalScore);
        // A boolean is stored as one byte, 1 or 0, and read back as "not equal to 0".
        dest.writeByte(this.levelClear ? (byte) 1 : (byte) 0);
        // The list sits between the cleared flag and the four strength ints, not in declaration
        // order. The constructor mirrors this position, and moving it on one side only would shift
        // every later read.
        dest.writeList(this.swingArmSensorDataList);
        dest.writeInt(this.rfStrengthImprovement);
        dest.writeInt(this.gasStrengthImprovement);
        dest.writeInt(this.gmaxStrengthImprovement);
        dest.writeInt(this.hamsStrengthImprovement);
    }

    public GameResult(Parcel in) {
        super(in);
        this.gameType = in.readInt();
        this.gameId = in.readString();
        this.score = in.readInt();
        this.rivalScore = in.readInt();
        this.levelClear = in.readByte() != 0;
        // readList appends to the existing list. writeList tags each element with its type, so
        // SwingArmSensorData's class loader is passed to resolve those elements.
        in.readList(this.swingArmSensorDataList, SwingArmSensorData.class.getClassLoader());
        this.rfStrengthImprovement = in.readInt();
        this.gasStrengthImprovement = in.readInt();
        this.gmaxStrengthImprovement = in.readInt();
        this.hamsStrengthImprovement = in.readInt();
    }
}
