/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.quanorix.commoncore.androidapi;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
