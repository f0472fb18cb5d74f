/*
 * Empty class: it declares no fields or methods and holds no behaviour.
 */
package com.garvinix.banghui;

public class WBShareActivity {

}
