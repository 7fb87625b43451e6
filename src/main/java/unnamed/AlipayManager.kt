// Stand-in for binding an Alipay account through Alipay's sign-in (its AuthTask is not served,
// and no Alipay account can be reached here): an authorisation never completes.
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

object AlipayManager {
    @JvmStatic
    fun getInstance() = this

    /** Asks Alipay to authorise the account for [owner]; here no answer ever comes. */
    fun authorize(activity: Activity, owner: LifecycleOwner) {
    }
}
