/*
 * Template activity that runs a fixed setup order: layout from inflateLayoutId, TAG and context
 * fields, registration in DeviceInfo.activities, then initView and initClick. initData is deferred
 * until after onCreate returns. Clicks on views passed to appendClick reach viewClick, onStart
 * calls Start, and onDestroy unregisters the activity before calling Destroy. finishAll closes
 * every registered activity through the shared list.
 */
package com.app.apackage.base.java;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;

import unnamed.DeviceInfo;

public abstract class BaseActivity extends BaseLightActivity implements View.OnClickListener{
    public String TAG = null;
    public Context context;
    public Activity activity;
    public Bundle savedInstanceState;
    public abstract void initData();
    //初始化View
    public abstract void initView();
    //注册点击事件
    public abstract void initClick();
    public abstract void Destroy();
    public abstract void Start();
    public abstract void viewClick(View view);
    public abstract int inflateLayoutId();
    @Override
    public void onClick(View v) {
        viewClick(v);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //设置布局
        setContentView(inflateLayoutId());
        TAG = this.getClass().getSimpleName();
        context = this;
        activity = this;
        addActivity(this);  //app添加
        initView(); //初始化视图
        initClick(); //初始化点击事件
        // The hop through DeviceInfo.executor and back with runOnUiThread queues initData as a
        // later main-thread task, so it runs after onCreate has finished.
        DeviceInfo.executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeActivity(this);
        Destroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        Start();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    public void addActivity(Activity activity) {
        // Compares only the simple class name, so any class named MainActivity, in any package, is
        // never added to the list.
        if (!this.getClass().getSimpleName().equals("MainActivity")) {
            DeviceInfo.activities.add(activity);
        }
    }
    //注销
    public void removeActivity(Activity activity) {
        DeviceInfo.activities.remove(activity);
    }

    //点击
    public void appendClick(View view) {
        // Routes the view's clicks to onClick, which forwards them to viewClick.
        view.setOnClickListener((View.OnClickListener) this);
    }
    //点击
    public void appendClick(@IdRes int resId) {
        // findViewById returns null when the id is not in the current layout, and the call then
        // throws a NullPointerException.
        findViewById(resId).setOnClickListener((View.OnClickListener) this);
    }
    public void finishAll() {
        for (Activity activity : DeviceInfo.activities) {
            if (activity != null)
                activity.finish();
        }
        // Emptying the list after the loop means the later onDestroy removals find nothing to
        // remove.
        DeviceInfo.activities.clear();
    }

    // 结束所有activity（类名为指定名称的除外）
    public void finishAll(String callsname) {
        for (Activity activity : DeviceInfo.activities) {
            // The named activity is kept open, but clear() below still drops it from the list, so
            // later finishAll calls will not see it.
            if (!activity.isFinishing() && !activity.getClass().getSimpleName().equals(callsname)) {
                activity.finish();
            }
        }
        DeviceInfo.activities.clear();
    }

    //设置返回结果
    public void doFinish(final Intent data, final boolean setResult, final int resultCode) {
        // The result is set only when both conditions hold; otherwise the activity just finishes.
        if (setResult && data != null) {
            this.setResult(resultCode, data);
        }
        finish();
    }


}
