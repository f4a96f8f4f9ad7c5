/*
 * Formats a millisecond time as a Chinese weekday name.
 */
package com.ralterix.bc.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The weekday of the given millis, e.g. "星期三": the date part the quote screen's other fields leave out. */
    fun formatTime(time: Long): String {
        // Uses the device's default time zone and builds a new formatter per call, so no instance
        // is shared between threads.
        return SimpleDateFormat("EEEE", Locale.CHINA).format(Date(time))
    }
}
