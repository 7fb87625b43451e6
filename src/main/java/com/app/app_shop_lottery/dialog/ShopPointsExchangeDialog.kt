/*
 * Asks the user to confirm exchanging one goods item, naming its price and goodsName in the
 * message, and passes the user's choice to a ConfirmClickListener. The three controls map to three
 * separate callbacks: tv_confirm to onConfirm, tv_cancel to onCancel and ll_cancel to onClose.
 * This lets callers tell a cancel from a close.
 */
package com.app.app_shop_lottery.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.lxj.xpopup.core.CenterPopupView

class ShopPointsExchangeDialog(context: Context,private val mode: Int,private val bean: ShopGoodsListBean,private val confirmClick : ConfirmClickListener) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        //mode=1 按元显示, 其他为金币
        if (mode == 1){
            findViewById<TextView>(R.id.tv_content).text = "您确定消耗${bean.price}元兑换${bean.goodsName}？"
        }else{
            findViewById<TextView>(R.id.tv_content).text = "您确定消耗${bean.price}金币兑换${bean.goodsName}？"
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmClick(it)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onCancelClick(it)
        }
        val llCancel = findViewById<LinearLayout>(R.id.ll_cancel)
        llCancel.setOnClickListener {
            onCloseClick(it)
        }
    }
    /**
     * 确认
     */
    private fun onConfirmClick(view: View) {
        // The listener is called before dismiss(), and each of the three exits follows this order.
        confirmClick.onConfirm()
        dismiss()
    }
    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        confirmClick.onCancel()
        dismiss()
    }
    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        confirmClick.onClose()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.shop_points_exchange_dialog
    }

    interface ActionCallback {
        fun onAction()
    }

    /**
     * 二次确认接口
     */
    interface ConfirmClickListener {
        /**
         * The callbacks get no view or bean argument, so implementers must keep their own
         * reference to the goods item being exchanged.
         */
        fun onConfirm()
        fun onCancel()
        fun onClose()
    }

}
