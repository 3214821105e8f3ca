// Stand-in for the dreamlin base library's startActivity extension.
package com.dreamlin.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun Context.startActivity(clazz: Class<*>, bundle: Bundle) {
    startActivity(Intent(this, clazz).putExtras(bundle))
}
