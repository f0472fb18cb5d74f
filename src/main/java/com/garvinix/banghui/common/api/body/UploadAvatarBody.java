package com.garvinix.banghui.common.api.body;

/**
 * The new avatar image, inline as a Base64 string.
 */
public class UploadAvatarBody {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
