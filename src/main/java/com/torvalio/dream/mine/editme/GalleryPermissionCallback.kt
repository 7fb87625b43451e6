/*
 * Handles the gallery permission request from MyAvatarActivity. When permission is granted it
 * records two tracking events and opens the photo picker; denial does nothing.
 */
package com.torvalio.dream.mine.editme

import com.app.apackage.utils.PermissionUtil
import unnamed.EventTracker
import unnamed.RewardCodes

class GalleryPermissionCallback(private val activity: MyAvatarActivity) : PermissionUtil.PermissionRequest.PermissionCallback2 {
    override fun onGranted() {
        RewardCodes.track("040101", "1")
        EventTracker.track("GR0202", "2", "", "")
        activity.startSendPhoto()
    }

    override fun onDenied() {}
}
