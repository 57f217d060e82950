package com.pelvenex.pos.pelvenex.homepage.activity

import app.system.callback.ListenerRegistry

internal class SwitchCallback(private val activity: HomePageActivity) : ListenerRegistry.StateListener {
    /**
     * Forwards each switch to HomePageActivity; isStaffLogin becomes the inSoterMan flag.
     */
    override fun onStateChanged(isStaffLogin:Boolean) {
        HomePageActivity.toggleFragment(activity , isStaffLogin)
    }
}
