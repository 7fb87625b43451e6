/*
 * Opens app screens by name through TUICore.startActivity, either plain or with a Bundle of
 * extras, and hands the shop lottery a callback bound to an Activity. One helper is created lazily
 * by Companion.getInstance and kept in the static instance field. setCurrentInstance can replace
 * or clear that field, and the next getInstance call then builds a fresh helper.
 */
package com.torvalio.dream.main;

import android.app.Activity;

import com.torvalio.dream.data.FindMhActivityList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import com.tencent.qcloud.tuicore.TUICore;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ShopLotteryManager;

/**
 * 跳转工具类
 */

public final class JumpHelper {

    @Nullable
    public static JumpHelper instance;

    @NonNull
    public static final Companion companion = new Companion(null);

    public static final JumpHelper getCurrentInstance() {
        return instance;
    }

    public static final void setCurrentInstance(JumpHelper helper) {
        instance = helper;
    }

    public final void trackNumRedbagPage() {
        TUICore.startActivity("NumRedbagActivity");
    }


    /**
     * Each call registers a new ShopJumpCallback for this activity with ShopLotteryManager, so the
     * lottery's later jumps start screens from the most recently passed activity.
     */
    public final void openShopLottery(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ShopLotteryManager.getInstance().setJumpListener(new ShopJumpCallback(activity));
    }

    /**
     * TurnCardActivity receives the activity's name, consume value and id, an empty "order", and
     * turnType exactly as passed, under these key names.
     */
    public final void trackTurnCard(@NonNull FindMhActivityList.Data data, @NonNull String SrcturnType) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(SrcturnType, "SrcturnType");
        TUICore.startActivity("TurnCardActivity", BundleKt.bundleOf(TuplesKt.to("acctName", data.getActivityName()), TuplesKt.to("consume", data.getConsume()), TuplesKt.to("accId", data.getId()), TuplesKt.to("order", ""), TuplesKt.to("turnType", SrcturnType)));
    }


    public final void trackTurnBlindPage() {
        TUICore.startActivity("TurnBlindActivity");
    }


    /** The shared helper, for callers that ask the class itself (EntranceManager in the home tiles). */
    @NonNull
    public static JumpHelper getInstance() {
        return companion.getInstance();
    }

    /** 翻倍乐: the card-turning list. */
    public final void openDoubleFun() {
        // Delegates, so this entry and trackTurnBlindPage open the same TurnBlindActivity.
        trackTurnBlindPage();
    }

    /** 幸运红包: the number red packets. */
    public final void openLuckyRedbag() {
        trackNumRedbagPage();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }


        @NonNull
        public final JumpHelper getInstance() {
            // The field is checked and filled here, then read again below, so a helper set through
            // setCurrentInstance is returned as is.
            if (JumpHelper.getCurrentInstance() == null) {
                JumpHelper.setCurrentInstance(new JumpHelper());
            }

            JumpHelper helper = JumpHelper.getCurrentInstance();
            // Throws if the field is still null after the check above.
            Intrinsics.checkNotNull(helper);
            return helper;
        }
    }
}
