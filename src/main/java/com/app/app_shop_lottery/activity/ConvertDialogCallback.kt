/*
 * When the 30-day notice dialog is confirmed, this asks the activity to reload the tapped goods
 * item at its list position, while cancel does nothing.
 */
package com.app.app_shop_lottery.activity

import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.ComDialog

class ConvertDialogCallback(
    private val activity: GoldShopConvertActivity,
    private val bean: ShopGoodsListBean,
    private val position: Int
) : ComDialog.ViewClickListener {
    override fun onCancel() {}
     override fun onConfirm() {
         val id = bean.id!!
      activity.loadGoodsPage(id,position)
    }
}
