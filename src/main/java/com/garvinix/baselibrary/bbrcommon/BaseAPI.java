/*
 * Declares an empty marker interface with no methods.
 */
package com.garvinix.baselibrary.bbrcommon;

public interface BaseAPI {
}
