/*
 * Implements ImageEngine by forwarding each request to Glide, through the single instance returned
 * by getInstance(). Every method first asks ActivityCompatHelper.assertValidRequest whether the
 * context can still take a request, and returns silently if not. The load methods then turn a null
 * or empty url into an empty string before building the Glide request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 加载图片引擎
 */
public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * 单例
     */
    public static final GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }

        return instance;
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // TextUtils.isEmpty is true for null as well, so a null url never reaches Glide as null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // The 180×180 target with sizeMultiplier 0.5 decodes at about 90×90. Center crop runs
        // before the 8 px rounded corners, so the rounding applies to the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // This replacement also keeps the trim() below from being called on null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context)
                .load(url.trim())
                .into(imageView);
    }

    /**
     * Pauses the requests Glide manages for this context; resumeRequests restarts them.
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // maxWidth and maxHeight become the fixed override size of the request.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }
}
