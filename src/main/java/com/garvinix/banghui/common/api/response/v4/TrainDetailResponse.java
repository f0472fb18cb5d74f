/*
 * Parcelable entity, built on BaseEntity, that describes one training action: an id, a title, an
 * int bbr_help, and text and URL fields. Gson maps the JSON key "_id" to id. writeToParcel writes
 * the BaseEntity state first and then nine fields in a fixed order. The Parcel constructor reads
 * them back in exactly the same order, and CREATOR calls that constructor when Android rebuilds
 * the object. Any field added here must be written and read at the same position in both methods,
 * or every later field will be read from the wrong bytes.
 */
package com.garvinix.banghui.common.api.response.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/*动作训练详情返回*/
public class TrainDetailResponse extends BaseEntity {

    private int bbr_help;

    /**
     * Maps the JSON key "_id" to this field.
     */
    @SerializedName("_id")
    private String id;

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    private String title;
    private String target;
    private String steps;
    private String tool;
    private String attentions;
    /**
     * Declared below its accessors. Field order in source does not change parcel order, which is
     * set only by writeToParcel.
     */
    private String preview_url;
    private String demonstration_url;

    /**
     * No-arg constructor used to create an empty instance before fields are filled. Gson uses such
     * a constructor when one exists.
     */
    public TrainDetailResponse() {

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBbr_help() {
        return bbr_help;
    }

    public void setBbr_help(int bbr_help) {
        this.bbr_help = bbr_help;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getAttentions() {
        return attentions;
    }

    public void setAttentions(String attentions) {
        this.attentions = attentions;
    }

    public String getDemonstration_url() {
        return demonstration_url;
    }

    public void setDemonstration_url(String demonstration_url) {
        this.demonstration_url = demonstration_url;
    }

    /**
     * Android requires this static CREATOR to unparcel the type. It delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TrainDetailResponse> CREATOR = new Parcelable.Creator<TrainDetailResponse>() {
        @Override
        public TrainDetailResponse createFromParcel(Parcel source) {
            return new TrainDetailResponse(source);
        }

        @Override
        public TrainDetailResponse[] newArray(int size) {
            return new TrainDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the Parcel constructor consumes it
        // before this class's fields are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        // The only int among the strings. The reader must call readInt at this same third
        // position.
        dest.writeInt(this.bbr_help);
        dest.writeString(this.target);
        dest.writeString(this.steps);
        dest.writeString(this.tool);
        dest.writeString(this.attentions);
        dest.writeString(this.preview_url);
        dest.writeString(this.demonstration_url);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: id, title, bbr_help, target, steps,
     * tool, attentions, preview_url, demonstration_url.
     */
    protected TrainDetailResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.bbr_help = in.readInt();
        this.target = in.readString();
        this.steps = in.readString();
        this.tool = in.readString();
        this.attentions = in.readString();
        this.preview_url = in.readString();
        this.demonstration_url = in.readString();

    }



}
