/*
 * Lucky-bag dialog whose layout and controls depend on isGet. With "1" it shows an open button and
 * a title, and with "2" a details link and a status tip. Close dismisses the dialog itself, while
 * open and details are passed to OnCloseListener.Confirm as 1 and 2. SetName and SetTelite fill
 * views that are only bound in onCreate, so they work only after the dialog has been created, and
 * SetTelite needs isGet "1".
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Views stay null until onCreate runs; which of them get bound depends on isGet.
 */
public class CardDialogLuckyBag extends Dialog implements  View.OnClickListener{
    private Context context;
    private OnCloseListener listener;
    private TextView tv_tips1;
    private ImageView icon_guanbiluckbag,icon_luckybagtud;
    private TextView tv_telite;
    private TextView tv_redname;
    private LinearLayout ll_details;
    private String isGet;
    private int isGroup;


    public CardDialogLuckyBag(Context context, String isGet, int isGroup, OnCloseListener listener) {
        super(context, R.style.dialog);

        this.context = context;
        this.listener = listener;
        this.isGet = isGet;
        this.isGroup = isGroup;

    }

    public void SetName(String i){
        // Appends a fixed suffix, so "Tom" is shown as "Tom 发的福袋".
        tv_redname.setText(i + " 发的福袋");
    }
    public void SetTelite(String s){
        tv_telite.setText(s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.icon_guanbiluckbag) {//关闭
            this.dismiss();
        } else if (view.getId() == R.id.icon_luckybagtud) {//拆开
            // Opening is not handled here; the listener gets the dialog and 1, and decides whether
            // to dismiss it.
            listener.Confirm(this, 1);
        } else if (view.getId() == R.id.ll_details) {//详情
            listener.Confirm(this, 2);
        }

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any isGet other than "1" keeps this layout, but only "2" binds the details link and the
        // tip. Other values leave those views unwired and show only the close button.
        int c_layout=R.layout.card_luack_bagy;
        switch (isGet){
            case "2":
                c_layout= R.layout.card_luack_bagy;
                break;
            case "1":
                c_layout= R.layout.card_luack_bagw;
                break;
        }

        View view= LayoutInflater.from(context).inflate(c_layout,null);
        icon_guanbiluckbag= view.findViewById(R.id.icon_guanbiluckbag);
        tv_redname= view.findViewById(R.id.tv_redname);

        switch (isGet){
            case "2":
                ll_details= view.findViewById(R.id.ll_details);
                tv_tips1= view.findViewById(R.id.tv_tips1);

                ll_details.setOnClickListener(this);
                // isGroup 2 shows the group already-claimed text; any other value shows the
                // all-given-out text.
                if(isGroup==2){
                    tv_tips1.setText("群福袋已领取");
                }else{
                    tv_tips1.setText("来晚了，福袋派完了");
                }

                break;
            case "1":
                tv_telite= view.findViewById(R.id.tv_telite);
                icon_luckybagtud= view.findViewById(R.id.icon_luckybagtud);

                icon_luckybagtud.setOnClickListener(this);
                break;
        }

        icon_guanbiluckbag.setOnClickListener(this);

        setContentView(view);
        // Only the close icon or the listener can end the dialog; tapping outside does nothing.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface OnCloseListener {
        void Confirm(Dialog dialog, int isWhat);
    }
}
