/*
 * Turns millisecond timestamps into chat-list text using three fixed patterns. formatSmartTime
 * picks one by comparing the time with the start of today and the start of the current year. Each
 * call builds a new SimpleDateFormat with the default locale and time zone.
 */
package app.im

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 跟聊天列表时间显示
 */
object  DateFormatter {
    val hourMinuteFormat: String = "HH:mm"
    val monthDayFormat: String = "MM-dd HH:mm"
    val fullTimeFormat: String = "yy-MM-dd HH:mm:ss"
    /**
     * 格式化全时间，如 17-09-26 14:55:34
     *
     * @param time 时间
     * @return 格式化后的时间文本
     */
    fun formatFullTime(time: Long): String {
        return SimpleDateFormat(this.fullTimeFormat).format(Date(time))
    }

    /**
     * 格式化智能时间
     *
     * @param time 时间戳
     * @return 格式化后的时间文本
     */
    fun formatSmartTime(time: Long): String {
        // Zero is treated as no time and gives empty text.
        if (time == 0L) return ""

        val c: Calendar =
            Calendar.getInstance()
        c.time = Date()
        c.set(
            Calendar.HOUR_OF_DAY,
            0
        )
        c.set(
            Calendar.MINUTE,
            0
        )
        c.set(
            Calendar.SECOND,
            0
        )
        // Hour, minute and second are zeroed, so this is today at 00:00:00 in the local calendar.
        val today: Date =
            c.time
        val todayStart: Long =
            today.time

        c.add(
            Calendar.YEAR,
            0
        )
        c.add(
            Calendar.DAY_OF_MONTH,
            0
        )
        c.add(
            Calendar.MONTH,
            0
        )
        // Setting day of year to 1 moves the same calendar to the first day of this year and keeps
        // the zeroed time.
        c.set(
            Calendar.DAY_OF_YEAR,
            1
        )
        c.set(
            Calendar.HOUR_OF_DAY,
            0
        )
        c.set(
            Calendar.MILLISECOND,
            0
        )
        val thisYear: Date =
            c.time

        // For example, a time yesterday at 18:30 falls between the two bounds and prints as
        // month-day plus 18:30, unless today is the first day of the year. A time from last year
        // uses the full pattern.
        if (time < thisYear.time) {
            return SimpleDateFormat(fullTimeFormat).format(Date(time))
        } else if (time < todayStart) {
            return SimpleDateFormat(monthDayFormat).format(Date(time))
        } else {
            return SimpleDateFormat(hourMinuteFormat).format(Date(time))
        }
    }

    /**
     * 格式化月日时间，如 09-01 09:08
     *
     * @param time 时间
     * @return 格式化后的时间文本
     */
    fun formatMonthDayTime(time: Long): String {
        return SimpleDateFormat(this.monthDayFormat).format(Date(time))
    }
}
