/*
 * Shows a static rules screen. InitView wires the back button and fills five text views with fixed
 * copy. initWindow places the title bar below the status bar and sets a white navigation bar.
 * createBinding inflates the layout, and the remaining lifecycle hooks are empty.
 */
package com.app.turn_blind.activity

import android.annotation.SuppressLint
import com.app.turn_blind.R
import com.app.turn_blind.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.TurnBlindExplainBinding
import unnamed.setThrottledClickListener

class TurnBlindExplain : BaseActivity<TurnBlindExplainBinding>() {
    @SuppressLint("SetTextI18n")
    override fun InitView() {
        // 点返回键
        binding.imgBack.setThrottledClickListener { finish() }
        // The leading spaces in these strings act as a first-line indent, and the text is set in
        // code, so rule changes mean editing these literals.
        binding.tvIntro.setText("    活动期间，用户可通过付费参与翻倍乐玩法，翻倍乐是一个翻卡活动，翻卡成功可以继续闯关，翻卡失败则闯关失败，则本次游戏结束；本次活动设置为10元和30元的翻倍乐活动，活动长期有效，若有变动，会提前告知并说明；"
        )
        binding.tvRules.setText("    活动一共设置十个关卡，每个关卡和闯关失败都配置了若干个奖励；每个关卡设置了三张卡牌，卡牌内容包括两张成功，一张失败；即每关翻卡成功概率占比为66.67%，失败概率占比为33.33%；\n\n用户翻卡成功：\n    当前关卡翻卡成功，可解锁当前关卡奖励。用户可继续选择闯关，去解锁更高价值的物品奖励；直至闯关成功，通关后选择最终关卡奖励结束。\n\n见好就收：\n    用户单一关卡闯关成功后，可随时见好就收选择领取当前关卡一个奖励并结束；\n\n用户翻卡失败:\n    翻卡失败则闯关失败，本次游戏结束，可以选择一个失败安抚奖励；"
        )
        binding.tvNote.setText("注：每次参与以领取对应奖励结束为依据，未结束上一轮的领取奖励，则无法开始下一轮的活动；参与活动获得的奖励会发放置“我的-我的物品”中查看；")
        // A raw triple-quoted string keeps its line breaks as written, so the continuation lines
        // stay unindented to avoid adding leading spaces to the shown text.
        binding.tvShipping.setText("""1.用户在翻倍乐得到的物品会发送至“我的物品”中查看；
2.任意物品满3件则包邮（不含偏远地区）；不满3件，则按单件收费；若非偏远地区，单件运费7元；偏远地区单件运费15元，偏远地区包括新疆，内蒙，西藏、宁夏，青海，云南，甘肃，注：暂不支持港澳台地区发货！
3.发货时间：一般情况下2~5个工作日内（节假日顺延）处理发货事宜，具体偏远地区发货前请提前联系客服查询~
4.收到商品后请先确认封条、外箱完整，并全程拍摄开箱验货视频（照片无效），该视频是定责的唯一证据，若出现运输损坏情况，请联系承运快递发起索赔，或联系客服索要索赔所需的相关材料。
5.因盲盒类产品的特殊性，再次重申，购买后不支持七天无理由退换货和退款，除非收货时遇质量损坏问题，遇到请理性购买，感谢理解~""")
        // The items are joined with explicit newline characters, which gives the same line layout
        // as the raw string above.
        binding.tvRefund.setText("1、翻倍乐付费成功却未参与活动，若申请退款，可前往联系客服反馈并处理；若已参与翻卡，因翻卡特殊性，则不再支持退款，敬请谅解！\n" +
                "2、翻倍乐获得的奖励仅支持因质量问题退换和维修；\n" +
                "3、您在操作过程中遇到任何问题，请及时联系我们的客服人员协助您解决；\n" +
                "4、再次说明，翻卡过程存在概率性，付费请谨慎！\n" +
                "5、本平台活动禁止未成年人购买参与，敬请谅解~")
    }

    override fun resumeData() {
    }

    override fun Start() {
    }

    override fun initWindow() {
        val bar = ImmersionBar.with(this, false)
        // Adds a top margin to the title bar so that it sits below the status bar.
        bar.titleBarMarginTop(binding.titleBar)
        bar.navigationBarColor(R.color.white)
        bar.init() //必须调用方可应用以上配置
        bar.init()
    }

    override fun stopWork() {
    }

    override fun Destroy() {
    }

    override fun createBinding(): TurnBlindExplainBinding {
        return TurnBlindExplainBinding.inflate(layoutInflater)
    }
}
