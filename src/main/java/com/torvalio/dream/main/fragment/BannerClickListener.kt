/*
 * Records a tracker event for any banner click, without using the clicked item or its position.
 */
package com.torvalio.dream.main.fragment

import com.youth.banner.listener.OnBannerListener
import unnamed.Tracker

class BannerClickListener : OnBannerListener<Any?> {
    override fun OnBannerClick(o: Any?, i: Int) {
        Tracker.event("DT02", "2")
    }
}
