// Stand-in for the dreamlin data core's Common: the common request headers, in insertion order.
package com.dreamlin.data_core.interceptor

object Common {
    val headers = LinkedHashMap<String, String>()
}
