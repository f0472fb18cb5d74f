/*
 * Declares a marker view type with no methods, used with EmptyPresenterImpl.
 */
package com.garvinix.baselibrary.bbrcommon;

public interface EmptyView{
}
