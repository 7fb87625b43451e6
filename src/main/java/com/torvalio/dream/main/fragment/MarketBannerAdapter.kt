/*
 * Binds each banner entry to its image view by loading the entry's imgUrl with Glide, and shows
 * R.drawable.pic_error when loading fails.
 */
package com.torvalio.dream.main.fragment

import com.bumptech.glide.Glide
import com.torvalio.dream.R
import com.torvalio.dream.data.BannerResult
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MarketBannerAdapter(datas: List<BannerResult.Data>?, private val fragment: MarketFragment1) :
    BannerImageAdapter<BannerResult.Data>(datas) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: BannerResult.Data?,
        i: Int,
        i1: Int
    ) {
        // Needs the fragment to be attached: context!! throws when the context is null, and
        // holder!! throws on a null holder.
        Glide.with(fragment.context!!).load((data as BannerResult.Data).imgUrl)
            .error(R.drawable.pic_error).into(holder!!.imageView);
    }
}
