/*
 * A dialog listener whose confirm action makes the fragment refetch one goods row at its position;
 * cancelling does nothing.
 */
package com.app.app_shop_lottery.fragment

import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.ComDialog

class ExchangeFragmentRefreshCallback(
    val fragment: ExchangeFragment,
    val bean: ShopGoodsListBean,
    val position: Int
) : ComDialog.ComDialogListener {
    override fun onConfirm() {
        fragment.getDataRefresh(bean.id!!, position)
    }

    override fun onCancel() {
    }
}
