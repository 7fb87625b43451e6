/*
 * Carries an event code and an optional payload of any type.
 */
package unnamed

/** The event posted on the app's EventBus: what happened (code) and its payload (data). */
class ActionMessage<T> {
    var code: Int = 0
    var data: T? = null
}
