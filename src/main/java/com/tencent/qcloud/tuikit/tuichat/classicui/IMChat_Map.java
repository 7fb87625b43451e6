/*
 * Activity that shows one shared location on an AMap 2D map and offers to open it elsewhere.
 * onCreate reads a LocationMessageBean from the intent and fills the name and address texts. It
 * then starts the map view's lifecycle and calls InitMap to place a marker and move the camera.
 * Tapping the icon opens a text-option popup whose chosen name, together with the location, goes
 * to Skip_ThirdUtil; tapping back finishes the activity. Each later lifecycle callback forwards
 * the same event to mMapView.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.app.apackage.base.java.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.Skip_ThirdUtil;

import androidx.annotation.Nullable;
import unnamed.TextOptionPopup;

/**
 * Short description of the usage of this class:
 * 加载地图
 * 与 立即导航 跳转
 */
public class IMChat_Map extends BaseLightActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before InitMap runs; onResume, onPause, onSaveInstanceState and
     * onDestroy all dereference it.
     */
    private MapView mMapView = null;
    private AMap aMap;
    private ImageView mag_tab_back;
    private ImageView location_body_icon;
    private TextView location_body_addss;
    private TextView location_body_nane;

    /**
     * Read from the "Chat_Map" extra. InitMap and the popup listener both read it, so it must be
     * set before either runs.
     */
    private LocationMessageBean locationMessageBean;


    private void InitMap() {
        // Takes the map from mMapView, so mMapView must already be assigned; once fetched, the
        // same map object is kept.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LatLng latLng = new LatLng(locationMessageBean.getLatitude(), locationMessageBean.getLongitude());
        // 在地图上添加标志物，这里以一个简单的标记为例
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        aMap.addMarker(markerOptions);

        // The bounds come from a single point, included twice, so the first move centers on the
        // marker with 0 padding. The second move then fixes the zoom at level 13.
        LatLngBounds updateBounds = getLatLngBounds(latLng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(updateBounds, 0));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
    }


    private LatLngBounds getLatLngBounds(LatLng latLng) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        // A null point adds nothing to the builder.
        if (latLng != null) {
            LatLng locat1 = new LatLng(latLng.latitude, latLng.longitude);
            boundsBuilder.include(latLng);
            boundsBuilder.include(locat1);
        }
        return boundsBuilder.build();
    }


    public void PopupInputCard() {
        TextOptionPopup popup = new TextOptionPopup(this);
        popup.setListener(new TextOptionPopup.OnOptionClickListener() {
            @Override
            public void onClick(String name, PopupWindow window) {
                // The anonymous listener reads the location through the static accessor and passes
                // it, the chosen option name and the popup window to Skip_ThirdUtil.
                Skip_ThirdUtil.getInstance(IMChat_Map.this).Skip_Third(getLocationMessageBean(IMChat_Map.this), name, window);
            }
        });
        // Sets the text of the first option; the popup is then shown at the bottom of the
        // activity's content view.
        popup.showFirstText("高德地图");
        popup.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM);
    }

    /**
     * Static accessor returning the given activity's locationMessageBean field.
     */
    public static LocationMessageBean getLocationMessageBean(IMChat_Map iMChat_map) {
        return iMChat_map.locationMessageBean;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.location_body_icon) {
            PopupInputCard();
        } else if (v.getId() == R.id.mag_tab_back) {
            finish();
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skip_chat_map);
        location_body_nane = findViewById(R.id.location_body_nane);
        location_body_addss = findViewById(R.id.location_body_addss);
        location_body_icon = findViewById(R.id.location_body_icon);
        mag_tab_back = findViewById(R.id.mag_tab_back);
        location_body_icon.setOnClickListener(this);
        mag_tab_back.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getDesc and getCitytrict are called on the result right away, so the starter must
            // put a LocationMessageBean under "Chat_Map".
            locationMessageBean = (LocationMessageBean) intent.getSerializableExtra("Chat_Map");
            location_body_nane.setText(locationMessageBean.getDesc());
            location_body_addss.setText(locationMessageBean.getCitytrict());
        }
        //获取地图控件引用
        mMapView = findViewById(R.id.chat_map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // Runs after mMapView.onCreate, so the map view has started its lifecycle before the map
        // is used.
        InitMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
}
