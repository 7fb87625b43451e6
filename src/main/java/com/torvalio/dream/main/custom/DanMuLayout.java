/*
 * An inflated row that shows one lottery entry: the entry's name, a round avatar loaded from its
 * icon URL, and one of two fixed pictures chosen by the app-wide mode. Both constructors inflate
 * the layout, so bindData can be called right after construction.
 */
package com.torvalio.dream.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.apackage.application.MyApp;
import com.bumptech.glide.Glide;
import com.torvalio.dream.R;
import com.torvalio.dream.data.LotteryInfoList;

import androidx.annotation.Nullable;

public class DanMuLayout extends LinearLayout {
    public View rootView;
    public TextView nameView;
    public ImageView headView, picView;

    public DanMuLayout(Context context) {
        super(context);
        initViews();
    }

    public DanMuLayout(Context context ,@Nullable AttributeSet attrs) {
        super(context ,attrs);
        initViews();
    }

    public final void initViews() {
        // Passing this as the root attaches the inflated views to this layout. The three fields
        // are looked up from it and stay null until this has run.
        rootView = View.inflate(getContext(), R.layout.layout_move_danmu,this);
        nameView = rootView.findViewById(R.id.tv_name);
        headView = rootView.findViewById(R.id.iv_head);
        picView = rootView.findViewById(R.id.iv_pic);
    }

    public void bindData(LotteryInfoList.Data data){
        nameView.setText(data.getLottery());
        // Mode 1 selects the loudspeaker icon. Any other value selects the clapping icon.
        if (MyApp.mode == 1)
            picView.setImageResource(R.mipmap.icon_la_ba);
        else
            picView.setImageResource(R.mipmap.icon_clap_hands);
        // Glide is given the application instance, so the load is not tied to an activity's
        // lifecycle. The image is circle-cropped, and default_avatar is shown if the load fails.
        Glide.with(MyApp.getInstance())
                .load(data.getIcon()).circleCrop()
                .error(R.drawable.default_avatar)
                .into(headView);
    }
}
