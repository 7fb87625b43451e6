/*
 * Callback interfaces that report the outcome of HTTP requests for favorite records, lucky bags
 * and red packets. Each one is handed a parsed response bean on success and gets a no-argument
 * call on failure. The caller picks the interface that matches the request it sends.
 */
package com.tencent.qcloud.tuikit.tuichat.listener;

import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsG;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsQ;
import com.tencent.qcloud.tuikit.tuichat.bean.FukubukuroList;
import com.tencent.qcloud.tuikit.tuichat.bean.GetLuckRedPackets;
import com.tencent.qcloud.tuikit.tuichat.bean.GetRedPackets;
import com.tencent.qcloud.tuikit.tuichat.bean.GiveRedPackets;
import com.tencent.qcloud.tuikit.tuichat.bean.GoFavoriteRecord;
import com.tencent.qcloud.tuikit.tuichat.bean.SendLuckRedPackets;

public class LuckyBagListener {

    public interface GoFavoriteRecordListener {
        void onHttpSuccess(GoFavoriteRecord msg);
        void onHttpFail();
    }

    public interface GetLuckRedPacketsListener {
        void onHttpSuccess(GetLuckRedPackets msg);
        void onHttpFail();
    }

    public interface SendLuckRedPacketsListener {
        void onHttpSuccess(SendLuckRedPackets msg);
        void onHttpFail();
    }

    public interface GetRedPacketsListListener {
        void onHttpSuccess(GetRedPackets msg);
        void onHttpFail();
    }

    /**
     * Success is split across two methods: one receives CheckRedPacketsG.Data and the other
     * CheckRedPacketsQ.Data. The code that parses the response must decide which of the two to
     * call, and must call onHttpFail when neither applies.
     */
    public interface CheckRedPacketsListListener {
        void onHttpSuccessG(CheckRedPacketsG.Data msg);
        void onHttpSuccessQ(CheckRedPacketsQ.Data msg);
        void onHttpFail();
    }

    public interface FukubukuroListListener {
        void onHttpSuccess(FukubukuroList msg);
        void onHttpFail();
    }

    public interface GiveRedPacketsListener {
        void onHttpSuccess(GiveRedPackets msg);
        void onHttpFail();
    }

}
