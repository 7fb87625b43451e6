/*
 * Shows each banner entry's image in the banner's image view, scaled to fit and centred, loaded
 * with Glide through the owning fragment's context. If loading fails, it shows pic_error instead.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torvalio.dream.R
import com.torvalio.dream.data.BannerResult
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MarketBannerAdapter (
    list: List<BannerResult.Data>, private val fragment: MarketFragment
) :
    BannerImageAdapter<BannerResult.Data>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerResult.Data,
        position: Int,
        size: Int
    ) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val uri = data.imgUrl
        Glide.with(fragment.context!!)
            .load(uri)
            .error(R.drawable.pic_error)
            .into(holder.imageView)
    }
}
