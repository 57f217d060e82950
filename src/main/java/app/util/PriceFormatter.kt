/*
 * Formats an amount in cents as yuan, with an optional ¥ prefix.
 */
package app.util

import java.text.DecimalFormat

object PriceFormatter {

    /**
     * Precision 2 builds the pattern "#0.00", so 0.5 prints as 0.50; precision 0 keeps "#0".
     */
    private fun formatDecimal(value: Double, precision: Int): String {
        val sb: StringBuffer = StringBuffer()
        sb.append("#0")
        if (precision > 0) {
            sb.append(".")
            for (i in 0 until precision) {
                sb.append("0")
            }
        }
        val df: DecimalFormat = DecimalFormat(sb.toString())
        return df.format(value)
    }

    fun formatYuan(cent: Double, isPrefix: Boolean = true, isRetainTwoDecimal: Boolean = true): String {
        // Zero returns "¥0" or "0" without decimals, even when two are asked for; 12345.0 gives
        // "¥123.45".
        return if (cent == 0.0) if (isPrefix) "¥0" else "0"
        else if (isPrefix) {
            "¥" + formatDecimal(cent / 100, if (isRetainTwoDecimal) 2 else 0)
        } else {
            formatDecimal(cent / 100, if (isRetainTwoDecimal) 2 else 0)
        }
    }
}
