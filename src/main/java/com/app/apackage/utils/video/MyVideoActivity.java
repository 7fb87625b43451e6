/*
 * Plays one video whose path arrives in the launching Intent's "path_url" extra, driven by the
 * base class's lifecycle hooks. initView looks up the views and styles the status and navigation
 * bars with ImmersionBar. It then hands the activity and path to the CustomVideo view before
 * initializing its player. onPause and onResume save and restore playback state, Destroy releases
 * the player, and the back image is the only registered click, which closes the screen.
 */
package com.app.apackage.utils.video;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.R;
import com.app.apackage.base.java.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MyVideoActivity extends BaseActivity {

    public String videoPath;
    public ImageView backButton;
    public TextView titleView;
    public RelativeLayout tabLayout;
    public RelativeLayout tabLayoutContainer;
    public ImageView placeholderView;
    public CustomVideo videoView;

    @Override
    public void Start() {
    }

    @Override
    public void Destroy() {
        // videoView is assigned only in initView, so this relies on initView having run first.
        videoView.releasePlayer();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        if (intent != null) {
            // If the intent or the extra is missing, videoPath stays null and is still passed to
            // playUrl.
            videoPath = intent.getStringExtra("path_url");
        }

        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.title);
        tabLayout = findViewById(R.id.ll_tab);
        videoView = findViewById(R.id.video_view);
        placeholderView = new ImageView(context);
        // titleBarMarginTop(tabLayout) gives the top bar a margin so it sits below the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(tabLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .init();

        titleView.setText("视频播放");
        // The activity, URL and controls are all handed to the view before initPlayer is called.
        videoView.setActivity(this);
        videoView.playUrl(videoPath);
        videoView.showControls();

        videoView.initPlayer();
    }

    @Override
    public void initClick() {
        // Registering backButton routes its taps to viewClick, which matches it by R.id.img_back.
        appendClick(backButton);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.savePlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.restorePlaybackState();
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }
}
