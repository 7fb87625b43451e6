/*
 * Sends a location message's coordinates to one of two external map apps, chosen by the label
 * string picked in a popup. Before launching, it checks that the app is installed by scanning the
 * installed package list, and shows a toast if it is not. The class is a singleton whose static
 * context is replaced on every getInstance call. The navigation methods start their activity with
 * whichever context was passed most recently.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.PopupWindow;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;

import java.util.ArrayList;
import java.util.List;

public class Skip_ThirdUtil {
    private static Context context;
    private static Skip_ThirdUtil instance;
    private StringBuffer stringBuffer;

    /**
     * The context is overwritten on every call, even when the instance already exists. The
     * instance itself is created only once, using a double check around the class lock.
     */
    public static final Skip_ThirdUtil getInstance(Context context1) {
        context = context1;
        if (instance == null) {
            synchronized (Skip_ThirdUtil.class) {
                if (instance == null) {
                    instance = new Skip_ThirdUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a navigation URI of the form location=latitude,longitude with a time-based type.
     * setPackage limits the VIEW intent to that one app, so the app must be installed, which
     * Skip_Third checks first.
     */
    private void openBaiduNavi(LocationMessageBean bean) {
        // 百度地图导航
        String path = "baidumap://map/navi?location=";
        StringBuffer buffer;
        buffer = new StringBuffer(path)
                .append(bean.getLatitude()).append(",").append(bean.getLongitude())
                .append("&type=TIME");
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(buffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    private void openGaoDeNavi(LocationMessageBean bean) {

        // Route mode passed as the m parameter below.
        String type = "BUS";
        String latitude = bean.getLatitude() + "";
        String longitude = bean.getLongitude() + "";

        // The destination description is URL-encoded, and latitude and longitude are built
        // with string concatenation. The buffer is a field that each call overwrites.
        stringBuffer = new StringBuffer(
                "androidamap://route?sourceApplication=com.app.essc")

                .append("&dname=").append(Uri.encode(bean.getDesc()))

                .append("&dlat=").append(latitude).append("&dlon=")
                .append(longitude)
                .append("&t=0").append("&m=").append(type)
                .append("&avoidpolygons=&poly=abcdefg&")
                .append("&style=").append(2);

        // The DEFAULT category plus setPackage sends the route URI only to the matching app.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);

    }

    /**
     * A null bean shows a failure toast and returns without dismissing the window. Each matched
     * label dismisses the window whether or not the app was found. Any other label matches no
     * case, so nothing happens and the window stays shown.
     */
    public void Skip_Third(LocationMessageBean bean, String msg, PopupWindow window) {
        if (bean == null) {
            ToastUtil.toastShortMessage("获取定位失败");
            return;
        }
        switch (msg) {
            case "百度地图":
                if (isAvilible("com.baidu.BaiduMap")) {
                    openBaiduNavi(bean);
                } else {
                    ToastUtil.toastShortMessage("手机未安装百度地图");
                }
                window.dismiss();
                break;

            case "高德地图":
                if (isAvilible("com.autonavi.minimap")) {
                    openGaoDeNavi(bean);
                } else {
                    ToastUtil.toastShortMessage("手机未安装高德地图");
                }
                window.dismiss();
                break;
        }

    }
    // 判断软件是否安装
    public boolean isAvilible(String packageName) {
        // 获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfos中将包名逐一取出，压入packageNames中
        if (pinfos != null) {
            // Copies every package name into a list, then checks membership. A null package list
            // gives an empty list, so the method returns false.
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                packageNames.add(pn);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
