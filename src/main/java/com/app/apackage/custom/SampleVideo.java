/*
 * Plays a video bundled as a raw resource in the GSY standard player. It rotates the texture view
 * to 90 degrees when playback starts, when it completes and when the surface becomes available. It
 * also turns off double-tap pause and swipe control of position, volume and brightness. Each
 * constructor and the init override call initPlayer, which builds a resource URI and passes it to
 * setUp.
 */
package com.app.apackage.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;

import com.app.apackage.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放 raw 资源视频的播放器，固定横向显示
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initPlayer();
    }

    public SampleVideo(Context context) {
        super(context);
        initPlayer();
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }
    @Override
    public void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }
    /**
     * Final, so a subclass cannot change what runs during construction; because both init and each
     * constructor call it, setUp can run more than once for one view.
     */
    public final void initPlayer() {
        // 初始化添加文件的播放路径
        String sourceUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.blinddonghua;
        GSYVideoManager.instance().initContext(getContext());
        setUp(sourceUrl, false, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initPlayer();
    }

    @Override
    public void changeUiToPlayingShow() {
        // 如果是竖向，切换到播放时，切换回横向。
        if (mTextureView.getRotation() != 90) {
            // Rotating only when the view is not already at 90 avoids a fresh layout and redraw on
            // every call.
            mTextureView.setRotation(90);
            // 强制横屏，这里手动调用
            mTextureView.requestLayout();
            mTextureView.invalidate();
        }
    }



    @Override
    public void changeUiToCompleteShow() {
        if (mTextureView.getRotation() != 90) {
            // 如果是竖向，切换到播放完成到时候，切换横向。
            mTextureView.setRotation(90);

            // 强制横屏，这里手动调用
            mTextureView.requestLayout();
            mTextureView.invalidate();
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Runs the same 90-degree check after the superclass has handled the new surface, so the
        // rotation also holds once the view has a surface.
        if (mTextureView.getRotation() != 90) {
            // 如果是竖向，是默认，则切换到横向强制播放播放。
            mTextureView.setRotation(90);

            // 强制横屏，这里手动调用
            mTextureView.requestLayout();
            mTextureView.invalidate();
        }
    }

    /**
     * 手势滑动的回调
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The superclass runs first and decides which gesture this move starts; clearing all three
        // flags afterwards cancels that decision, so the drag changes nothing.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // 不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        // 不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        // 不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }
}
