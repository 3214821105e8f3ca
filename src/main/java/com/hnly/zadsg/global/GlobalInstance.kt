/*
 * Answers two process-wide questions. It reads the current user's id from the shared key-value
 * store, and it tells which maker built the device by comparing Build.MANUFACTURER without regard
 * to case.
 */
package com.hnly.zadsg.global

import android.os.Build
import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {

    //当前用户id，未登录时为空
    fun userId(): String {
        // An absent or non-string value gives the empty default.
        return CoreMMKV.mmkv.decodeString("keyUserId", "")
    }

    fun isHuawei() = isManufacturer("huawei")

    fun isXiaomi() = isManufacturer("xiaomi")

    fun isVivo() = isManufacturer("vivo")

    fun isOppo() = isManufacturer("oppo")

    fun isHonor() = isManufacturer("honor")

    private fun isManufacturer(name: String): Boolean {
        // Case is ignored, so "HUAWEI", "Huawei" and "huawei" all match "huawei".
        return Build.MANUFACTURER.equals(name, ignoreCase = true)
    }
}
