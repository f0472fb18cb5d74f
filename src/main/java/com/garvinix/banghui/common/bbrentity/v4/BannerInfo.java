/*
 * Holds a banner's cover and jump link as two plain strings behind getters and setters; unlike its
 * neighbours it is not parcelable.
 */
package com.garvinix.banghui.common.bbrentity.v4;

public class BannerInfo {
    private String cover;
    private String jump_link;

    public String getCover() {
        return cover;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }
}
