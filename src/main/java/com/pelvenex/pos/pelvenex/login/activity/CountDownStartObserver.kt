/*
 * Starts the login countdown on each emitted event, whatever Boolean value arrives.
 */
package com.pelvenex.pos.pelvenex.login.activity

import androidx.lifecycle.Observer

internal class CountDownStartObserver(private val activity: LoginActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.countDownTimer.start()
    }
}
