/*
 * Opens InviteMoneyFragment through the activity's navigateFragment, keyed by the fragment's class
 * name. It does nothing when the activity is null, destroyed or finishing.
 */
package app.helper

import com.dreamlin.base.ui.NoBindActivity
import com.hnly.zadsg.business.invite.InviteMoneyFragment

object InviteNavigator {

    fun navigateToInvite(activity: NoBindActivity?) {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            activity.navigateFragment(InviteMoneyFragment::class.java.name, { InviteMoneyFragment() })
        }
    }
}
