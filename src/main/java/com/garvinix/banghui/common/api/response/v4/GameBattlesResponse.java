/*
 * Holds a Meta and a list of GameBattle. The fields have no access modifier, so other classes in
 * this package can read or write them directly without the accessors.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.Meta;

import java.util.List;

public class GameBattlesResponse {
    Meta meta;
    List<GameBattle> data;

    public List<GameBattle> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<GameBattle> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Prints data before meta, each through its own toString, and shows null for an unset field.
     */
    @Override
    public String toString() {
        return "GameBattlesResponse{" +
                "data=" + data +
                ", meta=" + meta +
                '}';
    }
}
