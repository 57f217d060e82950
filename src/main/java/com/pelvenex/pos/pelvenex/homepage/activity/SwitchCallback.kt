package com.pelvenex.pos.pelvenex.homepage.activity

import app.system.callback.ListenerRegistry

internal class SwitchCallback(private val activity: HomePageActivity) : ListenerRegistry.StateListener {
    /**
     * Forwards each switch to HomePageActivity; showPersonalHome is true for the personal home.
     */
    override fun onStateChanged(showPersonalHome:Boolean) {
        HomePageActivity.toggleFragment(activity , showPersonalHome)
    }
}
