/*
 * Click handler that passes false to the registry's current listener and does nothing when the
 * registry returns null.
 */
package app.personal.ui

import android.view.View
import app.system.callback.ListenerRegistry

internal object BannerToggleClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ListenerRegistry.getListener()?.onStateChanged(false)
    }
}
