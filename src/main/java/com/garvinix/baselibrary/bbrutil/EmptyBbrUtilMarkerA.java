/*
 * An empty final class with no fields, methods or behavior.
 */
package com.garvinix.baselibrary.bbrutil;

public final class EmptyBbrUtilMarkerA {
}
