// Stand-in for the dreamlin data core's CoreMMKV: MMKV's native library loads only on a device,
// so this store keeps its values in memory for the life of the process.
package com.dreamlin.data_core.share

object CoreMMKV {

    val mmkv = Store()

    class Store {
        private val values = HashMap<String, Any>()

        fun encode(key: String, value: Any): Boolean {
            values[key] = value
            return true
        }

        fun decodeBool(key: String, defaultValue: Boolean) = values[key] as? Boolean ?: defaultValue

        fun decodeString(key: String, defaultValue: String) = values[key] as? String ?: defaultValue
    }
}
