/*
 * The update modes that can be stored in AppUpdateBean's type.
 */
package com.example.app_update.common;

public enum UpdateType {
    Normal,
    Slience,
    Force,
    Download,
    Hint
}
