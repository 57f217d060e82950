/*
 * Returns a new dot-separated year.month.day formatter on each call.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale

internal object DotDateFormat : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
}
