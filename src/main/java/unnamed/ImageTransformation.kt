/*
 * Glide calls transform() for each bitmap and uses the cache key, equals and hashCode to tell
 * transformed results apart.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds an image's corners by [radiusDp]; 0 leaves the image as it is. */
class ImageTransformation(context: Context, private val radiusDp: Int) : BitmapTransformation() {
    /**
     * Converts dp to pixels and truncates the result: 5dp at density 1.5 gives 7.5, which becomes
     * 7px.
     */
    private val radiusPx = (radiusDp * context.resources.displayMetrics.density).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (radiusPx <= 0) toTransform else TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key uses radiusDp rather than pixels, so the same radius in dp maps to one
        // disk-cache entry.
        messageDigest.update("unnamed.ImageTransformation$radiusDp".toByteArray())
    }

    /**
     * Equality on radiusDp keeps memory-cache lookups consistent with the disk key above.
     */
    override fun equals(other: Any?): Boolean = other is ImageTransformation && other.radiusDp == radiusDp

    override fun hashCode(): Int = radiusDp
}
