/*
 * On opening, the page loads the box, its levels and prizes, and the record, and lists the opening
 * options from lotterySel; each reload repeats the first three loads. Tapping an option stores its
 * rulesId and asks toPay for the cost, which is shown in a prompt that leads to pay(). Gold boxes
 * open at once. Paid boxes pick a channel: balance opens after the password, while WeChat and
 * Alipay first get an order, pay it outside the app, then call the opening endpoint again with the
 * order number. A successful opening shows the prizes and reloads the page.
 */
package com.torvalio.dream.blindbox

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.drake.serialize.intent.bundle
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tuicore.TUICore
import com.torvalio.dream.R
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.BindBoxToPayBean
import com.torvalio.dream.data.BlindBoxSuccessBean
import com.torvalio.dream.data.LevelGoodsAllBean
import com.torvalio.dream.data.LevelGoodsBean
import com.torvalio.dream.data.LotteryRecordBean
import com.torvalio.dream.data.LotterySelBean
import com.torvalio.dream.data.MainPageBean
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.databinding.ActivityBlindBoxBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ApiPaths
import unnamed.DeviceInfo
import unnamed.ImageLoader
import unnamed.PayTypePopup
import unnamed.postBean
import unnamed.QuickListAdapter
import unnamed.formatPlainDecimal
import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener

/**
 * 百宝盒：一个盲盒活动。展示盒子、各档概率与奖品、开盒记录；选开盒数量并确认后支付（金币盒用金币，
 * 付费盒用余额（支付密码）、微信或支付宝），开出的奖品弹窗展示，并放入我的物品。
 *
 * 页面参数：mode（"1" 元，"2" 金币）、mActivityId（活动 id）。
 */
class BlindBoxActivity : BaseActivity<ActivityBlindBoxBinding>() {
    /**
     * Read from the intent extras. JSONObject.put removes a key when given null, so a missing
     * extra is left out of every request.
     */
    private val mode: String? by bundle()
    private val mActivityId: String? by bundle()
    /**
     * Filled from levelGoods on every loadPage; each row is bound through bindGoods.
     */
    private val goodsAdapter = QuickListAdapter<LevelGoodsBean>()
    private var payDialog: InputPwdPopup? = null

    /** The way of opening chosen last (/blindbox/lotterySel), and the WeChat order waiting to be paid. */
    private var rulesId = ""
    private var weChatOrderNo = ""

    override fun createBinding() = ActivityBlindBoxBinding.inflate(layoutInflater)

    override fun isEventBusEnabled() = true

    /** WeChat reports a finished payment with code 12303291. */
    override fun handleEvent(event: ActionMessage<*>) {
        // The second call keeps payType 2 but carries the order number, so openBoxes skips the
        // ordering branch and opens. rulesId is still the option chosen before paying.
        if (event.code == 12303291 && weChatOrderNo.isNotEmpty()) openBoxes(2, "", weChatOrderNo)
    }

    override fun init() {
        binding.imgBack.setThrottledClickListener { finish() }
        // The price column always shows ¥, whatever the mode.
        goodsAdapter.setLayoutAndListener(R.layout.item_blind_box_prize_display_type_dialog1) { holder, _, item ->
            bindGoods(holder, item.mainImg, item.levelName, item.goodsName, "¥${item.price.formatPlainDecimal()}")
        }
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
        payDialog = InputPwdPopup(this).apply {
            setListener(object : InputPwdView.Listener {
                override fun finishPwd(pwd: String) {
                    dismiss()
                    // payType 1 with the password and no order number opens directly.
                    openBoxes(1, pwd, "")
                }

                override fun forgetPwd() {
                    TUICore.startActivity("ModifyActivity", Bundle().apply { putString("type", "设置支付密码") })
                }

                override fun hide() {
                    dismiss()
                }
            })
        }
        loadPage()
        // The options load once here rather than in loadPage, so the reload after an opening does
        // not add the same option views again.
        postBean(ApiPaths.BASE_URL + ApiPaths.BLINDBOX_LOTTERY_SEL, params(), LotterySelBean()) { result ->
            result.data.orEmpty().forEach { option -> binding.llSel.addView(optionView(option)) }
        }
    }

    /**
     * Mode "1" puts ¥ before the amount, and any other mode puts 金币 after it; every price on the
     * page goes through this.
     */
    private fun price(amount: String?) = if (mode == "1") "¥${amount.formatPlainDecimal()}" else "${amount.formatPlainDecimal()}金币"

    /**
     * Builds a new JSONObject on every call, so the fields that onOptionClick and openBoxes add
     * never leak into later requests.
     */
    private fun params() = JSONObject().put("userId", DeviceInfo.userId).put("mode", mode).put("activityId", mActivityId)

    /** The box, its levels with their rates and prizes, and the latest openings. */
    private fun loadPage() {
        postBean(ApiPaths.BASE_URL + ApiPaths.BLINDBOX_MAIN_PAGE, params(), MainPageBean()) { result ->
            val info = result.data?.info.orEmpty().let { list -> list.firstOrNull { it.activityId == mActivityId } ?: list.firstOrNull() }
                ?: return@postBean Toaster.show(result.msg)
            binding.tvTitle.text = info.activityName
            binding.tvName.text = info.activityName
            binding.tvPrice.text = "${price(info.price)}/盒"
            binding.tvNotice.text = info.annunciates
            binding.tvCount.text = "已开出${result.data?.actCount}盒"
            ImageLoader.getInstance().load(binding.ivBox, info.imageUrl, R.mipmap.icon_reward_box)
        }
        postBean(ApiPaths.BASE_URL + ApiPaths.BLINDBOX_LEVEL_GOODS, params(), LevelGoodsAllBean()) { result ->
            binding.tvRate.text = result.data?.levels.orEmpty().filterNotNull().joinToString("  ") { "${it.levelName} ${it.rate}" }
            goodsAdapter.submitList(result.data?.levelGoods.orEmpty().filterNotNull())
        }
        postBean(ApiPaths.BASE_URL + ApiPaths.BLINDBOX_LOTTERY_RECORD, params(), LotteryRecordBean()) { result ->
            binding.tvRecords.text = result.data?.annunciates.orEmpty().ifEmpty { "暂无记录" }
        }
    }

    private fun optionView(option: LotterySelBean.LotterySelData) =
        (layoutInflater.inflate(R.layout.item_blind_box_sel, binding.llSel, false) as TextView).apply {
            text = "${option.rulesName}\n${price(option.amount)}"
            setThrottledClickListener { onOptionClick(option) }
        }

    /** What opening costs, asked before paying. */
    private fun onOptionClick(option: LotterySelBean.LotterySelData) {
        // A non-empty DeviceInfo.srvPass stops the purchase before anything is requested.
        if (DeviceInfo.srvPass.isNotEmpty()) {
            Toaster.show("青少年模式下，不可以进行支付操作")
            return
        }
        // Stored before toPay replies, because openBoxes later sends this rulesId, including on
        // the second call after a WeChat or Alipay payment.
        rulesId = option.id.orEmpty()
        showDialog()
        postBean(ApiPaths.BASE_URL + ApiPaths.BLINDBOX_TO_PAY, params().put("rulesId", rulesId), BindBoxToPayBean()) { result ->
            val data = result.data
            // A failed reply shows the server message and no prompt.
            if (result.code != 200 || data == null) return@postBean Toaster.show(result.msg)
            val gold = if (mode == "1") "" else "\n我的金币：${data.gold.formatPlainDecimal()}"
            // The prompt shows the name, then 开 with the count, 盒，合计 and the total; gold mode adds
            // the user's gold on a third line. The lambda given to the dialog calls pay with the
            // total.
            val prompt = BlindBoxPromptDialog(this, "${data.activityName}\n开${data.count}盒，合计${price(data.totalPay)}$gold") { pay(data.totalPay) }
            XPopup.Builder(this).asCustom(prompt).show()
        }
    }

    private fun pay(total: String?) {
        // Gold mode skips the channel chooser and opens with payType 4.
        if (mode != "1") return openBoxes(4, "", "")
        val popup = PayTypePopup(this, 4)
        popup.setAmount(total.formatPlainDecimal())
        // The chooser reports a channel name. 余额 needs a pay password, 微信 needs WeChat installed,
        // and any other name goes to Alipay.
        popup.setOnPayTypeListener { channel ->
            when (channel) {
                "余额" -> if (DeviceInfo.mpayPass.isEmpty()) {
                    TUICore.startActivity("ModifyActivity", Bundle().apply { putString("type", "设置支付密码") })
                    Toaster.show("请先设置支付密码")
                } else {
                    payDialog?.show()
                }
                "微信" -> if (!isWeChatInstalled(this)) Toaster.show("未安装微信") else openBoxes(2, "", "")
                else -> openBoxes(3, "", "")
            }
        }
        popup.show(binding.root, Gravity.BOTTOM)
    }

    /** Pays (1 余额, 2 微信, 3 支付宝, 4 金币) and opens; WeChat and Alipay open once their order is paid. */
    private fun openBoxes(payType: Int, paypass: String, orderNo: String) {
        // Every call sends the rulesId from the last option tapped. An empty orderNo asks for a
        // new order; a filled one opens against a paid order.
        val body = params().put("rulesId", rulesId).put("payType", payType).put("paypass", paypass).put("orderNo", orderNo)
        showDialog()
        // First WeChat step: the same endpoint returns an order to pay instead of prizes, and the
        // opening follows from handleEvent.
        if (orderNo.isEmpty() && payType == 2) return postBean(ApiPaths.BASE_URL + ApiPaths.HUANGHE_BOX, body, WxPayResult()) { result ->
            val order = result.data ?: return@postBean Toaster.show(result.msg)
            if (result.code != 200) return@postBean Toaster.show(result.msg)
            weChatOrderNo = order.orderNo.orEmpty()
            sendWeChatPay(this, order.partnerId.orEmpty(), order.nonceStr.orEmpty(), order.sign.orEmpty(), order.timeStamp.orEmpty(),
                order.packageValue.orEmpty(), order.appId.orEmpty(), order.prepayId.orEmpty(), weChatOrderNo)
        }
        // First Alipay step: the reply holds the orderInfo that AlipayManager pays with. Only
        // SUCCESS opens, calling back with payType 3 and the order number.
        if (orderNo.isEmpty() && payType == 3) return postBean(ApiPaths.BASE_URL + ApiPaths.HUANGHE_BOX, body, AliPayResult()) { result ->
            val order = result.data ?: return@postBean Toaster.show(result.msg)
            if (result.code != 200) return@postBean Toaster.show(result.msg)
            GlobalScope.launch(Dispatchers.Main) {
                AlipayManager(this@BlindBoxActivity).pay(order.orderInfo.orEmpty()) { status ->
                    when (status) {
                        AlipayManager.AliPayResult.SUCCESS -> openBoxes(3, "", order.orderNo.orEmpty())
                        AlipayManager.AliPayResult.FAIL -> Toaster.show("支付失败")
                        AlipayManager.AliPayResult.CANCEL -> Toaster.show("支付取消")
                    }
                }
            }
        }
        // Balance, gold, and the second call after an external payment all reach here.
        postBean(ApiPaths.BASE_URL + ApiPaths.HUANGHE_BOX, body, BlindBoxSuccessBean()) { result ->
            if (result.code != 200) return@postBean Toaster.show(result.msg)
            XPopup.Builder(this).asCustom(BlindBoxPrizeDisplayDialog(this, result.data.orEmpty())).show()
            // Reloads the box, levels and record after a successful opening.
            loadPage()
        }
    }

    /**
     * As a companion function, bindGoods binds a prize row without needing an activity instance.
     */
    companion object {
        /** A prize row: picture, level, name and price. */
        fun bindGoods(holder: QuickViewHolder, image: String?, level: String?, name: String?, price: String) {
            ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_goods), image, R.mipmap.icon_reward_box)
            holder.setText(R.id.tv_level, level).setText(R.id.tv_goods_name, name).setText(R.id.tv_goods_price, price)
        }
    }
}
