/*
 * Plain holder for one training experience; a caller fills record_id and content through the
 * setters before the object is sent as a request body.
 */
package com.garvinix.banghui.common.api.body;

/**
 * A written experience for one training record.
 */
public class TrainingExperiencesBody {

    private String record_id;
    private String content;

    public String getContent() {
        return content;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
