/*
 * Holds what is needed to flash one device node: its NodeAdd, two key strings, and the image file
 * paths in the order given. The constructor copies the varargs into its own list. The getter
 * returns the live list and the setter installs the list it is given without copying, so callers
 * share it.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateInfo {

    public FirmwareUpdateInfo(NodeAdd nodeAdd, String nodeAKey, String nodeBKey, String... paths) {
        this.nodeAdd = nodeAdd;
        this.nodeAKey = nodeAKey;
        this.nodeBKey = nodeBKey;
        // Paths are appended in argument order, and passing none leaves the list empty. An
        // explicit null array throws NullPointerException here.
        for (String path:paths){
            binFilePaths.add(path);
        }
    }

    private List<String> binFilePaths = new ArrayList<>();
    private String nodeAKey;
    private String nodeBKey;
    private NodeAdd nodeAdd;

    public List<String> getBinFilePaths() {
        return binFilePaths;
    }

    public String getNodeAKey() {
        return nodeAKey;
    }

    public NodeAdd getNodeAdd() {
        return nodeAdd;
    }

    public String getNodeBKey() {
        return nodeBKey;
    }

    public void setBinFilePaths(List<String> binFilePaths) {
        this.binFilePaths = binFilePaths;
    }

    public void setNodeAKey(String nodeAKey) {
        this.nodeAKey = nodeAKey;
    }

    public void setNodeAdd(NodeAdd nodeAdd) {
        this.nodeAdd = nodeAdd;
    }

    public void setNodeBKey(String nodeBKey) {
        this.nodeBKey = nodeBKey;
    }

}
