// Stand-in for GSYVideoPlayer's player manager (the library is not served): it keeps the app's
// context, and pauses the player that was playing when another one starts, so one plays at a time.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.widget.VideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private Context context;
    private VideoView playing;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** Called by a player as it starts. */
    public void setPlaying(VideoView view) {
        if (playing != null && playing != view && playing.isPlaying()) playing.pause();
        playing = view;
    }
}
