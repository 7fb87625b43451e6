/*
 * Sets the pager's item-click callback to do nothing.
 */
package com.app.apackage.utils.image

class PreviewClickListener : ImgVideoViewPagerActivity.OnItemClickListener {
    override fun onClick(position: Int) {
    }
}
