/*
 * Gives access to a CatchAnalyzer together with the analysis for the moment of a catch and the
 * analysis for the catch in progress.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;

/**
 * catch 分析器配置，含公共接口，用于获取专门的分析器对象来做 analysis
 */

public interface ICatchAnalyzer {

    CatchAnalyzer getCatchAnalyzer();

    CatchAnalyzer.CatchAnalysis getCatchAnalysis();// catch 时间点对应的分析对象

    CatchAnalyzer.CatchMiddleAnalysis getCatchMiddleAnalysis();// catch 过程对应的分析对象

}
