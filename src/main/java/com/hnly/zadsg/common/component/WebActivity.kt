/*
 * Shows a page in a WebView with JavaScript on. The title and address come from the starting
 * intent's "title" and "linkUrl" extras.
 */
package com.hnly.zadsg.common.component

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity
import com.hnly.zadsg.R

class WebActivity : NoBindActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        title = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        // A missing linkUrl extra throws here through !!, while a missing title only sets a null
        // title.
        webView.loadUrl(intent.getStringExtra("linkUrl")!!)
    }
}
