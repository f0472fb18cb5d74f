/*
 * Network operations for the result screen, each returning an Observable. Two look up data by
 * integer user id, and one uploads a grade for a game with a string id.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;

import io.reactivex.Observable;

interface SquatGameSeaWorldResultModel {
    Observable<BodyStrengthInfo> queryBodyStrengthTotalScore(int userId);

    Observable<UploadExperienceGradeBody> uploadExperienceGrade(String gameId, int experienceGrade);

    Observable<UserSquatGameInfo> getSquatGameInfoByUserId(int userId);
}
