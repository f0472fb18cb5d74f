/*
 * Abstract generic envelope holding meta, a payload of type T, and the message and field strings.
 * Subclasses fix T; for example, MacResponseV2 uses a list of strings. Each field starts null and
 * is set through its setter or by deserialization.
 */
package com.garvinix.banghui.common.api.response.v2.common;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.google.gson.annotations.SerializedName;

public abstract class BaseResponseV2<T> {

    protected Meta meta;
    /**
     * Gson reads the JSON key "items" into data. Without this annotation it would look for a key
     * named "data".
     */
    @SerializedName("items")
    protected T data;
    protected String message;
    protected String field;

    public T getData() {
        return data;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        // Prints all four fields. Meta and T use their own toString, and a null field prints as
        // null.
        return "BaseResponseV2{" +
                "meta=" + meta +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", field='" + field + '\'' +
                '}';
    }
}
