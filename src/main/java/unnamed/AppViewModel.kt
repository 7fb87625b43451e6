/*
 * Keeps an Application in a ViewModel and returns it cast to a caller-chosen subtype.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

open class AppViewModel(@JvmField val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T {
        return application as T
    }
}
