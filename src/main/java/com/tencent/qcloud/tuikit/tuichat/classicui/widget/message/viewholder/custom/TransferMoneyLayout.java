/*
 * Shows a money-transfer chat card and asks the server whether that transfer has been claimed, so
 * the card can be recoloured to match. The public InitView stores the sender and transfer ids from
 * the message, fills in the amount and title, and fires the check request. A successful reply is
 * kept in mCheckTransfer, which the click handler needs. Tapping opens a view-only screen for the
 * sender, or a claim screen for the receiver, whose result updates both mCheckTransfer and the
 * card.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckTransfer;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.activity.result.ActivityResultCaller;
import unnamed.DeviceInfo;
import unnamed.HttpListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class TransferMoneyLayout extends LinearLayout {

    private View itemView;
    private TextView tv_money;
    private TextView tv_content;
    private TextView tv_transfer_type;
    private LinearLayout ll_bj;
    private Boolean isSelf;
    private ImageView view_xian1;
    private String sendid;
    /**
     * Sent as the transfer "id" in the check request; stays empty until InitView copies it from
     * the message.
     */
    private String redid = "";
    /**
     * Null until the check request returns code 200 or the claim screen hands back data, and taps
     * before then only show a toast.
     */
    private CheckTransfer.Data mCheckTransfer;


    public TransferMoneyLayout(Context context) {
        super(context);
        init();
    }

    public TransferMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        itemView = inflate(getContext(), R.layout.transfer_money_layout, this);
        tv_money = itemView.findViewById(R.id.tv_money);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_transfer_type = itemView.findViewById(R.id.tv_transfer_type);
        ll_bj = itemView.findViewById(R.id.ll_bj);
        view_xian1 = itemView.findViewById(R.id.view_xian1);
    }


    public void InitView(CustomLinkMessageBean messageBean, CustomHelloMessage mCustomHelloMessage) {
        redid = mCustomHelloMessage.getRedId();
        isSelf = messageBean.isSelf();
        sendid = mCustomHelloMessage.getSendId();
        // Kind 0 builds and checks a transfer card and kind 2 hides it, while any other kind
        // leaves the views as they were.
        switch (mCustomHelloMessage.kind) {
            case 0:
                ll_bj.setVisibility(VISIBLE);

                tv_money.setText("￥" + mCustomHelloMessage.getMoney());
                tv_content.setText(mCustomHelloMessage.getSenndtitle());

                // The listener reads mCheckTransfer when tapped, not now, so a tap works once the
                // asynchronous check below has filled it in.
                ll_bj.setOnClickListener(view -> {
                        if (mCheckTransfer!=null){
                            Jump(mCheckTransfer);
                        }else {
                            ToastUtil.toastShortMessage("数据参数错误,无法领取");
                        }
                });

                //检查是否领取
                HttpDataIs();
                break;
            case 2:
                ll_bj.setVisibility(View.GONE);
                break;
        }
    }


    //检查是否领取
    private void HttpDataIs() {

        JSONObject httpJson = new JSONObject();
        try {
            httpJson.put("userid", DeviceInfo.userId);
            httpJson.put("hzuserid", sendid);
            httpJson.put("id", redid);
            httpJson.put("type", 1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // The view's context must be a LifecycleOwner or this cast throws. On a failed request
        // only a toast appears and the card keeps its first look.
        HttpDateKt.CheckTransfer((LifecycleOwner) ll_bj.getContext(), httpJson.toString(), "/news/checkTransfer", new HttpListener<CheckTransfer>() {
            @Override
            public void onHttpFail() {
                ToastUtil.toastLongMessage("请求失败");
            }

            @Override
            public void onHttpSuccess(CheckTransfer entity) {
                // Replies with any other code are ignored, leaving mCheckTransfer null, so later
                // taps only toast.
                if (entity.getCode() == 200) {
                    mCheckTransfer = entity.getData();
                    // Status "1" gives the unclaimed look, and any other status gives the claimed
                    // look.
                    if ((entity.getData().getStatus()).equals("1")) {
                        InitView(false);
                    } else {
                        InitView(true);
                    }
                }
            }
        });
    }


    /**
     * Only the claimed branch replaces the title text, while the unclaimed branch keeps the title
     * set by the public InitView.
     */
    private void InitView(boolean isGet) {

        if (isGet) {
            tv_content.setText("已被领取");
            ll_bj.setBackgroundResource(R.drawable.angle_ffd5ab_6);
            view_xian1.setBackgroundResource(R.color.color_FFD5AB);

        } else {
            ll_bj.setBackgroundResource(R.drawable.angle_ffa54d_6);
            view_xian1.setBackgroundResource(R.color.color_FFA54D);
        }
    }


    private void Jump(CheckTransfer.Data mCheckTransfer) {
        // The sender of the transfer may only view it, while the receiver goes to the claim
        // screen.
        if (isSelf) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("checkTransfer", mCheckTransfer);
            TUICore.startActivity("LookTransferMoneyActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("checkTransfer", mCheckTransfer);
            // The context must also be an ActivityResultCaller. The returned "isGet" extra of "OK"
            // marks the card as claimed, and any other value marks it as unclaimed.
            TUICore.startActivityForResult(((ActivityResultCaller) (getContext())), "GetTransferMoneyActivity", bundle, result -> {

                if (result.getData() != null) {
                    String isGet = result.getData().getStringExtra("isGet");
                    this.mCheckTransfer = result.getData().getParcelableExtra("checkTransfer");

                    if (isGet.equals("OK")) {
                        InitView(true);
                    } else {
                        InitView(false);
                    }
                }
            });
        }
    }
}
