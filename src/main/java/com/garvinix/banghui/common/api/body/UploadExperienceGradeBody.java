/*
 * Pairs a game id string with an int experience grade; the grade reads 0 if it was never set, and
 * no range is checked.
 */
package com.garvinix.banghui.common.api.body;

public class UploadExperienceGradeBody {
    private String gameId;
    private int experienceGrade;

    public int getExperienceGrade() {
        return experienceGrade;
    }

    public String getGameId() {
        return gameId;
    }

    public void setExperienceGrade(int experienceGrade) {
        this.experienceGrade = experienceGrade;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
