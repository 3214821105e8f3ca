// Stand-in for the dreamlin base library's NoBindActivity: only the members that the app calls.
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

@Suppress("DEPRECATION")
open class NoBindActivity : Activity() {

    fun navigateFragment(tag: String, factory: () -> Fragment) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: factory()
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
