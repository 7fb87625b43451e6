/*
 * Inflates a layout into this LinearLayout and loads a circle-cropped drawable into its icon view,
 * sometimes first enlarging the icon to a random square size. Both constructors create the Random
 * and call initViews() before anything else, so loadStarImage() always finds iconView and random
 * set.
 */
package com.app.app_active_redbag.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.apackage.application.MyApp;
import com.app.app_active_redbag.R;
import com.bumptech.glide.Glide;

import java.util.Random;

import androidx.annotation.Nullable;
import unnamed.ViewExtensions;

public class LikeStarLayout extends LinearLayout {
    public View rootView;
    public ImageView iconView;
    public ImageView secondIconView;
    public Random random;

    public LikeStarLayout(Context context) {
        super(context);
        random = new Random();
        initViews();
    }

    public void loadStarImage(Integer resId) {
        // nextInt(10) gives 0 to 9, so only 6 to 9 pass: a 4 in 10 chance of resizing.
        if (random.nextInt(10) > 5) {
            // Side length in dp, from 140 to 209: nextInt(70) gives 0 to 69, plus 140.
            float width = random.nextInt(70) + 140;

            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.height = ViewExtensions.dpToPx(width);
            params.width = ViewExtensions.dpToPx(width);
        }
        //加载图片
        Glide.with(MyApp.getInstance())
                .load(resId)
                .circleCrop()
                .into(iconView);

    }

    public final void initViews() {
        rootView = inflate(getContext(), R.layout.layout_move_redbag, LikeStarLayout.this);
        iconView = rootView.findViewById(R.id.img_icon1);
    }


    public LikeStarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        random = new Random();
        initViews();
    }

}
