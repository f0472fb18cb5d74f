package com.garvinix.baselibrary.bbrapi.response.common;

/**
 * Base class of API responses that carry no data of their own.
 */
public class BaseResponse {
}
