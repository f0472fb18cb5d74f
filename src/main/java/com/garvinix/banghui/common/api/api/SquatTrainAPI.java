/*
 * Declares one call that posts a squat training body to squat/save/ and returns the parsed save
 * response; the trailing slash is sent as part of the path.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.SquatTrainBody;
import com.garvinix.banghui.common.api.response.SaveSquatTrainResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SquatTrainAPI {

    @POST("squat/save/")
    Observable<SaveSquatTrainResponse> saveSquatTrain(@Body SquatTrainBody body);
}
