/*
 * Formats and parses dates with shared, lazily built SimpleDateFormat instances that use the
 * default locale, and does small Calendar arithmetic. Each string conversion parses with one
 * pattern and formats with another, returning "" and printing the stack trace when the input does
 * not match. The Calendar helpers start from the current time, except getFirstDay and getLastDay,
 * which move within the given date's month.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    private val sdfyyyyMM by lazy { SimpleDateFormat("yyyy/MM") }
    private val sdfMMdd by lazy { SimpleDateFormat("MM/dd") }
    private val sdfyyyyMMdd by lazy { SimpleDateFormat("yyyy-MM-dd") }              //yyyy-MM-dd
    private val sdfChineseDate by lazy { SimpleDateFormat("yyyy年MM月dd日") }         //yyyy年MM月dd日
    private val sdfDotDate by lazy { SimpleDateFormat("yyyy.MM.dd") }            //yyyy.MM.dd

    private val sdfyyyyMMddHHmm by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }
    private val sdfyyyyMMddHHmmss by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss");}

    fun formatMonth(date: Date): String {
        return sdfyyyyMM.format(date) ?: ""
    }


    /**
     * yyyy.MM.dd -> yyyy-MM-dd
     */
    fun reformatDate(date: String): String {
        return try {
            val parsed = sdfDotDate.parse(date)
            sdfyyyyMMdd.format(parsed) ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * yyyy年MM月dd日 -> yyyy-MM-dd
     */
    fun reformatDateTime(date: String): String {
        return try {
            val parsed = sdfChineseDate.parse(date)
            sdfyyyyMMdd.format(parsed) ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * yyyy-MM-dd -> MM/dd
     */
    fun reformatMonthDay(date: String): String {
        return try {
            val parsed = sdfyyyyMMdd.parse(date)
            sdfMMdd.format(parsed) ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * yyyy-MM-dd -> yyyy-MM-dd
     */
    fun normalizeDate(date: String): String {
        return try {
            // Parsing is lenient by default, so an unpadded month or day is accepted and comes
            // back zero-padded in the output.
            val parsed = sdfyyyyMMdd.parse(date)
            sdfyyyyMMdd.format(parsed) ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatDay(date: Date): String {
        return sdfyyyyMMdd.format(date) ?: ""
    }

    fun formatTime(date: Date): String {
        return sdfyyyyMMddHHmm.format(date) ?: ""
    }

    /**
     * 毫秒转 时分秒
     */
    fun formatDuration(d: Long): String {

        // Seconds and minutes are whole numbers, and leftover milliseconds are dropped. For
        // example, 3725000 ms gives sec 3725 and min 62, so the hour branch yields 01:02:05, while
        // 125000 ms gives 02:05.
        val sec = d / 1000
        val min = sec / 60
        return when {
            // Hours below 10 get a leading zero; larger hour counts print as they are, with no
            // upper cap.
            min / 60 > 0 -> { //超过一小时
                val i = (min / 60).toInt()
                val j = (min - i * 60).toInt()
                val s = (sec % 60).toInt()
                if (i < 10) {
                    "0$i:${padMinuteSecond(j, s)}"
                } else {
                    "$i:${padMinuteSecond(j, s)}"
                }
            }
            else -> padMinuteSecond((min).toInt(), (sec % 60).toInt())
        }
    }

    /**
     * Zero-pads each part to two digits, so (5, 7) gives 05:07 and (12, 30) gives 12:30; values of
     * 100 or more print at full width.
     */
    fun padMinuteSecond(min: Int, sec: Int): String {
        return if (min < 10) {
            if (sec < 10) {
                "0$min:0$sec"
            } else {
                "0$min:$sec"
            }
        } else {
            if (sec < 10) {
                "$min:0$sec"
            } else {
                "$min:$sec"
            }
        }
    }

    fun getYesterday(): Date {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar is lenient by default, so on the first of a month, day 0 rolls back to the
        // previous month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, day - 1)
        return calendar.time
    }

    /**
     * yyyy/MM (as formatMonth writes it) -> Date; null when the text does not match.
     */
    fun parse(date: String): Date? {
        return try {
            sdfyyyyMM.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** The first day of date's month, at the same time of day. */
    fun getFirstDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /** The last day of date's month, at the same time of day. */
    fun getLastDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // getActualMaximum gives 28 to 31 depending on the month and year, for example 29 for
        // February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }

    /**
     * 获取上一个月的时间
     */
    fun getLastMonth(): Date {
        val calendar = Calendar.getInstance()
        // add adjusts the day when the earlier month is shorter, so going back from the 31st into
        // a 30-day month gives the 30th.
        calendar.add(Calendar.MONTH, -1)
        return calendar.time
    }


    fun getAge(birthDay: String): Int {
        // Unlike the shared formatters, this one is local and has an explicit locale. Its parse
        // throws ParseException on unmatched input, and that exception is not caught here.
        val dataformat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var date: Date? = null
        date = dataformat.parse(birthDay)
        val cal = Calendar.getInstance()
        val yearNow = cal.get(Calendar.YEAR)
        val monthNow = cal.get(Calendar.MONTH)
        val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH)
        cal.time = date
        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)
        var age = yearNow - yearBirth
        // Subtracts a year when this year's birthday has not come yet, which means an earlier
        // month, or the same month with an earlier day. Someone born on the 10th and checked on
        // the 9th of that month is one year younger than the year difference.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }


}
