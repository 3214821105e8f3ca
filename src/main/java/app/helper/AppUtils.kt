/*
 * Groups app-wide helpers: a consent flag kept in MMKV under "keyAgree", a readable memory report
 * from ActivityManager, a launcher for the customer-service web page, and a dotted version
 * comparator. setAgreed writes the flag that isAgreed reads. The other helpers are independent of
 * each other.
 */
package app.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.startActivity
import com.dreamlin.utils.ThreadUtils
import com.hnly.zadsg.common.component.WebActivity
import com.hnly.zadsg.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

object AppUtils {

    /**
     * Reads false until setAgreed has stored true, and is read again from MMKV on each access.
     */
    val isAgreed: Boolean
        get() = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    fun getMemoryInfoText(context: Context): String {
        var usedMemory: Long = 0
        var totalMemory: Long = 0
        var availMemory: Long = 0

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.let {
            val outInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(outInfo)
            usedMemory = outInfo.totalMem - outInfo.availMem
            totalMemory = outInfo.totalMem
            availMemory = outInfo.availMem
            // Byte counts are divided by 1024*1024 with integer division, so 1572864000 bytes
            // shows as 1500MB.
            return "总内存:" + totalMemory / (1024 * 1024) + "MB\n" +
                    "已使用内存:" + usedMemory / (1024 * 1024) + "MB\n" +
                    "可用内存:" + availMemory / (1024 * 1024) + "MB"
        }
        // Reached only when the ACTIVITY_SERVICE lookup does not yield an ActivityManager; the
        // labels come back without numbers.
        return "总内存：\n" + "已使用内存\n" + "可用内存:"
    }

    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

    //去到客服
    fun openCustomerService(app: NoBindActivity) {
        // The current user id is embedded in the URL. appendHeaders then adds the common headers
        // as query parameters before WebActivity receives the URL under "linkUrl".
        val url =
            "https://chat.service.example/chat.html?staffid=STAFF_ID&groupid=GROUP_ID&product=zadsg&productName=最爱大水果&userId=${GlobalInstance.userId()}&appVersion=1.1.0"
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", PrivacyUrls.appendHeaders(url))
        }
        app.startActivity(WebActivity::class.java, bundle)
    }

    /**
     * 比较版本号的大小
     * @return 0代表相等，1代表version1大于version2，-1代表version1小于version2
     */
    fun compareVersion(version1: String, version2: String): Int {
        val versionArr1: Array<String> = version1.split(".").toTypedArray()
        val versionArr2: Array<String> = version2.split(".").toTypedArray()
        val maxLen = maxOf(versionArr1.size, versionArr2.size)
        var diff = 0
        try {
            var i = 0
            while (diff == 0 && i < maxLen) {
                // A missing segment counts as 0, so "1.2" vs "1.2.0" gives 0. Segments compare as
                // numbers, so "1.10" vs "1.9" gives 10-9 and returns 1. The loop stops at the
                // first segment that differs.
                diff =
                    (if (versionArr1.size > i) versionArr1[i].toInt() else 0) - (if (versionArr2.size > i) versionArr2[i].toInt() else 0)
                i++
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            CrashReport.postCatchedException(e, ThreadUtils.thread)
            // A non-numeric segment reached before any difference, as in "1.a" vs "1.2", makes the
            // result -1 whichever argument holds it.
            return -1
        }
        return if (diff > 0) 1 else if (diff < 0) -1 else 0
    }

}
