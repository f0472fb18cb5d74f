/*
 * Subclass of the AndroidX FileProvider that adds no members of its own.
 */
package com.garvinix.banghui.common;

import androidx.core.content.FileProvider;

public class BbrFileProvider extends FileProvider {


}
