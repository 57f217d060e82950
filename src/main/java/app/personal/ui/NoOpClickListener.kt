/*
 * Stateless click handler whose onClick does nothing with any click.
 */
package app.personal.ui

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // 不处理点击
    }
}
