/*
 * Reads and writes of kv go straight through to Serialize.mmkv with no copy kept here, so a change
 * made through either side is seen by the other.
 */
package unnamed

import com.drake.serialize.serialize.Serialize
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store. Until MyApplication.initSdks points it at "app_config" it is the
 * default MMKV; serialize() writes to it and deserialize() reads from it.
 */
object KvStore {
    var kv: MMKV
        get() = Serialize.mmkv
        set(value) {
            Serialize.mmkv = value
        }
}
