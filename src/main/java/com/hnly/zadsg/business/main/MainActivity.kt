/*
 * Shows the main screen with two buttons: one opens customer service and the other navigates to
 * the invite screen. Both are wired through clickWithTrigger, which lets only one tap through per
 * interval.
 */
package com.hnly.zadsg.business.main

import android.os.Bundle
import android.widget.Button
import app.helper.AppUtils
import app.helper.InviteNavigator
import app.util.ViewClickHelper.clickWithTrigger
import com.dreamlin.base.ui.NoBindActivity
import com.hnly.zadsg.R

class MainActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! turns a missing button id into a crash at startup instead of leaving the button
        // silently unwired.
        findViewById<Button>(R.id.customer_service)!!.clickWithTrigger { AppUtils.openCustomerService(this) }
        findViewById<Button>(R.id.invite)!!.clickWithTrigger { InviteNavigator.navigateToInvite(this) }
    }
}
