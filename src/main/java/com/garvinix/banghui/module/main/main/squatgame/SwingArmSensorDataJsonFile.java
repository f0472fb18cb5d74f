/*
 * Mutable holder that pairs a sensor-data JSON file on disk with its upload body, so the two can
 * be passed around together.
 */
package com.garvinix.banghui.module.main.main.squatgame;

import com.garvinix.banghui.common.api.body.UploadSensorDataBody;

import java.io.File;

public class SwingArmSensorDataJsonFile {

    /**
     * File and body are not checked against each other, and the setters can change either one
     * independently.
     */
    private File file;
    private UploadSensorDataBody body;

    public SwingArmSensorDataJsonFile(File file, UploadSensorDataBody body) {
        this.file = file;
        this.body = body;
    }

    public UploadSensorDataBody getBody() {
        return body;
    }

    public File getFile() {
        return file;
    }

    public void setBody(UploadSensorDataBody body) {
        this.body = body;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "SwingArmSensorDataJsonFile{" +
                "file=" + file +
                ", body=" + body +
                '}';
    }
}
