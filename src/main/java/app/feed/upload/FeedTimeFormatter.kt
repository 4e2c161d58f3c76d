/*
 * Turns epoch-millisecond timestamps into short display strings for feed items. formatRelativeTime
 * picks a bucket from the gap to a caller-supplied current time, using localized string resources
 * up to a week and date patterns beyond it. formatTimestamp works alone and compares calendar
 * fields against the device clock.
 */
package app.feed.upload

import c.AppContext
import sg.olaa.chat.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object FeedTimeFormatter {
    var retryCount = 0

    /**
     * Buckets use integer division, so values truncate: a gap of 150000 ms gives 2 minutes, and
     * 90000000 ms (25 h) gives 1 day. A createTime later than currentTime makes the gap negative,
     * so it falls into the first branch.
     */
    fun formatRelativeTime(createTime: Long, currentTime: Long): String {
        val diff = currentTime - createTime
        if (diff < 60000) {//1分钟内
            return AppContext.getContext().getString(R.string.feed_time_just)
        }
        if (diff < 3600000) { //一小时内
            val minutes = diff / 60000
            return AppContext.getContext().getString(
                R.string.feed_time_miniute,
                minutes.toString()
            )
        }
        if (diff < 24 * 60 * 60 * 1000) {//一天内
            val hours = diff / (3600 * 1000)
            return AppContext.getContext().getString(
                R.string.feed_time_hour,
                hours.toString()
            )
        }
        if (diff < 7 * 24 * 60 * 60 * 1000) {//一周内
            val days = diff / (24 * 60 * 60 * 1000)
            return AppContext.getContext().getString(R.string.feed_time_day, days.toString())
        }

        // Past a week, the cutoff is midnight on 1 January of currentTime's year in the default
        // time zone, and only items before it show the year.
        val calendar: Calendar = Calendar.getInstance()

        calendar.time = Date(currentTime)

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.add(Calendar.YEAR, 0)
        calendar.add(Calendar.DATE, 0)
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_YEAR, 1) //设置日历日期为1月1日
        calendar.set(Calendar.HOUR_OF_DAY, 0) //小时
        calendar.set(Calendar.MILLISECOND, 0) //毫秒
        val firstYearDate = calendar.time
        // The comparison is strict, so an item exactly at the cutoff gets the yyyy-MM-dd form.
        return if (createTime > firstYearDate.time) {
            val simpleDateFormat = SimpleDateFormat("MM-dd")
            simpleDateFormat.format(Date(createTime))
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            simpleDateFormat.format(Date(createTime))
        }
    }

    /**
     * Fields come from the default time zone, and MONTH is zero-based, hence the +1 on both
     * months.
     */
    fun formatTimestamp(timestamp: Long): String {
        return Calendar.getInstance().let { now ->
            val nowYear = now[Calendar.YEAR]
            val nowMonth = now[Calendar.MONTH] + 1
            val nowDayOfMonth = now[Calendar.DAY_OF_MONTH]

            Calendar.getInstance().apply {
                time = Date(timestamp)
            }.let {
                val thenYear = it[Calendar.YEAR]
                val thenMonth = it[Calendar.MONTH] + 1
                val thenDayOfMonth = it[Calendar.DAY_OF_MONTH]
                val thenHourOfDay = it[Calendar.HOUR_OF_DAY]
                val thenMinute = it[Calendar.MINUTE]
                if (nowYear == thenYear && nowMonth == thenMonth && nowDayOfMonth == thenDayOfMonth) {
                    // Only the minute is zero-padded: 9:05 stays 9:05, and the hour is never
                    // padded.
                    if (thenMinute <= 9) {
                        return@let "$thenHourOfDay:0$thenMinute"
                    }
                    return@let "$thenHourOfDay:$thenMinute"
                }
                // Month and day are not padded, so 3 March gives 3-3.
                if (nowYear == thenYear) {
                    return@let "$thenMonth-$thenDayOfMonth"
                }
                return@let "$thenYear-$thenMonth-$thenDayOfMonth"
            }

        }
    }

}
