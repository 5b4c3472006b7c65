/*
 * Small calendar helpers for the current month and year, plus expansion of a two-digit year.
 */
package util

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Year
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object {
        fun getCurrentMonth(): Int {
            val c = Calendar.getInstance()

            // Calendar.MONTH is zero-based, so adding one maps January from 0 to 1.
            return c.get(Calendar.MONTH) + 1
        }

        fun getCurrentYear(): Int {
            val c = Calendar.getInstance()

            return c.get(Calendar.YEAR)
        }

        /**
         * On API 26+, java.time's "yy" parses into 2000–2099, so "25" gives 2025. Older devices
         * use SimpleDateFormat's sliding window around the current date. Non-numeric input throws
         * a parse exception.
         */
        fun toFullYear(yy: String): Int {
            val fullYear: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val shortYearFormat = DateTimeFormatter.ofPattern("yy")
                val year = Year.parse(yy, shortYearFormat)
                year.toString()
            } else {
                val shortYear = SimpleDateFormat("yy", Locale.getDefault()).parse(yy) as Date
                SimpleDateFormat("yyyy", Locale.getDefault()).format(shortYear)
            }
            return fullYear.toInt()
        }
    }
}
