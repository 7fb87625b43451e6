/*
 * Shows a lucky-bag message bubble and runs the claim flow when it is tapped. InitView copies the
 * packet id, group id and packet kind from the message, works out who sent it, and sets isGroup to
 * 1 for a one-to-one chat or 2 for a group. A tap calls requestRedPacketCheck, whose answer opens
 * a CardDialogLuckyBag. Confirming that dialog either sends a claim request or calls jump
 * directly, and jump starts a detail screen through TUICore. Every request goes through one
 * HttpDataLuckyBag.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsG;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsQ;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.GetLuckRedPackets;
import com.tencent.qcloud.tuikit.tuichat.bean.GetRedPackets;
import com.tencent.qcloud.tuikit.tuichat.bean.HongBaoDataG;
import com.tencent.qcloud.tuikit.tuichat.bean.HongBaoDataQ;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener;
import com.tencent.qcloud.tuikit.tuichat.util.CardDialogLuckyBag;
import com.tencent.qcloud.tuikit.tuichat.util.HttpDataLuckyBag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class LuckyBagLayout extends LinearLayout {
    public LuckyBagLayout(Context context) {
        super(context);
        init();
    }

    public LuckyBagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private View itemView;
    private LinearLayout ll_bj;
    private ImageView icon_tu;
    private TextView tv_title;
    /**
     * Packet id from the bound message, sent as redId in all three requests.
     */
    private String redid = "";
    /**
     * From getSendspecies; requestGroupRedPackets uses it to pick the endpoint.
     */
    private int redTypeGet = 0;

    // true when the lucky bag was sent by someone else
    private boolean isSelf;

    /**
     * 1 for a one-to-one chat, 2 for a group. It is sent as the check request's type, passed to
     * the dialog, and chooses the branch in jump and showLuckBagDialog.
     */
    private int isGroup = 1;

    /**
     * Receiver id of the message; only the group claim request sends it, as qunid.
     */
    private String qunid;

    private CardDialogLuckyBag cardDialog = null;
    private HttpDataLuckyBag httpDataLK;

    /**
     * Set only in onHttpSuccessQ, but the group branches of jump and showLuckBagDialog read it. A
     * group check must therefore have answered before either of them runs.
     */
    private CheckRedPacketsQ.Data mCheckRedPacketsQ;

    private void requestPersonalRedPackets() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("redId", redid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The cast throws ClassCastException unless the view's context is a LifecycleOwner, and
        // the other two requests make the same cast.
        httpDataLK.getRedPackets((LifecycleOwner) ll_bj.getContext(), jsonObject.toString(), new LuckyBagListener.GetRedPacketsListListener() {

            @Override
            public void onHttpSuccess(GetRedPackets mGetRedPackets) {
                HongBaoDataG hongBaoDataG = mGetRedPackets.getData();
                jump(hongBaoDataG, null);
            }

            @Override
            public void onHttpFail() {

            }
        });
    }


    private void requestGroupRedPackets() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("redId", redid);
            jsonObject.put("qunid", qunid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // For example, a getSendspecies() of 0 posts to /news/getLuckRedPackets, while 1 or any
        // other value posts to /news/getOrdinaryRedPackets.
        String url;
        if (redTypeGet == 0) {
            url = "/news/getLuckRedPackets";
        } else {
            url = "/news/getOrdinaryRedPackets";
        }
        httpDataLK.getLuckRedPackets((LifecycleOwner) ll_bj.getContext(), url, jsonObject.toString(), new LuckyBagListener.GetLuckRedPacketsListener() {

            @Override
            public void onHttpSuccess(GetLuckRedPackets mGetLuckRedPackets) {

                List<HongBaoDataQ> list = mGetLuckRedPackets.getData().getRecordList();
                jump(null, list);
            }

            @Override
            public void onHttpFail() {

            }
        });
    }


    private void requestRedPacketCheck() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("redId", redid);
            jsonObject.put("type", isGroup);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // isGroup goes both in the body and as an argument. The answer arrives either through
        // onHttpSuccessG with a single record or through onHttpSuccessQ with a record list.
        httpDataLK.checkRedPackets((LifecycleOwner) ll_bj.getContext(), jsonObject.toString(), isGroup, new LuckyBagListener.CheckRedPacketsListListener() {

            @Override
            public void onHttpSuccessG(CheckRedPacketsG.Data mCheckRedPacketsG) {
                HongBaoDataG hongBaoDataG = mCheckRedPacketsG.getHongBaoData();
                showLuckBagDialog(mCheckRedPacketsG.getStatus(), hongBaoDataG, null);
            }

            @Override
            public void onHttpSuccessQ(CheckRedPacketsQ.Data mCheckRedPacketsQ) {
                // Kept because jump later reads the icon, username, type, count, total and title
                // from it.
                LuckyBagLayout.this.mCheckRedPacketsQ = mCheckRedPacketsQ;
                List<HongBaoDataQ> hongBaoDataQ = mCheckRedPacketsQ.getHongBaoData();
                showLuckBagDialog(mCheckRedPacketsQ.getStatus(), null, hongBaoDataQ);
            }

            @Override
            public void onHttpFail() {

            }
        });

    }

    /**
     * Only one data argument is used: the single record when isGroup is 1, otherwise the list,
     * with its header fields taken from mCheckRedPacketsQ.
     */
    private void jump(HongBaoDataG mHongBaoDatacG, List<HongBaoDataQ> mHongBaoDatagQ) {
        String type = "GetLuckyBagActivity";
        Bundle bundle = new Bundle();
        if (isGroup == 1) {
            bundle.putParcelable("mHongBaoData", mHongBaoDatacG);
        } else {
            type = "GetLuckyBagGroupActivity";
            bundle.putString("icon", mCheckRedPacketsQ.getIcon());
            bundle.putString("username", mCheckRedPacketsQ.getUsername());
            bundle.putString("redType", mCheckRedPacketsQ.getRedType());
            bundle.putString("number", mCheckRedPacketsQ.getNumber());
            bundle.putString("allprice", mCheckRedPacketsQ.getAllprice());
            bundle.putString("title", mCheckRedPacketsQ.getTitle());
            // The cast needs the list to actually be an ArrayList, otherwise it throws
            // ClassCastException.
            bundle.putParcelableArrayList("mHongBaoData", (ArrayList<? extends Parcelable>) mHongBaoDatagQ);
        }

        TUICore.startActivity(type, bundle);
    }

    private void init() {
        itemView = View.inflate(getContext(), R.layout.test_custom_message_layout1, this);
        ll_bj = itemView.findViewById(R.id.ll_bj);
        icon_tu = itemView.findViewById(R.id.icon_tu);
        tv_title = itemView.findViewById(R.id.tv_title);
        httpDataLK = new HttpDataLuckyBag();

    }

    /**
     * isGet is the check status. On confirm, "1" requests the claim and "2" opens the detail
     * screen with the records already fetched. Any other status only dismisses the dialog.
     */
    private void showLuckBagDialog(final String isGet, HongBaoDataG mHongBaoDatacG, List<HongBaoDataQ> mHongBaoDatagQ) {
        cardDialog = new CardDialogLuckyBag(ll_bj.getContext(), isGet, isGroup, new CardDialogLuckyBag.OnCloseListener() {
            @Override
            public void Confirm(Dialog dialog, int position) {
                switch (isGet) {
                    case "1":
                        if (isGroup == 2) {
                            requestGroupRedPackets();
                        } else {
                            // isSelf is true for a bag someone else sent, so in a one-to-one chat
                            // only those can be claimed and the user's own bag gets a toast.
                            if (isSelf) {
                                requestPersonalRedPackets();
                            } else {
                                Toaster.show("自己发的福袋，不可以领取!");
                            }
                        }
                        break;

                    case "2":
                        if (isGroup == 2) {
                            jump(null, mHongBaoDatagQ);
                        } else {
                            jump(mHongBaoDatacG, null);
                        }
                        break;
                }

                // This runs after every branch, so the dialog closes even while a claim request is
                // still pending.
                dialog.dismiss();
            }
        });
        cardDialog.show();

        // The name is always set, and the title only for status "1". Both come from the single
        // record in a one-to-one chat and from mCheckRedPacketsQ in a group.
        if (isGroup == 1) {
            cardDialog.SetName(mHongBaoDatacG.getUsername());
            if (isGet.equals("1")) {
                cardDialog.SetTelite(mHongBaoDatacG.getTitle());
            }
        } else {
            cardDialog.SetName(mCheckRedPacketsQ.getUsername());
            if (isGet.equals("1")) {
                cardDialog.SetTelite(mCheckRedPacketsQ.getTitle());
            }

        }
    }

    /**
     * This must run before any tap, because it fills every field the requests read. The listener
     * reads isGroup only when tapped, so assigning isGroup after the listener is set still takes
     * effect.
     */
    public void InitView(CustomLinkMessageBean itemBean, CustomHelloMessage mCustomHelloMessage) {
        redid = mCustomHelloMessage.getRedId();
        // Negated so that isSelf holds for a bag from someone else. Those bags get the yourluckbag
        // background and the user's own get meluckbag.
        isSelf = !itemBean.isSelf();
        qunid = mCustomHelloMessage.getReceiveId();
        redTypeGet = mCustomHelloMessage.getSendspecies();
        if (isSelf) {
            ll_bj.setBackgroundResource(R.mipmap.yourluckbag);
        } else {
            ll_bj.setBackgroundResource(R.mipmap.meluckbag);
        }

        ll_bj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRedPacketCheck();

            }
        });
        tv_title.setText(mCustomHelloMessage.getSenndtitle());

        if (itemBean.isGroup()) {
            isGroup = 2;
        } else {
            isGroup = 1;
        }


    }
}
