/*
 * Returns a new formatter for year年month月day日 on each call.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale

internal object ChineseDateFormat : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
}
