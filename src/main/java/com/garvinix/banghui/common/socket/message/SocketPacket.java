/*
 * Parcelable holder for one raw message string, passed in broadcasts and handed by callers to the
 * socket service for sending. getMessageJson parses the string again on every call and returns
 * null, instead of throwing, when the text isn't a JSON object.
 */
package com.garvinix.banghui.common.socket.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket消息包裹，用于在一系列情景中传递接收到的消息，或者由外界通过服务等方式被传递到socket后台服务进行发送.
 */
public class SocketPacket extends BaseEntity {
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * 如果返回null，表示该消息的json格式有问题.
     * @return json类型的包裹或者null
     */
    public JSONObject getMessageJson(){
        try {
            // A new object is built on each call, so doWhenBroadcastSocketPacket, which calls this
            // twice, parses the text twice.
            return new JSONObject(getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The superclass data is written before the message string, so any reader of this Parcel
        // must read the fields back in that same order.
        dest.writeString(this.message);
    }

    public SocketPacket() {
    }

    public SocketPacket(Parcel in) {
        this.message = in.readString();
    }

    /**
     * Parcelable requires this creator so Android can rebuild packets from a Parcel when they are
     * delivered in intents; each one is built through the Parcel constructor.
     */
    public static final Parcelable.Creator<SocketPacket> CREATOR = new Parcelable.Creator<SocketPacket>() {
        @Override
        public SocketPacket createFromParcel(Parcel source) {
            return new SocketPacket(source);
        }

        @Override
        public SocketPacket[] newArray(int size) {
            return new SocketPacket[size];
        }
    };
}
