/*
 * Shows a contact-card message as a title and a rounded avatar, and tapping the card opens that
 * contact's profile. The constructors inflate the layout and cache its views. InitView must then
 * be called with the message before the card shows anything. It can be called again when the view
 * is reused.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.apackage.application.MyApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;

import androidx.annotation.Nullable;
import unnamed.TopLevelFunctionKt;

public class CallingCardLayout extends LinearLayout {
    public CallingCardLayout(Context context) {
        super(context);
        init();
    }

    public CallingCardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private View itemView;
    private LinearLayout ll_bj;
    private ImageView icon_tu;
    private TextView tv_title;

    private void init() {
        itemView = View.inflate(getContext(), R.layout.test_custom_message_layout2, this);
        ll_bj = (LinearLayout) itemView.findViewById(R.id.ll_bj);
        icon_tu = (ImageView) itemView.findViewById(R.id.icon_tu);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    }

    /**
     * itemBean is not read; all values come from mCustomHelloMessage. Each call replaces the click
     * listener, so a reused view opens the profile of the card it was bound to last.
     */
    public void InitView(CustomLinkMessageBean itemBean, CustomHelloMessage mCustomHelloMessage) {
          tv_title.setText(mCustomHelloMessage.getCardName());
          // The corner radius is 10 scaled by scaleDensityPx with the application context. A
          // failed load shows pic_error instead.
          RequestOptions requestOptions = RequestOptions
                   .bitmapTransform(new RoundedCorners(TopLevelFunctionKt.scaleDensityPx(10, MyApp.getInstance())));
           Glide.with(MyApp.getInstance())
                   .load(mCustomHelloMessage.cardAvatarUrl)
                   .error(R.drawable.pic_error)
                   .apply(requestOptions).into(icon_tu);
           ll_bj.setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                   Bundle bundle = new Bundle();
                   // The card's id goes under the key chatId to TUICore's FriendProfileActivity
                   // route.
                   bundle.putString("chatId", mCustomHelloMessage.getCardId());
                   TUICore.startActivity("FriendProfileActivity", bundle);
               }
           });
    }
}
