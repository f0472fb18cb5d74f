/*
 * Callbacks reporting that a catchable game object was caught or slipped past.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;

public interface ICatcherListener {
    void afterCatched(CatchableGameObject catchedObj);

    void afterSlipped(CatchableGameObject slippedObj);

}
