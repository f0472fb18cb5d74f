/*
 * Pairs each game sound with a raw audio resource and a media controller id; Gold passes the
 * controller id as the first argument and the resource as the second to MediaManager.playSound and
 * MediaManager.release.
 */
package com.garvinix.banghui.module.main.main.squatgame.common;

import com.garvinix.banghui.R;

public enum AudioMappingScene {

    START_SCENE_BG_0(R.raw.start_scene_audio_0, 1),
    START_SCENE_BG_1(R.raw.start_scene_audio_1, 1),
    START_SCENE_BG_2(R.raw.start_scene_audio_2, 1),
    START_SCENE_BG_3(R.raw.start_scene_audio_3, 1),

    /**
     * Controller ids are shared across entries: both sounds here use 2, CATCH_BOTTLE and
     * CATCH_DIAMOND both use 5, and every background or result-panel entry uses 1.
     */
    TOUCH(R.raw.touch_audio_0, 2),
    BUTTON_SELECTED(R.raw.selected_audio_0, 2),

    BEGINNING_COUNT_DOWN(R.raw.beginning_count_down_audio, 3),

    GAMING_SCENE_BG(R.raw.gaming_scene_audio, 1),
    CATCH_GOLD(R.raw.catch_gold_audio_0, 4),
    CATCH_BOTTLE(R.raw.catch_bottle_audio_2, 5),
    CATCH_DIAMOND(R.raw.catch_diamond_audio_0, 5),
    UNDER_DIAMOND_EFFECT(R.raw.under_diamond_effect_audio_0, 6),
    LEVEL_CLEAR_IN_GAMING(R.raw.level_clear_in_gaming_audio_1, 7),


    RESULT_PANEL_COME_OUT(R.raw.result_panel_come_out_audio_0, 1),
    RESULT_PANEL_SCENE_UPSET_BG(R.raw.result_panel_scene_upset_audio_0, 1),
    RESULT_PANEL_SCENE_HAPPY_BG(R.raw.result_panel_scene_happy_audio_1, 1),
    RESULT_PANEL_DISPLAY_GOLD(R.raw.result_panel_display_gold_audio_0, 1),
    RESULT_PANEL_LEVEL_CLEAR(R.raw.result_panel_level_clear_audio_0, 1),
    RESULT_PANEL_GOLD_AWARD(R.raw.result_panel_gold_award_audio_0, 1),
    RESULT_PANEL_DISPLAY_ACHIEVEMENT(R.raw.result_panel_display_achievement_audio_0, 1),


    ENDING_COUNT_DOWN(R.raw.ending_count_down_audio_0, 3),

    ;
    /**
     * The 0 initializers never survive, because every constant passes both values to the
     * constructor, which overwrites them.
     */
    private int audioRawId = 0;
    private int mediaControllerId = 0;

    AudioMappingScene(int audioRawId, int mediaControllerId) {
        this.audioRawId = audioRawId;
        this.mediaControllerId = mediaControllerId;
    }

    public int getAudioRawId() {
        return audioRawId;
    }

    public int getMediaControllerId() {
        return mediaControllerId;
    }
}
