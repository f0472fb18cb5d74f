package com.garvinix.banghui.common.bbrentity.v4;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

/**
 * One row of the flattened daily plan: a time header (type 9, time set) or an exercise (type 8,
 * id, title, finished and bbr_help set).
 */
public class TrainMainPlanInfoAndTimeInfo extends BaseEntity {

    private String id;
    private String title;
    private int finished;
    private int bbr_help;
    private String time;

    public int getBbr_help() {
        return bbr_help;
    }

    public int getFinished() {
        return finished;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setBbr_help(int bbr_help) {
        this.bbr_help = bbr_help;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
