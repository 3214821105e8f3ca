// Stand-in for Tencent Bugly's CrashReport (served only as an AAR, and it reports to a remote
// server): it logs the caught exception instead.
package com.tencent.bugly.crashreport

import android.util.Log

object CrashReport {
    fun postCatchedException(e: Throwable, thread: Thread) {
        Log.w("CrashReport", "caught on ${thread.name}", e)
    }
}
