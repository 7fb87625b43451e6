/*
 * Scales or crops a bitmap region to a requested size by drawing it through a chain of
 * intermediate bitmaps, each step changing the size by a power of two. It also wraps a few Bitmap
 * queries and allocations in small per-API helper classes. scale picks one of three paths: it
 * returns the bitmap when nothing changes, does one cropped draw when only the offset changes, or
 * runs a stepped loop. The loop swaps a current bitmap with a spare and recycles spares it made
 * itself. The Api27Helper methods turn hardware bitmaps into drawable configs and allocate targets
 * in the source's colour space, or in linear half-float when mipmaps are asked for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

/**
 * Utility methods for {@link Bitmap}s.
 */
public final class BitmapHelper {

    /**
     * Returns a bitmap of {@code dstW} x {@code dstH} with the content of {@code srcRect}
     * ({@code null} takes the whole bitmap), scaled in power-of-two steps.
     */
    @NonNull2
    public static
    Bitmap scale(
            @NonNull2 Bitmap srcBm, final int dstW, final int dstH,
            @Nullable2 Rect srcRect, boolean useMipMap) {

        // Zero or negative target sizes are rejected before any work; a zero size would make the
        // scale 0 and its logarithm negative infinity.
        if (dstW <= 0 || dstH <= 0) {
            throw new IllegalArgumentException("dstW and dstH must be > 0!");
        }
        // The region must be non-empty and lie inside the bitmap, since its width and height
        // become the divisors of the scale factors and its corner becomes the draw offset.
        if (srcRect != null &&
                (srcRect.isEmpty()
                        || srcRect.left < 0 || srcRect.right > srcBm.getWidth()
                        || srcRect.top < 0 || srcRect.bottom > srcBm.getHeight())) {

            throw new IllegalArgumentException("srcRect must be contained by srcBm!");
        }

        // working copy of the source; hardware bitmaps are copied so they can be drawn from
        Bitmap ret = srcBm;
        // Below API 27 the source is used as is.
        if (Build.VERSION.SDK_INT >= 27) {
            ret = Api27Helper.copyHardwareBitmap(srcBm);
        }

        final int srcW = srcRect != null ? srcRect.width() : srcBm.getWidth();
        final int srcH = srcRect != null ? srcRect.height() : srcBm.getHeight();
        final float scaleW = (float) dstW / srcW;
        final float scaleH = (float) dstH / srcH;

        int srcX = srcRect != null ? srcRect.left : 0;
        int srcY = srcRect != null ? srcRect.top : 0;
        // When the target is the whole bitmap's size and the region starts at the origin, nothing
        // is drawn. A mutable source that was not already copied is duplicated, so the result can
        // be changed without touching srcBm, while an immutable source is returned as it is.
        if (srcX == 0 && srcY == 0 && dstW == srcBm.getWidth() && dstH == srcBm.getHeight()) {
            if (srcBm.isMutable() && srcBm == ret) {
                ret = srcBm.copy(srcBm.getConfig(), true);
            }
            return ret;
        }

        // Bitmap filtering smooths each scaled draw. SRC mode writes source pixels, alpha
        // included, over the target instead of blending them with what it holds, which matters
        // when a reused bitmap still has pixels from an earlier step.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeHelper.setSrcBlendMode(paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }

        // Same size but a shifted region: one draw at the negative offset puts the region at the
        // origin of a new bitmap of the exact size.
        if (srcW == dstW && srcH == dstH) {
            final Bitmap cropped = Bitmap.createBitmap(dstW, dstH, ret.getConfig());
            new Canvas(cropped).drawBitmap(ret, -srcX, -srcY, paint);
            return cropped;
        }

        // number of halving/doubling steps needed per axis
        final double log2 = Math.log(2);
        // Upscaling rounds the base-2 logarithm up and downscaling rounds it down, so the level is
        // positive, negative, or zero for an unchanged axis. For example, 100 to 300 gives scale
        // 3, log2 1.58, level 2, and 1000 to 300 gives 0.3, log2 -1.74, level -2.
        final int levelW = (int) (scaleW > 1 ? Math.ceil(Math.log(scaleW) / log2) : Math.floor(Math.log(scaleW) / log2));
        final int levelH = (int) (scaleH > 1 ? Math.ceil(Math.log(scaleH) / log2) : Math.floor(Math.log(scaleH) / log2));

        Bitmap recycled = null;
        boolean recycledHasMipMap = false;
        // With mipmaps on a source that is not already linear half-float, the region is first
        // copied to the origin of a target from createBitmapWithColorSpace. When upscaling, that
        // target has the first intermediate size, e.g. 200 wide for 100 to 300. The old bitmap
        // becomes the spare, and the offsets reset because the region now starts at 0,0.
        if (useMipMap && Build.VERSION.SDK_INT >= 27 && !Api27Helper.isLinearF16(srcBm)) {
            // add a mipmap for the base bitmap
            recycled = ret;
            ret = Api27Helper.createBitmapWithColorSpace(
                    levelW > 0 ? computeDimension(srcW, dstW, 1, levelW) : srcW,
                    levelH > 0 ? computeDimension(srcH, dstH, 1, levelH) : srcH,
                    srcBm, true);
            new Canvas(ret).drawBitmap(recycled, -srcX, -srcY, paint);
            recycledHasMipMap = true;
            srcX = srcY = 0;
        }

        // src is the area read by the next draw and step is the area written; both sit at the
        // top-left because an intermediate bitmap can be larger than what a step fills.
        final Rect src = new Rect(srcX, srcY, srcX + srcW, srcY + srcH);
        final Rect step = new Rect();

        int w = levelW;
        int h = levelH;
        // Each pass moves w and h one unit toward zero and sizes step from what remains, so the
        // pass where both reach zero writes exactly dstW x dstH. For example, upscaling 100 to 300
        // (level 2) draws 100 to 200, then 200 to 300. An axis already at zero stays at its
        // destination size while the other keeps stepping.
        while (w != 0 || h != 0) {
            Bitmap scaleTmp = null;

            if (w < 0) {
                w++;
            } else if (w > 0) {
                w--;
            }
            if (h < 0) {
                h++;
            } else if (h > 0) {
                h--;
            }

            step.set(0, 0, computeDimension(srcW, dstW, w, levelW), computeDimension(srcH, dstH, h, levelH));

            final boolean lastStep = w == 0 && h == 0;
            // The spare can be the final target only if it already has the exact destination size.
            final boolean canReuseRecycled = recycled != null
                    && recycled.getWidth() == dstW && recycled.getHeight() == dstH;

            // A new target is made when there is no spare, or when the spare is the caller's
            // srcBm, which is never drawn into or recycled. It is also made when mipmaps are
            // requested and the spare is not linear half-float, or on the last pass when the spare
            // has the wrong size or came from the mipmap copy. Otherwise the spare is drawn into
            // again.
            if (recycled == null
                    || recycled == srcBm
                    || useMipMap && Build.VERSION.SDK_INT >= 27 && !Api27Helper.isLinearF16(recycled)
                    || (lastStep && (!canReuseRecycled || recycledHasMipMap))) {
                // The spare being replaced is freed unless it belongs to the caller.
                if (recycled != srcBm && recycled != null) {
                    recycled.recycle();
                }
                // An upscaling target is sized for the destination, or after a mipmap copy for the
                // first intermediate, so it is big enough for the steps that follow; a downscaling
                // target gets the current step's size.
                final int scaledW = computeDimension(srcW, dstW, w > 0 ? (recycledHasMipMap ? 1 : 0) : w, levelW);
                final int scaledH = computeDimension(srcH, dstH, h > 0 ? (recycledHasMipMap ? 1 : 0) : h, levelH);
                // The mipmap format is dropped on the last pass, and below API 27 the target
                // simply takes the current bitmap's config.
                scaleTmp = Build.VERSION.SDK_INT >= 27
                        ? Api27Helper.createBitmapWithColorSpace(
                            scaledW, scaledH, srcBm, useMipMap && !lastStep)
                        : Bitmap.createBitmap(scaledW, scaledH, ret.getConfig());
            } else {
                scaleTmp = recycled;
            }

            new Canvas(scaleTmp).drawBitmap(ret, src, step, paint);
            // The next pass reads the area just written.
            src.set(step);

            // The bitmap just drawn becomes current and the one just read becomes the spare, to be
            // reused or freed on the next pass.
            Bitmap t = ret;
            ret = scaleTmp;
            scaleTmp = t;
            recycled = scaleTmp;
        }

        // ret is never srcBm here: reaching the loop means at least one level is nonzero, and
        // srcBm is never used as a target.
        if (recycled != srcBm && recycled != null) {
            recycled.recycle();
        }
        return ret;
    }

    /**
     * Returns the raw allocated byte count reported by {@link Bitmap#getAllocationByteCount}
     */
    public static
    int getAllocationSize(@NonNull2 Bitmap bitmap) {

        return AllocationHelper.allocationSize(bitmap);
    }

    /**
     * Returns whether a {@link Bitmap} has a mipmap hint set.
     */
    public static
    boolean hasMipMap(@NonNull2 Bitmap bitmap) {

        return MipMapHelper.hasMipMap(bitmap);
    }

    /**
     * Sets a hint for whether this {@link Bitmap} should have a mipmap.
     */
    public static
    void setHasMipMap(@NonNull2 Bitmap bitmap, boolean hasMipMap) {

        MipMapHelper.setHasMipMap(bitmap, hasMipMap);
    }

    /**
     * Gives one axis's size at a step. Step 0 is the destination, a positive step is the source
     * doubled wholeLevel - stepAbsLevel times, and a negative step is the destination doubled
     * -stepAbsLevel - 1 times. For example, (100, 300, 1, 2) gives 200 and (1000, 300, -2, -2)
     * gives 600.
     */
    @ExposedForTesting
    public static
    int computeDimension(final int src, final int dst, final int stepAbsLevel, final int wholeLevel) {

        if (stepAbsLevel == 0) return dst;
        if (stepAbsLevel > 0) return src * (1 << (wholeLevel - stepAbsLevel));
        return dst << (-stepAbsLevel - 1);
    }

    @RequiresSdk(31)
    public static class HardwareConfigHelper {

        /**
         * Reads the hardware buffer's pixel format so a copy keeps half-float precision; any other
         * format maps to ARGB_8888.
         */
        @NoInline
        public static
        Bitmap.Config configFromHardwareBuffer(final Bitmap bitmap) {

            // 22 is the half-float RGBA hardware buffer format
            if (bitmap.getHardwareBuffer().getFormat() == 22) {
                return Bitmap.Config.RGBA_F16;
            } else {
                return Bitmap.Config.ARGB_8888;
            }
        }
    }

    @RequiresSdk(29)
    public static class BlendModeHelper {

        @NoInline
        public static
        void setSrcBlendMode(Paint paint) {
            paint.setBlendMode(BlendMode.SRC);
        }
    }

    @RequiresSdk(27)
    public static class Api27Helper {

        /**
         * Returns a non-hardware bitmap unchanged. A hardware one is copied into a mutable
         * ARGB_8888 bitmap, or from API 31 into the config that matches its buffer format.
         */
        @NoInline
        public static
        Bitmap copyHardwareBitmap(final Bitmap bitmap) {

            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                if (Build.VERSION.SDK_INT >= 31) {
                    config = HardwareConfigHelper.configFromHardwareBuffer(bitmap);
                }

                return bitmap.copy(config, true);
            }

            return bitmap;
        }

        /**
         * Makes a w x h bitmap with the source's alpha setting. With the mipmap flag and a source
         * outside linear extended sRGB, it uses RGBA_F16 in that linear space; otherwise it uses
         * the source's config and colour space, with a hardware config swapped as in
         * copyHardwareBitmap. The flag only picks the format and does not set the bitmap's mipmap
         * hint.
         */
        @NoInline
        public static
        Bitmap createBitmapWithColorSpace(final int w, final int h, final Bitmap sourceBitmap, final boolean hasMipMap) {

            Bitmap.Config config = sourceBitmap.getConfig();
            ColorSpace colorSpace = sourceBitmap.getColorSpace();
            final ColorSpace sRGB = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);

            if (hasMipMap && !sourceBitmap.getColorSpace().equals(sRGB)) {
                config = Bitmap.Config.RGBA_F16;
                colorSpace = sRGB;
            } else if (sourceBitmap.getConfig() == Bitmap.Config.HARDWARE) {
                config = Bitmap.Config.ARGB_8888;

                if (Build.VERSION.SDK_INT >= 31) {
                    config = HardwareConfigHelper.configFromHardwareBuffer(sourceBitmap);
                }
            }

            final Bitmap bitmap = Bitmap.createBitmap(w, h, config, sourceBitmap.hasAlpha(), colorSpace);
            return bitmap;
        }

        /**
         * True only for RGBA_F16 in linear extended sRGB, the format createBitmapWithColorSpace
         * produces for mipmap targets from other colour spaces.
         */
        @NoInline
        public static
        boolean isLinearF16(final Bitmap bitmap) {

            final ColorSpace sRGB = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            return bitmap.getConfig() == Bitmap.Config.RGBA_F16 && bitmap.getColorSpace().equals(sRGB);
        }
    }

    @RequiresSdk(19)
    public static class AllocationHelper {

        @NoInline
        public static
        int allocationSize(final Bitmap bitmap) {

            return bitmap.getAllocationByteCount();
        }
    }

    @RequiresSdk(17)
    public static class MipMapHelper {

        @NoInline
        public static
        boolean hasMipMap(final Bitmap bitmap) {

            return bitmap.hasMipMap();
        }

        @NoInline
        public static void setHasMipMap(final Bitmap bitmap, final boolean hasMipMap) {

            bitmap.setHasMipMap(hasMipMap);
        }
    }
}
