/*
 * Application subclass that keeps process-wide state in static fields (device mode, screen size,
 * scaled width, screen diagonal, version info) and storage directory paths on the single instance.
 * onCreate publishes the instance, creates the external storage folders and calls
 * DeviceInfo.onAppCreate. initServices is a separate entry point that sets up Glide, screen
 * metrics, version info, DeviceInfo, the activity launcher, AppInitializer and WeChat
 * registration. It reads MyApp.getInstance(), so it must run after onCreate.
 */
package com.app.apackage.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Debug;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.WeChatShareHelper;
import unnamed.DeviceInfo;
import unnamed.DeviceInfo2;
import unnamed.ActivityLauncher;
import unnamed.AppInitializer;

public class MyApp extends Application
{
    public static int mode = 1;
    public static MyApp instance;
    public static float designWidth = 1080, designHeight = 2160;
    public static int screenWidth, screenHeight;
    public static int designWidthPx = 1080, designHeightPx = 2160;
    public static int versionCode;
    public static String versionName;
    /**
     * Stays 400 until initScreenMetrics replaces it with computeScaledWidth().
     */
    public static int scaledWidth = 400;
    public static float screenDiagonal;
    public DisplayMetrics displayMetrics;
    public String dbPath, appPath, picturesPath, musicPath, videoPath, crashPath;

    public static int getScaledWidth()
    {
        return scaledWidth;
    }

    public static MyApp getInstance()
    {
        return instance;
    }

    public final int computeScaledWidth()
    {
        // A fixed fraction of the screen width: a 1080-pixel-wide screen gives about 440, with the
        // int cast truncating toward zero.
        return (int) (screenWidth * 0.4074074f);
    }

    @SuppressLint("VisibleForTests")
    public final void initGlide()
    {
        GlideBuilder gb = new GlideBuilder();
        // RGB_565 uses 2 bytes per pixel with no alpha channel, so decoded bitmaps take half the
        // memory of ARGB_8888.
        gb.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        gb.setImageDecoderEnabledForBitmaps(true);
        gb.setSourceExecutor(GlideExecutor.newSourceExecutor());
        gb.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor());
        gb.setAnimationExecutor(GlideExecutor.newAnimationExecutor());
        // Installs this builder's settings as the global Glide instance used by later Glide calls.
        Glide.init(this, gb);
    }

    public void initServices()
    {
        // Replaces the default mode of 1 with the type reported by DeviceInfo2.
        mode = DeviceInfo2.getInstance().getDeviceType();

        //初始化 Glide
        initGlide();
        //初始化屏幕数据
        initScreenMetrics();
        //初始化程序版本信息
        initVersionInfo();
    	DeviceInfo.initialize();
        //初始化activity启动器
        ActivityLauncher.init(this);
        AppInitializer.getInstance().init(getApplicationContext());
        new ThreadPoolExecutor(4, 20, 20, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(20));
        //注册微信Api
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getInstance(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        WeChatShareHelper.getInstance().setApi(api);
    }


    public void initScreenMetrics()
    {

        Resources res = getResources();
        displayMetrics = res.getDisplayMetrics();
        // Pixel sizes of the current display; scaledWidth and screenDiagonal are both derived from
        // them, so they must be set first.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        scaledWidth = computeScaledWidth();

        // Diagonal in pixels, e.g. 1080x2160 gives sqrt(1166400 + 4665600), about 2415.
        screenDiagonal = (float) Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
    }

    public final void initStoragePaths()
    {
        // getExternalFilesDir returns null when shared storage is unavailable; the path field then
        // stays null. The same create-if-missing pattern repeats for each of the six folders.
        File dbFile = this.getExternalFilesDir("db");
        if (dbFile != null)
        {
            if (!dbFile.exists()) dbFile.mkdirs();
            dbPath = dbFile.getAbsolutePath();
        }

        File appFile = this.getExternalFilesDir("app");
        if (appFile != null)
        {
            if (!appFile.exists()) appFile.mkdirs();
            appPath = appFile.getAbsolutePath();
        }

        File picturesFile = this.getExternalFilesDir("Pictures");
        if (picturesFile != null)
        {
            if (!picturesFile.exists()) picturesFile.mkdirs();
            picturesPath = picturesFile.getAbsolutePath();
        }

        File musicFile = this.getExternalFilesDir("Music");
        if (musicFile != null)
        {
            if (!musicFile.exists()) musicFile.mkdirs();
            musicPath = musicFile.getAbsolutePath();
        }

        File videoFile = this.getExternalFilesDir("Video");
        if (videoFile != null)
        {
            if (!videoFile.exists()) videoFile.mkdirs();
            videoPath = videoFile.getAbsolutePath();
        }

        File crashFile = this.getExternalFilesDir("Crash");
        if (crashFile != null)
        {
            if (!crashFile.exists()) crashFile.mkdirs();
            crashPath = crashFile.getAbsolutePath();
        }
    }

    /**
     * 初始化程序版本
     */
    public final void initVersionInfo()
    {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try
        {
            // Flag 0 asks for no optional package data; only the version fields are read.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // On failure versionName stays null and versionCode stays 0.
            e.printStackTrace();
        }
    }

    public boolean isDebuggerAttached()
    {
        // True when a debugger is attached or the process is paused waiting for one.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set before anything else so getInstance() works for the code that follows.
        instance = this;
        initStoragePaths();
        DeviceInfo.onAppCreate();
    }
}
