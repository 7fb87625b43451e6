/*
 * Process-wide state with no locking; the extra names all read or write the same two values.
 */
package unnamed

import com.app.app_shop_lottery.bean.ShopGoodsListBean

/**
 * What an exchange or purchase just bought, handed from the order screen to the mall screen it
 * returns to: jumpType tells which one (1 the mall list, 2 the shop tab) shows the won goods on
 * its next start, and clears it.
 */
object ExchangeResult {
    var jumpType = 0
    var goodsList: MutableList<ShopGoodsListBean> = ArrayList()

    /**
     * Delegates to jumpType through a property reference, so writing action, refreshFlag or type
     * writes jumpType itself.
     */
    var action by ::jumpType
    var refreshFlag by ::jumpType
    val selectedGoods get() = goodsList
    val wonItems get() = goodsList
    var type by ::jumpType
    val goods get() = goodsList
}
