/*
 * Actions the result presenter offers: two queries and one grade upload.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

interface SquatGameSeaWorldResultPresenter {
    void handleQueryBodyStrengthTotalScore();

    void handleUploadExperienceGrade(String gameId, int experienceGrade);

    void handleQueryMySquatGameInfo();
}
