/*
 * Carries out the shop lottery's jump requests for one Activity. Most callbacks build an explicit
 * Intent, add extras through IntentsKt.putExtras when there are any, apply IntentsKt.newTask when
 * the context is not an Activity, and start it. The rest go through TUICore by screen name or
 * through TUIConversationUtils. The order and settlement callbacks first check DeviceInfo.userId
 * and send users with an empty id to LoginActivity instead. The held activity is the only instance
 * state, while DeviceInfo's userId and chatUserList are only read.
 */
package com.torvalio.dream.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.app_shop_lottery.bean.ShopGoodsListBean;
import com.torvalio.dream.main.fragment.ExchangeSettlementOrderActivity;
import com.torvalio.dream.main.fragment.ShopLotteryOrderActivity;
import com.torvalio.dream.mine.login.LoginActivity;
import com.torvalio.dream.mine.setup.RealNameActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

import java.util.Arrays;
import java.util.Random;

import kotlin.Pair;

import com.drake.serialize.intent.IntentsKt;
import com.tencent.qcloud.tuicore.TUICore;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import unnamed.DeviceInfo;
import unnamed.ShopJumpListener;

/**
 * 商城抽奖跳转回调
 */
@SourceDebugExtension("SMAP\nJumpUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JumpUtils.kt\ncom/source/dream/main/JumpUtils$ShopLottery$1\n+ 2 Intents.kt\ncom/drake/serialize/intent/IntentsKt\n*L\n1#1,116:1\n38#2:117\n151#2,3:118\n39#2,3:121\n38#2:124\n151#2,3:125\n39#2,3:128\n38#2:131\n151#2,3:132\n39#2,3:135\n38#2:138\n151#2,3:139\n39#2,3:142\n38#2:145\n151#2,3:146\n39#2,3:149\n38#2:152\n151#2,3:153\n39#2,3:156\n*S KotlinDebug\n*F\n+ 1 JumpUtils.kt\ncom/source/dream/main/JumpUtils$ShopLottery$1\n*L\n39#1:117\n39#1:118,3\n39#1:121,3\n45#1:124\n45#1:125,3\n45#1:128,3\n51#1:131\n51#1:132,3\n51#1:135,3\n58#1:138\n58#1:139,3\n58#1:142,3\n65#1:145\n65#1:146,3\n65#1:149,3\n94#1:152\n94#1:153,3\n94#1:156,3\n*E\n")
public final class ShopJumpCallback implements ShopJumpListener {
    /**
     * Used as the Context for every Intent. A non-null value always passes the instanceof Activity
     * checks below, so newTask is not applied then.
     */
    public final Activity activity;

    public ShopJumpCallback(Activity activity1) {
        this.activity = activity1;
    }

    @Override
    public void openLogin() {
        Context context = this.activity;
        // With no pairs, the putExtras step is skipped and the login Intent carries no extras.
        Pair[] pairs = new Pair[0];
        Intent intent = new Intent(context, LoginActivity.class);
        if (pairs.length != 0) {
            IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
        }

        // An Activity can only be started from a non-Activity context in a new task, which is what
        // IntentsKt.newTask is applied for.
        if (!(context instanceof Activity)) {
            IntentsKt.newTask(intent);
        }

        context.startActivity(intent);
    }

    @Override
    public void openLotteryOrder(String mode, ShopGoodsListBean mShopGoodsListBean, int chouSize, String money) {
        // Each of mode, mShopGoodsListBean and money throws if null. chouSize is a primitive int,
        // so it is not checked.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(mShopGoodsListBean, "mShopGoodsListBean");
        Intrinsics.checkNotNullParameter(money, "money");
        CharSequence userId = DeviceInfo.userId;
        // A null DeviceInfo.userId throws here instead of going to login. Only a non-null but
        // empty id takes the login branch.
        Intrinsics.checkNotNullExpressionValue(userId, "meUserid");
        // 已登录才进入下单页, 否则去登录
        if (userId.length() > 0) {
            Context context = this.activity;
            // ShopLotteryOrderActivity must read these same keys: "mode", "chouSize" (int),
            // "money" and "shopGoodsListBean".
            Pair[] pairs = new Pair[]{TuplesKt.to("mode", mode), TuplesKt.to("chouSize", chouSize), TuplesKt.to("money", money), TuplesKt.to("shopGoodsListBean", mShopGoodsListBean)};
            Intent intent = new Intent(context, ShopLotteryOrderActivity.class);
            if (pairs.length != 0) {
                IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
            }

            if (!(context instanceof Activity)) {
                IntentsKt.newTask(intent);
            }

            context.startActivity(intent);
        } else {
            Context context = this.activity;
            Pair[] pairs = new Pair[0];
            Intent intent = new Intent(context, LoginActivity.class);
            if (pairs.length != 0) {
                IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
            }

            if (!(context instanceof Activity)) {
                IntentsKt.newTask(intent);
            }

            context.startActivity(intent);
        }

    }

    @Override
    public void openExchangeSettlement(String mode, ShopGoodsListBean mShopGoodsListBean, int jumpType) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(mShopGoodsListBean, "mShopGoodsListBean");
        CharSequence userId = DeviceInfo.userId;
        Intrinsics.checkNotNullExpressionValue(userId, "meUserid");
        // 已登录才进入结算页, 否则去登录
        if (userId.length() > 0) {
            Context context = this.activity;
            // Note the key "JumpType" with a capital J. ExchangeSettlementOrderActivity must use
            // the same spelling, along with "mode" and "shopGoodsListBean".
            Pair[] pairs = new Pair[]{TuplesKt.to("mode", mode), TuplesKt.to("shopGoodsListBean", mShopGoodsListBean), TuplesKt.to("JumpType", jumpType)};
            Intent intent = new Intent(context, ExchangeSettlementOrderActivity.class);
            if (pairs.length != 0) {
                IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
            }

            if (!(context instanceof Activity)) {
                IntentsKt.newTask(intent);
            }

            context.startActivity(intent);
        } else {
            Context context = this.activity;
            Pair[] pairs = new Pair[0];
            Intent intent = new Intent(context, LoginActivity.class);
            if (pairs.length != 0) {
                IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
            }

            if (!(context instanceof Activity)) {
                IntentsKt.newTask(intent);
            }

            context.startActivity(intent);
        }

    }

    @Override
    public void startRandomChat() {
        // nextInt(size) picks an index from 0 to size−1, for example 0, 1 or 2 when three users
        // are listed. An empty list makes nextInt throw IllegalArgumentException, because the
        // bound must be positive.
        int index = new Random().nextInt(DeviceInfo.chatUserList.size());
        TUIConversationUtils.startChatActivity(DeviceInfo.chatUserList.get(index).getUserid());
    }

    @Override
    public void openRealName() {
        Context context = this.activity;
        Pair[] pairs = new Pair[0];
        Intent intent = new Intent(context, RealNameActivity.class);
        if (pairs.length != 0) {
            IntentsKt.putExtras(intent, Arrays.copyOf(pairs, pairs.length));
        }

        if (!(context instanceof Activity)) {
            IntentsKt.newTask(intent);
        }

        context.startActivity(intent);
    }

    @Override
    public void onOrderTypeSelected(int orderType) {
        // -1 opens the stuff list. 0 and 1 open OrderListActivity with that value as "kind_type".
        // Any other value starts nothing.
        switch(orderType) {
            case -1:
                TUICore.startActivity("MyStuffListActivity");
                break;
            case 0:
                Bundle bundle = new Bundle();
                bundle.putInt("kind_type", 0);
                TUICore.startActivity("OrderListActivity", bundle);
                break;
            case 1:
                Bundle extras = new Bundle();
                extras.putInt("kind_type", 1);
                TUICore.startActivity("OrderListActivity", extras);
                break;
            default:
                break;
        }

    }

    /**
     * Count changes from the lottery are accepted and ignored.
     */
    @Override
    public void onCountChanged(int count) {
    }
}
