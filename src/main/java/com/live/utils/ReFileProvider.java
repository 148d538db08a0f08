/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.live.utils;

import androidx.core.content.FileProvider;

public class ReFileProvider extends FileProvider {
}
