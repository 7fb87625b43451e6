// Stand-in for the image helper of Tencent's chat kit (not served): loads an avatar with rounded
// corners through Glide, or the default avatar.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuikit.tuichat.R;

public class GlideEngine {
    public static void loadUserIcon(ImageView imageView, Object uri, int radius) {
        Glide.with(imageView.getContext()).load(uri).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .transform(new RoundedCorners(Math.max(1, radius))).into(imageView);
    }
}
