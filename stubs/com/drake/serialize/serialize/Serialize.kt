// Stand-in for drake Serialize's key-value functions (the library is not served). Values are
// stored in MMKV by their type; Serialize.mmkv is the instance that the plain calls use.
package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV

object Serialize {
    private var current: MMKV? = null

    /** The instance used by serialize() and deserialize() without a receiver. */
    @JvmStatic
    var mmkv: MMKV
        get() = current ?: MMKV.defaultMMKV().also { current = it }
        set(value) {
            current = value
        }
}

fun serialize(vararg params: Pair<String, Any?>) = Serialize.mmkv.serialize(*params)

fun MMKV.serialize(vararg params: Pair<String, Any?>) {
    for ((name, value) in params) {
        // Only booleans, numbers and strings are stored here, and any other value throws, unlike
        // the library, which also stores Serializable and Parcelable values.
        when (value) {
            null -> removeValueForKey(name)
            is Boolean -> encode(name, value)
            is Int -> encode(name, value)
            is Long -> encode(name, value)
            is Float -> encode(name, value)
            is Double -> encode(name, value)
            is String -> encode(name, value)
            else -> throw IllegalArgumentException("Can't serialize $name: ${value.javaClass}")
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> MMKV.deserialize(type: Class<T>, name: String): T? {
    if (!containsKey(name)) return null
    return when (type) {
        java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> decodeBool(name, false)
        java.lang.Integer::class.java, Integer.TYPE -> decodeInt(name, 0)
        java.lang.Long::class.java, java.lang.Long.TYPE -> decodeLong(name, 0)
        java.lang.Float::class.java, java.lang.Float.TYPE -> decodeFloat(name, 0f)
        java.lang.Double::class.java, java.lang.Double.TYPE -> decodeDouble(name, 0.0)
        String::class.java -> decodeString(name, null)
        else -> throw IllegalArgumentException("Can't deserialize $name as $type")
    } as T?
}

inline fun <reified T : Any> deserialize(name: String, defValue: T): T =
    Serialize.mmkv.deserialize(T::class.javaObjectType, name) ?: defValue
