package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

/**
 * catcher 类型对应的机制配置
 */

public interface ICatcherConfig {

    /**
     * Returns the catcher for the next catch. Implementations destroy currentCatcher when they
     * replace it.
     */
    AbsCatcher catcher(AbsCatcher currentCatcher);// catch 执行后的 catcher 类型配置，跟具体的 catchable 有关

}
