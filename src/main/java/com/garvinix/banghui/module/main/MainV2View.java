/*
 * Gives the presenter the context it binds and registers with.
 */
package com.garvinix.banghui.module.main;

import android.content.Context;

interface MainV2View {
  Context getMContext();
}
