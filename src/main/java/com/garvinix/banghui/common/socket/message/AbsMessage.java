/*
 * Base for JSON messages shaped as {"type":n,"data":{...}}. To build an outgoing message, a
 * subclass sets messageType, adds fields with putData, then calls buildStr. For a received
 * message, parseBody adopts the parsed object and reads its type and data, while the static
 * helpers test a raw object's data to pick the matching subclass.
 */
package com.garvinix.banghui.common.socket.message;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务间通讯消息基类
 */
public abstract class AbsMessage {
    /**
     * buildStr writes type and data back into this object, so after parseBody it modifies the
     * parsed object itself.
     */
    private JSONObject body = new JSONObject();
    protected Integer messageType;//记录消息type
    protected JSONObject messageData = new JSONObject();//记录消息data

    /**
     * 如果操作的json中包裹了data内容，则采用该方法否则后续均可以直接操作body调用{@link #putData(String, Object)}/{@link #getBodyValue(String)}
     * @param jsonObject 被判定的json
     * @param keys 需要判定的key
     * @return 是否包含这些key的值
     */
    protected static boolean hasDataKeys(JSONObject jsonObject, String... keys) {
        if (jsonObject == null) {
            return false;
        }
        // Returns false when there is no "data" object and true when every key is present; for
        // example, {"data":{"time":5}} with "time" gives true.
        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (dataJson != null) {
            for (String key : keys) {
                if (!dataJson.has(key)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果操作的json中包裹了data内容，则采用该方法否则后续均可以直接操作body调用
     * @param jsonObject 被判定的json
     * @param key 要采集值的key，示例{"data":{"somebody":"someval"}},那么这里传somebody
     * @param referValue 这里传somebody应该对应的值someval
     * @return 上边示例的形式，返回true。否则false
     */
    protected static boolean isDataValueMatch(JSONObject jsonObject, String key, Object referValue) {
        if (jsonObject == null) {
            return false;
        }
        JSONObject dataJson = jsonObject.optJSONObject("data");
        Object currentVal = dataJson.opt(key);
        if (referValue instanceof String) {
            return TextUtils.equals((String) referValue, (String)currentVal);
        } else if (referValue instanceof Number) {
            return referValue == currentVal;
        } else {
            return referValue == currentVal;
        }
    }

    /**
     * 解析消息体，从中读取type和data
     * @param body 消息体json
     */
    protected void parseBody(JSONObject body) {
        this.body = body;
        // A missing or non-numeric type reads as 0; a missing data object leaves messageData null,
        // and buildStr then returns null.
        messageType = body.optInt("type");
        messageData = this.body.optJSONObject("data");
    }

    protected void putData(String key, Object val) {
        try {
            messageData.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 针对没有包裹data的情形，采用该方法获取json中的值
     * @param key key
     * @return 与key对应的值
     */
    protected Object getBodyValue(String key) {
        if (body != null) {
            return body.opt(key);
        }
        return null;
    }

    /**
     * Returns null when the type or data is unset, or when put throws.
     */
    public String buildStr() {
        if (messageType != null && messageData != null) {
            try {
                body.put("type", messageType);
                body.put("data", messageData);
                return body.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
