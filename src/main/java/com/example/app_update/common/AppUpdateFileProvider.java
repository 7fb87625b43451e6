/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.example.app_update.common;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
