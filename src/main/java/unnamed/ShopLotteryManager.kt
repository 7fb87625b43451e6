/*
 * Keeps the one ShopJumpListener in a Kotlin object and exposes it under several names.
 */
package unnamed

/**
 * The bridge from the shop module to the app: holds the app's ShopJumpListener, which
 * JumpHelper.openShopLottery registers when the main screen starts. The shop screens reach it as
 * service, router or callback.
 */
object ShopLotteryManager {
    /**
     * Must be set before any getter reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jumpListener: ShopJumpListener

    @JvmStatic
    fun getInstance() = this

    val instance
        @JvmName("instance") get() = this
    val service get() = jumpListener
    val router get() = jumpListener
    val callback get() = jumpListener
}
