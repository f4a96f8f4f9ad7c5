package com.valmelor.android.wifimaster.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtil {

    fun parseDate(dateStr: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.parse(dateStr).time
    }

    fun formatUnixSeconds(unixSeconds: Long): String {
        val date = Date(unixSeconds * 1000L)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    fun formatMillis(millis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))
    }
}
