/*
 * Pairs a record id string with an int level; level defaults to 0, record_id to null, and neither
 * is validated.
 */
package com.garvinix.banghui.common.api.body;

public class TrainingEvaluationsBody {
    
    private String record_id;
    private int level;
    
    public int getLevel() {
        return level;
    }
    
    public String getRecord_id() {
        return record_id;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
