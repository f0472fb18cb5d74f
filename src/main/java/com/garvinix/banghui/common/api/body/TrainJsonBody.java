/*
 * Wraps one java.io.File for a game result; the File holds only a path, not the file's contents.
 */
package com.garvinix.banghui.common.api.body;

import java.io.File;

public class TrainJsonBody {

    private File game_result;

    public File getGame_result() {

        return game_result;
    }

    public void setGame_result(File game_result) {

        this.game_result = game_result;
    }
}
