/*
 * Single-method contract for objects that can clear their stored info; IDevice extends it.
 */
package com.garvinix.baselibrary.bbrdevice.sport;

public interface IEntity {
    void clearInfo();
}
