/*
 * Operations the main activity calls on its presenter, in pairs for create and destroy.
 */
package com.garvinix.banghui.module.main;

interface MainV2Presenter {
  void bindService();

  void handleDestroyTasks();

  void registerBroadcastReceiver();

  void unRegisterBroadcastReceiver();

  void unbindService();
}
