/*
 * Empty FileProvider subclass, so it can be declared as its own provider.
 */
package com.live.provider;

import androidx.core.content.FileProvider;

public class PictureSelectFileProvider extends FileProvider {
}
