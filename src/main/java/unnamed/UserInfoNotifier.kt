package unnamed

/** Tells the screen that shows the signed-in user (the mine tab) when the user's data changes. */
object UserInfoNotifier {
    @JvmField
    var listener: UserInfoCallback? = null

    fun registerUserInfoCallback(callback: UserInfoCallback) {
        listener = callback
    }
}
