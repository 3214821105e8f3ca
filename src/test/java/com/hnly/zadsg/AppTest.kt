/*
 * Drives the main screen end to end: each test gets a freshly set-up MainActivity and taps its
 * buttons. It checks the WebActivity that customer service starts, with its title, JavaScript
 * setting and loaded address. It also checks the invite fragment, looked up by its class-name tag
 * after the main looper runs.
 */
package com.hnly.zadsg

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import app.helper.InviteNavigator
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.hnly.zadsg.business.invite.InviteMoneyFragment
import com.hnly.zadsg.business.main.MainActivity
import com.hnly.zadsg.common.component.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Built as a field, so JUnit's new instance per test method gives every test its own activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The invite fragment is expected under the fragment class's full name as its tag.
     */
    private fun inviteFragment() = main.fragmentManager.findFragmentByTag(InviteMoneyFragment::class.java.name)

    @Test
    fun customerServiceButtonOpensTheChatForTheCurrentUser() {
        // The user id and channel header must be set before the tap, because the address is built
        // during the click. The headers are already cleared when WebActivity later loads the
        // address, yet it still carries them.
        CoreMMKV.mmkv.encode("keyUserId", "42")
        Common.headers["channel"] = "test"
        try {
            main.findViewById<Button>(R.id.customer_service)!!.performClick()
        } finally {
            Common.headers.clear()
        }
        val intent = shadowOf(main).nextStartedActivity
        // Building WebActivity from the captured intent hands over exactly the extras the click
        // put in.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        val webView = web.findViewById<WebView>(R.id.web_view)!!
        val url = shadowOf(webView).lastLoadedUrl
        // Expects the chat host, then userId=42 followed by more parameters, and at the end
        // appVersion followed by the common headers.
        assertTrue(url, url.startsWith("https://chat.service.example/") && "userId=42&" in url && url.endsWith("&appVersion=1.1.0&channel=test"))
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun inviteButtonShowsTheInviteScreen() {
        main.findViewById<Button>(R.id.invite)!!.performClick()
        // The fragment transaction commits asynchronously, so the looper must run before the
        // fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("邀请赚钱", (inviteFragment()!!.view as TextView).text.toString())
    }

    @Test
    fun inviteDoesNothingForAFinishingActivity() {
        // A finishing activity and a null one must both be ignored without throwing, leaving no
        // invite fragment after the looper runs.
        main.finish()
        InviteNavigator.navigateToInvite(main)
        InviteNavigator.navigateToInvite(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(inviteFragment())
    }
}
