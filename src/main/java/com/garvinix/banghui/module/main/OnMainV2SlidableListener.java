/*
 * Callbacks a page can call to move the host pager between three positions or to turn swiping on
 * and off.
 */
package com.garvinix.banghui.module.main;

public interface OnMainV2SlidableListener {
  /**
   * 返回中间页
   */
  void backToCenterPage();

  /**
   * 禁用滑动切换
   */
  void disableMainV2Slide();

  /**
   * 启用滑动切换
   */
  void enableMainV2Slide();

  /**
   * 滑动到左侧页面
   */
  void slideToLeftPage();

  /**
   * 滑动到右侧页面
   */
  void slideToRightPage();
}
