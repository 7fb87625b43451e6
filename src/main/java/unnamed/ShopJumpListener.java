/*
 * Declares the calls the shop module makes into the app, with default methods that map the other
 * names the shop screens use onto the abstract ones, so an implementation writes each action once.
 */
package unnamed;

import com.app.app_shop_lottery.bean.ShopGoodsListBean;

/**
 * What the shop module asks of the app: log in, pay for an order or a draw, reach customer
 * service, verify a real name, open My items or the orders. The app implements it
 * (ShopJumpCallback) and registers it with ShopLotteryManager; the shop screens call it under the
 * names at the end.
 */
public interface ShopJumpListener {
    void openLogin();

    /**
     * startLottery passes its count here as chouSize.
     */
    void openLotteryOrder(String mode, ShopGoodsListBean mShopGoodsListBean, int chouSize, String money);

    void openExchangeSettlement(String mode, ShopGoodsListBean mShopGoodsListBean, int jumpType);

    void startRandomChat();

    void openRealName();

    /** -1 opens My items, 0 and 1 the order list of that kind. */
    void onOrderTypeSelected(int orderType);

    /**
     * Has no alias; implementations handle it directly.
     */
    void onCountChanged(int count);

    default void toLogin() {
        openLogin();
    }

    /**
     * openCart and toCustomerService both go to startRandomChat.
     */
    default void openCart() {
        startRandomChat();
    }

    default void toCustomerService() {
        startRandomChat();
    }

    default void exchange(String mode, ShopGoodsListBean bean, int jumpType) {
        openExchangeSettlement(mode, bean, jumpType);
    }

    /**
     * exchange and toExchange are the same call under two names.
     */
    default void toExchange(String mode, ShopGoodsListBean bean, int jumpType) {
        openExchangeSettlement(mode, bean, jumpType);
    }

    default void startLottery(String mode, ShopGoodsListBean bean, int count, String money) {
        openLotteryOrder(mode, bean, count, money);
    }

    default void notifyChanged(int orderType) {
        onOrderTypeSelected(orderType);
    }
}
