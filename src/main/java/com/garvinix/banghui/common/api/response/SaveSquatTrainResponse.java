/*
 * Empty BaseResponse subclass that gives one API call its own response type.
 */
package com.garvinix.banghui.common.api.response;

import com.garvinix.baselibrary.bbrapi.response.common.BaseResponse;

public class SaveSquatTrainResponse extends BaseResponse {

}
