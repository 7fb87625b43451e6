/*
 * Shows a video chat message as a rounded thumbnail with a badge that reads either download or
 * play, and fetches the video when it is tapped. Init must run before InitView, because the
 * constructors inflate nothing and only Init inflates the sender or receiver layout and binds the
 * views. InitView picks the host activity, works out where the file should be on disk and sets
 * isDownload from whether it already exists. A tap either opens the player on that file or starts
 * a Downloader whose callbacks drive the progress ring and badge.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.app.Activity;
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
import com.example.app_update.common.UpdateType;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ChatRingProgressBar;
import com.tencent.qcloud.tuikit.tuichat.util.FileUtils;

import java.io.File;

import unnamed.Downloader;
import androidx.annotation.Nullable;
import unnamed.TopLevelFunctionKt;

/**
 * 视频
 */
public class VideoLayout extends LinearLayout {

    private View itemView;
    private ChatRingProgressBar file_progress_bar;
    private ImageView file_progress_icon;
    private TextView file_progress_text;
    private ImageView video_play;
    private boolean isSelf;
    private boolean isGroup;
    /**
     * Set once by the file check in InitView, then set to true by onFinish. A tap only plays when
     * this flag is true and the file is present.
     */
    private boolean isDownload=false;
    /**
     * Taken from a static field on the group or one-to-one chat activity, chosen by the message's
     * group flag, and passed to the Downloader.
     */
    private Activity mactivity;


    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void Init(boolean isSelf) {
        if (isSelf) {
            itemView = inflate(getContext(), R.layout.custom_message_videoy, this);
        } else {
            itemView = inflate(getContext(), R.layout.custom_message_videoz, this);
        }

        file_progress_bar =  itemView.findViewById(R.id.file_progress_bar);
        file_progress_text= itemView.findViewById(R.id.file_progress_text);
        file_progress_icon=itemView.findViewById(R.id.file_progress_icon);
        video_play=itemView.findViewById(R.id.video_play);
    }


    public void InitView(CustomLinkMessageBean messageBean, CustomHelloMessage mCustomHelloMessage, int mPosition) {

        isSelf = messageBean.isSelf();

        isGroup = messageBean.isGroup();
        if (isGroup){
            mactivity=TUIGroupChatActivity.activity;
        }else {
            mactivity=TUIC2CChatActivity.activity;
        }

        // The corner radius is 10 units converted to pixels for the app's screen density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(TopLevelFunctionKt.scaleDensityPx(10, MyApp.getInstance())));

        if (isSelf) {
            Glide.with(MyApp.getInstance()).load(mCustomHelloMessage.getVideoPath()).error(R.drawable.pic_place).apply(requestOptions).into(video_play);
        } else {
            Glide.with(MyApp.getInstance()).load(mCustomHelloMessage.getVideoPath()).error(R.drawable.pic_place).apply(requestOptions).into(video_play);
        }

        String fileName= FileUtils.getInstance().getFileNameFromUrl(mCustomHelloMessage.getVideoPath());

        // For example, a file name of clip.mp4 gives videoPath/消息视频/clip.mp4. Both the badge
        // choice and the tap check look for the file at this path.
        String finalVideoPath =MyApp.getInstance().videoPath+"/消息视频/"+fileName;

        //下载文件
        if (!FileUtils.getInstance().fileIsExists(finalVideoPath)){
            //未下载
            isDownload=false;
            file_progress_icon.setBackgroundResource(R.drawable.chat_progress_download_icon);
        }else {
            //已下载
            isDownload=true;
            file_progress_icon.setBackgroundResource(R.drawable.ic_chat_play_icon);
        }



        video_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file is checked again on every tap, so a file deleted after the view was
                // bound leads to a new download instead of the player.
                if (FileUtils.getInstance().fileIsExists(finalVideoPath)&&isDownload){
                    //播放视频
                    Bundle bundle = new Bundle();
                    bundle.putString("path_url",finalVideoPath);
                    TUICore.startActivity("MyVideoActivity", bundle);
                }else {

                    // The badge is swapped for the progress ring and its percent text while the
                    // download runs.
                    file_progress_icon.setVisibility(GONE);
                    file_progress_bar.setVisibility(View.VISIBLE);
                    file_progress_text.setVisibility(View.VISIBLE);

                    //下载
                    Downloader builder = new Downloader.Builder()
                            .setActivity(mactivity)
                            .setType(UpdateType.Download)
                            .setUrl(mCustomHelloMessage.getVideoPath())
                            .setSavePath(MyApp.getInstance().videoPath)
                            .setFileName("消息视频")
                            .setListener(new Downloader.Listener() {
                                @Override
                                public void onProgress(int progress) {
                                    // The same value drives the ring and the label; a progress of
                                    // 42 shows "42%".
                                    file_progress_bar.setProgress(progress);
                                    file_progress_text.setText(progress+"%");
                                }

                                @Override
                                public void onFinish(File file) {

                                    // This flag lets the next tap open the player, provided the
                                    // file is found at finalVideoPath.
                                    isDownload=true;

                                    file_progress_bar.setProgress(100);
                                    file_progress_text.setText("100%");

                                    file_progress_bar.setVisibility(GONE);
                                    file_progress_text.setVisibility(GONE);
                                    file_progress_icon.setVisibility(View.VISIBLE);
                                    file_progress_icon.setBackgroundResource(R.drawable.ic_chat_play_icon);

                                }

                                @Override
                                public void onError() {
                                    // isDownload stays false and the badge keeps its download
                                    // icon, so tapping again retries the download.
                                    file_progress_icon.setVisibility(View.VISIBLE);
                                    file_progress_bar.setVisibility(GONE);
                                    file_progress_text.setVisibility(GONE);
                                    ToastUtil.toastLongMessage("加载失败");
                                }
                            })
                            .build();

// 开启下载
                    builder.start();
                }
            }
        });
    }
}
