// Stand-in for GSYVideoPlayer's standard player (the library is not served): the platform VideoView
// plays the address given to setUp; a tap starts or pauses it, a double tap calls touchDoubleUp
// (pause or resume), and a swipe calls touchSurfaceMoveFullLogic to choose between seeking (across),
// volume (down the right half) and brightness (down the left half). Subclasses get the library's hooks.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected VideoView mTextureView;
    protected boolean mChangePosition, mChangeVolume, mBrightness;
    private GestureDetector gestures;
    private float downX, downY;
    private int downPosition, downVolume;
    private float downBrightness;
    private boolean moveChecked;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        // fullFlag is ignored here; in the library it marks the player as the full-screen copy.
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout laid over the video; 0 for none. */
    public int getLayoutId() {
        // The library's standard player returns its own control layout here; this one lays nothing
        // over the video unless a subclass gives a layout.
        return 0;
    }

    public void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mTextureView = new VideoView(context);
        addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureView.setOnCompletionListener(mp -> changeUiToCompleteShow());
        mTextureView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                onSurfaceAvailable(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTextureView.isPlaying()) mTextureView.pause();
                else start();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay and title are ignored, and true is always returned; in the library the
        // first turns on caching while playing and the title shows in the player's title bar.
        mTextureView.setVideoURI(Uri.parse(url));
        return true;
    }

    private void start() {
        GSYVideoManager.instance().setPlaying(mTextureView);
        mTextureView.start();
        changeUiToPlayingShow();
    }

    public void touchDoubleUp(MotionEvent e) {
        if (mTextureView.isPlaying()) mTextureView.pause();
        else start();
    }

    /**
     * These hooks are empty here; in the library they show and hide the standard controls for each
     * playback state.
     */
    public void changeUiToPlayingShow() {
    }

    public void changeUiToCompleteShow() {
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (absDeltaX > slop && absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (absDeltaY > slop) {
            mBrightness = downX < getWidth() / 2f;
            mChangeVolume = !mBrightness;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        float deltaX = event.getX() - downX, deltaY = downY - event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            moveChecked = mChangePosition = mChangeVolume = mBrightness = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!moveChecked) {
                touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                moveChecked = mChangePosition || mChangeVolume || mBrightness;
                downPosition = mTextureView.getCurrentPosition();
                downVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
                downBrightness = getContext() instanceof Activity
                        ? ((Activity) getContext()).getWindow().getAttributes().screenBrightness : -1f;
            }
            if (mChangePosition) {
                mTextureView.seekTo(Math.max(0, downPosition + (int) (deltaX / getWidth() * mTextureView.getDuration())));
            } else if (mChangeVolume) {
                int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = Math.round(downVolume + deltaY / getHeight() * max);
                audio().setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            } else if (mBrightness && getContext() instanceof Activity) {
                WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
                float from = downBrightness < 0 ? 0.5f : downBrightness;
                params.screenBrightness = Math.max(0.01f, Math.min(1f, from + deltaY / getHeight()));
                ((Activity) getContext()).getWindow().setAttributes(params);
            }
        }
        return true;
    }

    private AudioManager audio() {
        Context context = GSYVideoManager.instance().getContext();
        return (AudioManager) (context != null ? context : getContext()).getSystemService(Context.AUDIO_SERVICE);
    }
}
