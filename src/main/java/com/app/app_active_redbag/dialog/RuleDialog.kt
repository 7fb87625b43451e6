/*
 * Shows a centered popup with fixed rule text. The text is built in onCreate as one concatenated
 * string and written into tv_content, and the ll_cancel row only dismisses the popup.
 */
package com.app.app_active_redbag.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.app.app_active_redbag.R
import com.lxj.xpopup.core.CenterPopupView

class RuleDialog(
    context: Context
) : CenterPopupView(context) {

    /**
     * Bound in onCreate and null before the popup is created.
     */
    var tv_content: TextView? = null

    /**
     * Suppresses the lint warning about setting concatenated literal text on a TextView.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            dismiss()
        }
        tv_content = findViewById(R.id.tv_content)
        // The text is a constant assembled in code rather than read from resources, so changing
        // the rules means editing this string. Newlines separate the title, the tier order, the
        // two reward tables and the closing notes.
        tv_content?.text = "规则说明" +
                "\n通过开红包，开出的红包数字若为普通数字，即发放对应数字的奖励；若与中奖数字若一致，即为本次中奖，可领取对应的奖励；" +
                "\n中奖顺序依序为：彩蛋＞炸弹＞豹子＞顺子＞整数＞连对＞对子＞普通\n\n中奖类型说明：\n" +
                "彩蛋：即自定义数字；\n" +
                "炸弹：即格式AA.AA（举例11.11等）\n" +
                "豹子：即格式A.AA（举例1.11等）；\n" +
                "顺子：即格式A.BC；C.BA；AB.CD；DC.AB；（举例1.23；3.21；12.34；43.21）；注：样式带0格式不为顺子\n" +
                "整数：即格式A.00（举例1.00等）\n" +
                "连对：即格式AB.AB（举例：12.12等）\n" +
                "对子：即格式0.AA或AA.BB（举例0.11或11.22等）  \n" +
                "普通：除以上格式外的即为普通\n\n" +
                "奖池中奖奖励说明：\n" +
                "财神一\n" +
                "数字取值范围：0.01~20.00；\n" +
                "组合说明：\n" +
                "彩蛋：128金币\n" +
                "炸弹：99金币\n" +
                "豹子：88金币\n" +
                "顺子：66金币\n" +
                "整数：58金币\n" +
                "连对：38金币\n" +
                "对子：28金币\n" +
                "普通：对应数字的奖励\n\n" +
                "财神二：\n" +
                "数字取值范围：0.01~50.00；\n" +
                "组合说明：\n" +
                "彩蛋：288金币\n" +
                "炸弹：188金币\n" +
                "豹子：168金币\n" +
                "顺子：128金币\n" +
                "整数：108金币\n" +
                "连对：88金币\n" +
                "对子：58金币\n" +
                "普通：对应数字的奖励\n\n" +
                "活动说明：\n\n" +
                "奖励可能存在延时到账的情况，如有异常可以联系客服反馈处理；\n\n" +
                "金币发放会直接发放账号中，可前往”我的-金币“明细查看；\n\n" +
                "活动解释权归本公司所有，感谢您的理解和参与~"
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * The rule_dialog layout must contain ll_cancel and tv_content for the lookups in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.rule_dialog
    }

}
