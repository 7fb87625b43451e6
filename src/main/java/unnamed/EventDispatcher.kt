/*
 * Wraps the default EventBus instance so callers register, unregister and post without reaching it
 * directly.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/** Registers subscribers with the app's EventBus and posts events to them. */
class EventDispatcher {
    fun register(subscriber: Any) {
        // Checking first avoids the exception EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    /** Posts [event] to every registered subscriber. */
    fun dispatch(event: ActionMessage<*>) {
        EventBus.getDefault().post(event)
    }
}
