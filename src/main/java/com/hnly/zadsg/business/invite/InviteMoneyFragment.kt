/*
 * Shows the invite screen by inflating a fixed layout, without attaching it to the container,
 * because the fragment transaction adds the view itself.
 */
package com.hnly.zadsg.business.invite

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hnly.zadsg.R

@Suppress("DEPRECATION")
class InviteMoneyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_invite_money, container, false)
    }
}
