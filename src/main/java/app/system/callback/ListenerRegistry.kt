/*
 * Keeps a single state listener. setListener replaces the previous one, and getListener returns
 * null until the first set.
 */
package app.system.callback

object ListenerRegistry {
    interface StateListener { fun onStateChanged(showPersonalHome: Boolean) }

    private var currentListener: StateListener? = null

    fun getListener(): StateListener? = currentListener

    fun setListener(listener: StateListener) {
        currentListener = listener
    }
}
