/*
 * Empty model contract for the main screen; it declares no operations.
 */
package com.garvinix.banghui.module.main;

interface MainV2Model {
}
