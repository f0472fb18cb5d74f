/*
 * Implements the result screen's network calls by delegating each one to the game API from the
 * BbrAPI singleton. The upload call first wraps its arguments in a request body. Scheduling and
 * lifecycle binding happen in the presenter, not here. The model subscribe and unsubscribe hooks
 * do nothing for this model.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

class SquatGameSeaWorldResultModelImpl extends BaseModel implements SquatGameSeaWorldResultModel {
    @Override
    public Observable<BodyStrengthInfo> queryBodyStrengthTotalScore(int userId) {
        return BbrAPI.getInstance().getGameAPI().getBodyStrengthInfoByUserId(userId);
    }

    @Override
    public Observable<UploadExperienceGradeBody> uploadExperienceGrade(String gameId, int experienceGrade) {
        // The body carries the game id and the grade of 1 to 3 that the activity picked.
        UploadExperienceGradeBody body = new UploadExperienceGradeBody();
        body.setGameId(gameId);
        body.setExperienceGrade(experienceGrade);
        return BbrAPI.getInstance().getGameAPI().uploadExperienceGrade(body);
    }

    @Override
    public Observable<UserSquatGameInfo> getSquatGameInfoByUserId(int userId) {
        return BbrAPI.getInstance().getGameAPI().getSquatGameInfoByUserId(userId);
    }

    /**
     * This model keeps no subscriptions of its own, so there is nothing to start or stop.
     */
    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }
}
