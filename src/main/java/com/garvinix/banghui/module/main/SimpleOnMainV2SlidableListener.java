/*
 * Empty implementations of every callback, so a subclass overrides only the ones it needs; the
 * main activity overrides all five.
 */
package com.garvinix.banghui.module.main;

public abstract class SimpleOnMainV2SlidableListener implements OnMainV2SlidableListener {
  @Override
  public void backToCenterPage() {
  }

  @Override
  public void disableMainV2Slide() {
  }

  @Override
  public void enableMainV2Slide() {
  }

  @Override
  public void slideToLeftPage() {
  }

  @Override
  public void slideToRightPage() {
  }
}
