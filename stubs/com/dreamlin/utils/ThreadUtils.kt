// Stand-in for the dreamlin base library's ThreadUtils.
package com.dreamlin.utils

object ThreadUtils {
    val thread: Thread
        get() = Thread.currentThread()
}
