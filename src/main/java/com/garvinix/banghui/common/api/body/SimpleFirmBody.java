/*
 * Pairs a node key with a version string; the package-private fields can also be read directly
 * from this package, not only through the getters.
 */
package com.garvinix.banghui.common.api.body;

public class SimpleFirmBody {

    String nodeKey;
    String version;

    public String getNodeKey() {
        return nodeKey;
    }

    public String getVersion() {
        return version;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
