// Stand-in for drake Serialize's intent functions (the library is not served): extras given as
// name-to-value pairs, and activity arguments read back as delegated properties.
package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Puts each pair as an extra; values of other types than Intent extras take are refused. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((name, value) in params) {
        when (value) {
            null -> putExtra(name, null as Serializable?)
            is Int -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is String -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is Serializable -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is Array<*> -> @Suppress("UNCHECKED_CAST") when {
                value.isArrayOf<String>() -> putExtra(name, value as Array<String>)
                value.isArrayOf<Parcelable>() -> putExtra(name, value as Array<Parcelable>)
                else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
            }
            else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
        }
    }
    return this
}

inline fun <reified A : Activity> Context.intentOf(vararg params: Pair<String, Any?>): Intent =
    Intent(this, A::class.java).putExtras(*params)

/** Starts [A]; from a context that is no activity it starts in a new task. */
inline fun <reified A : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = intentOf<A>(*params)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

inline fun <reified A : Activity> Context.startActivity(vararg params: Pair<String, Any?>) = openActivity<A>(*params)

inline fun <reified A : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) =
    requireContext().openActivity<A>(*params)

/**
 * An activity's extra, or a fragment's argument, under the property's name (or [name]), read
 * when first used.
 */
fun <T> bundle(name: String? = null): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    private var value: Any? = NONE

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (value === NONE) {
            val extras = when (thisRef) {
                is Activity -> thisRef.intent.extras
                is Fragment -> thisRef.arguments
                else -> null
            }
            value = extras?.get(name ?: property.name)
        }
        return value as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}

private val NONE = Any()

/** Starts the activity in a new task, as a start from outside an activity needs. */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
