/*
 * Callbacks the presenter uses to deliver results on the main thread. It also exposes the context,
 * which the presenter casts for lifecycle binding, and a DESTROY-bound lifecycle transformer.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import android.content.Context;

import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

interface SquatGameSeaWorldResultView {
    void updateBodyStrengthInfo(BodyStrengthInfo bodyStrengthInfo);

    LifecycleTransformer getLifecycleTransformer();

    Context getMContext();

    void updateExperienceGrade(UploadExperienceGradeBody experienceGradeBody);

    void updateMySquatGameInfo(UserSquatGameInfo userSquatGameInfo);
}
