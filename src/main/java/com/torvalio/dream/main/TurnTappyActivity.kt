/*
 * Runs the card-flip game screen. load fetches the activity, today's play count and each level's
 * prizes. Every card and the stop button call flip, whose reply updates the count and the result
 * text and, once the round ends, lists the prizes as buttons. Choosing a prize calls takePrize,
 * which clears the list and reloads on success. actId, set by load, ties every later request to
 * the activity.
 */
package com.torvalio.dream.main

import android.widget.TextView
import com.app.apackage.base.kotlin.BaseActivity
import com.app.turn_blind.bean.IsWinTurnBean
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.TurnTappyBean1
import com.torvalio.dream.databinding.ActivityTurnTappyBinding
import org.json.JSONObject
import unnamed.ApiPaths
import unnamed.ClickHelper
import unnamed.DeviceInfo
import unnamed.RecordDialog
import unnamed.postBean
import unnamed.setThrottledClickListener

/**
 * 免费翻卡，由首页的翻卡口令提示与存下的 "YMFKWXFX" 打开：每天一次免费机会。每关三张牌，两张可过关；过关后可见好就收，
 * 本轮结束后从所到关卡（未翻中为安慰奖）的奖品中选一个领取。
 */
class TurnTappyActivity : BaseActivity<ActivityTurnTappyBinding>() {
    /**
     * Empty until load succeeds, so a flip made before then sends an empty actId.
     */
    private var actId = ""

    override fun createBinding() = ActivityTurnTappyBinding.inflate(layoutInflater)

    override fun init() {
        binding.imgBack.setThrottledClickListener { finish() }
        // All three cards send the same request, so which card is tapped does not change what is
        // sent.
        listOf(binding.tvCard1, binding.tvCard2, binding.tvCard3).forEach { it.setThrottledClickListener { flip("1") } }
        binding.tvStop.setThrottledClickListener { flip("3") }
        binding.tvRecord.setThrottledClickListener {
            // As the card screens show it: the records' rows need most of the screen's width.
            ClickHelper.getInstance().setDialogWidth(this, RecordDialog(this, this, actId) { _, _ -> }.apply { show() }, 980)
        }
        load()
    }

    /**
     * Builds a fresh object on every call, so one request's added keys never carry into another.
     */
    private fun params() = JSONObject().put("userId", DeviceInfo.userId)

    /** The free activity with its levels' prizes, and the free rounds left today. */
    private fun load() {
        postBean(ApiPaths.BASE_URL + ApiPaths.FLIP_CARD_FIND_LIST, params().put("type", 1), TurnTappyBean1()) { result ->
            val act = result.data?.list?.firstOrNull() ?: return@postBean Toaster.show(result.msg)
            actId = act.id.orEmpty()
            binding.tvPlayNums.text = "今日免费次数：${result.data?.playNums}"
            binding.tvLevels.text = act.list.orEmpty().joinToString("\n") { level ->
                (if (level.days == "0") "安慰奖" else "第${level.days}关") + "：" + level.goodsList.orEmpty().joinToString("、") { it.goodsName.orEmpty() }
            }
        }
    }

    /** Status 1 turns a card, 3 stops at the level reached. */
    private fun flip(status: String) {
        showDialog()
        postBean(ApiPaths.BASE_URL + ApiPaths.FLIP_CARD, params().put("actId", actId).put("status", status), IsWinTurnBean()) { result ->
            val data = result.data
            if (result.code != 200 || data == null) return@postBean Toaster.show(result.msg)
            binding.tvPlayNums.text = "今日免费次数：${data.todayPlayNums}"
            // The miss check comes before isEnd, so a missed flip always asks for a consolation
            // prize, even when the round has ended.
            binding.tvResult.text = when {
                data.isWin != true -> "没翻中，请选择一个安慰奖"
                data.isEnd == true -> "闯到第${data.step}关，请选择一个奖品"
                else -> "翻中了！已到第${data.step}关"
            }
            // Cleared on every reply so prize buttons from an earlier state never linger. They are
            // rebuilt only when isEnd is true.
            binding.llPrizes.removeAllViews()
            if (data.isEnd == true) data.list.orEmpty().forEach { goods ->
                binding.llPrizes.addView((layoutInflater.inflate(R.layout.item_turn_tappy_prize, binding.llPrizes, false) as TextView).apply {
                    text = "领取：${goods.goodsName}"
                    setThrottledClickListener { takePrize(goods.id.orEmpty()) }
                })
            }
        }
    }

    private fun takePrize(goodsId: String) {
        showDialog()
        postBean(ApiPaths.BASE_URL + ApiPaths.FLIP_CARD_GIVE_PRIZES, params().put("actId", actId).put("goodsId", goodsId), BasciBean()) { result ->
            Toaster.show(result.msg)
            if (result.code != 200) return@postBean
            binding.llPrizes.removeAllViews()
            binding.tvResult.text = "奖品已领取"
            load()
        }
    }
}
