/*
 * Converts between epoch milliseconds, Date objects and server date strings for on-screen text.
 * String parsers read "yyyy-MM-dd HH:mm(:ss)" text as UTC, and the formatters print it in the
 * device's default time zone, using a Locale built from ApplicationLanguageData. The shared
 * mutable dateFormat picks 24-hour or 12-hour output for several methods and is the whole output
 * pattern of localDateTime. Calendar helpers shift dates by hour offsets and find day boundaries,
 * and datePlusMinutes and datePlusHours rely on dateToEndDayWithUtc to cap their results. Failures
 * are handled differently per method: some throw ParseException, others return the input unchanged
 * or an empty string.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import com.fenlabex.bet20.DATETIME_FORMAT_24
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchCalendar
import com.fenlabex.core.data.models.ApplicationLanguageData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DateUtil {
    companion object {

        /**
         * Mutable and shared by every caller of the companion. Besides choosing 24-hour or 12-hour
         * output through formatIs24Default, it is used as-is as the output pattern of
         * localDateTime.
         */
        var dateFormat = DATETIME_FORMAT_24

        /**
         * True only when dateFormat equals DATETIME_FORMAT_24 exactly. Any other pattern switches
         * getStringDate, dateToShortMonth, getTimeInHours and changeTimeFormat to 12-hour text.
         */
        private val formatIs24Default: Boolean
            get() = dateFormat == DATETIME_FORMAT_24

        /**
         * Applied only to input parsers, so server strings are read as UTC. The output formatters
         * keep the device default zone, which is where the UTC-to-local shift happens.
         */
        private val timeZone: TimeZone
            get() = TimeZone.getTimeZone("UTC")

        fun getStringDate(
            time: Long,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            // In 12-hour mode the pattern uses "hh", so the output is 12-hour hours followed by a
            // marker, for example "05.03.24, 05:30 PM".
            val format = SimpleDateFormat(
                "dd.MM.yy, " + if (formatIs24Default) "HH:mm" else "hh:mm a",
                getLocaleLang(applicationLanguageData)
            )
            // time is epoch milliseconds, and no zone is set on format, so the text shows device
            // local time.
            val date = Date(time)
            return format.format(date)
        }

        fun getStringDateFromDataPicker(
            year: Int,
            month: Int,
            day: Int,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            // GregorianCalendar months are zero-based, so (2024, 2, 5) means 5 March and yields
            // "2024-03-05" at local midnight.
            return dateToString(
                GregorianCalendar(
                    year,
                    month,
                    day
                ).time,
                applicationLanguageData
            )
        }

        fun dateToString(
            date: Date,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", getLocaleLang(applicationLanguageData))
            return dateFormat.format(date)
        }

        fun dateToTimestamp(date: Date): Long {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Formatting to whole seconds and parsing back drops the milliseconds, and the
            // division turns milliseconds into seconds. A null parse result gives 0.
            return (format.parse(dateTimeToString(date))?.time ?: 0L) / 1000
        }

        fun getCurrentDateTime(dateTimeString: String?, utcOffset: Int): String {
            var currentDateTime: String
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // dateWithUtc subtracts its offset, so negating here makes the net effect an
                // addition: "2024-03-05 10:00:00" with utcOffset 3 becomes "2024-03-05 13:00:00".
                // A null string leads to a null date and formats the current time, while a
                // malformed one gives "".
                val date = dateWithUtc(stringToDateTime(dateTimeString), utcOffset * -1)
                currentDateTime = format.format(date ?: Date())
            } catch (e: ParseException) {
                currentDateTime = ""
            }

            return currentDateTime
        }

        fun reformatTransactionTime(
            dateString: String,
            languageLocale: Locale,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            // With "yy", a two-digit year such as "24" is read in the century around now, while a
            // four-digit year such as "2024" is taken literally. A non-matching string throws
            // ParseException to the caller.
            val inputFormat = SimpleDateFormat(
                "yy-MM-dd HH:mm:ss",
                getLocaleLang(applicationLanguageData)
            )
            inputFormat.timeZone = timeZone
            val date: Date = inputFormat.parse(dateString)
            val outputFormat: SimpleDateFormat = SimpleDateFormat(
                "dd.MM.yy, HH:mm", languageLocale
            )
            // The output always uses a 24-hour clock in the device zone, whatever dateFormat is
            // set to.
            return outputFormat.format(date)
        }

        fun dateToShortMonth(
            dateString: String,
            applicationLanguageData: ApplicationLanguageData
        ): DateAndTimeCombo {
            val inputFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                getLocaleLang(applicationLanguageData)
            )
            inputFormat.timeZone = timeZone
            val date: Date = inputFormat.parse(dateString)
            val outputFormatDate = SimpleDateFormat(
                "dd MMM",
                getLocaleLang(applicationLanguageData)
            )
            val formatterHour24 = SimpleDateFormat("HH:mm")
            val formatterHour12 = SimpleDateFormat("hh:mm a")
            val time24 = formatterHour24.format(date)
            // Parsing "HH:mm" back gives that wall time on 1 January 1970, so time12 shows the
            // same clock time as time24. For example, "2024-03-05 18:30:00" on a UTC+2 device
            // gives "05 Mar" with "20:30" or "08:30 PM".
            val time12 = formatterHour12.format(formatterHour24.parse(time24))
            // The third value is the parsed instant in epoch milliseconds.
            return DateAndTimeCombo(
                outputFormatDate.format(date),
                if (formatIs24Default) time24 else time12, date.time
            )
        }

        fun dateToSubTitle(
            date: Date,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            // "MMMM" gives the full month name in the app language, for example "March 05".
            val outputFormat = SimpleDateFormat("MMMM dd", getLocaleLang(applicationLanguageData))
            return outputFormat.format(date)
        }

        fun dateTimeToString(date: Date?): String? {
            return if (date == null) {
                null
            } else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        }

        @Throws(ParseException::class)
        fun stringToDateTime(sdate: String?): Date? {
            if (sdate == null)
                return null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Uses the device default zone, unlike the UTC parsers above. Text that does not match
            // throws ParseException.
            return sdf.parse(sdate)
        }

        fun dropTimeFromDate(
            dateString: String,
            applicationLanguageData: ApplicationLanguageData
        ): String {
            val inputFormat = SimpleDateFormat(
                "yy-MM-dd HH:mm:ss",
                getLocaleLang(applicationLanguageData)
            )
            inputFormat.timeZone = timeZone
            val date: Date = inputFormat.parse(dateString)
            val outputFormat: SimpleDateFormat = SimpleDateFormat(
                "dd.MM.yy", getLocaleLang(applicationLanguageData)
            )
            // The date is shown in the device zone, so a late UTC time can move it to the next
            // day. For example, "24-03-05 23:30:00" on a UTC+2 device gives "06.03.24".
            return outputFormat.format(date)
        }

        fun dateWithUtc(date: Date?, utcDevice: Int?): Date? {
            var date = date
            if (date != null && utcDevice != null) {
                val instance = Calendar.getInstance()
                instance.time = date
                // Subtracts utcDevice hours, so 12:00 with 3 becomes 09:00 and with -2 becomes
                // 14:00. A null in either argument returns null.
                instance.add(Calendar.HOUR, utcDevice * -1)
                date = instance.time
            } else
                date = null

            return date
        }

        fun dateWithStartTime(date: Date?, utcDevice: Int?): Date? {
            var date = date
            if (date != null && utcDevice != null) {
                val instance = Calendar.getInstance()
                instance.time = date
                instance.set(Calendar.HOUR_OF_DAY, 0)
                instance.set(Calendar.MINUTE, 0)
                instance.set(Calendar.SECOND, 0)
                // The date is first cut to local midnight and then shifted. For example,
                // 2024-03-05 15:20 with utcDevice 2 gives 2024-03-04 22:00.
                instance.add(Calendar.HOUR, utcDevice * -1)
                date = instance.time
            } else
                date = null

            return date
        }

        fun dateToEndDayHours(date: Date): Date {
            val instance = Calendar.getInstance()
            instance.time = date
            // Calendar is lenient here, so hour 24 rolls over to 00:00:00 of the next day.
            instance.set(Calendar.HOUR_OF_DAY, 24)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            return instance.time
        }

        fun dateToEndDayWithUtc(date: Date?, isDateWithUtc: Boolean): Date? {
            var date = date
            if (date == null)
                return null

            val instance = Calendar.getInstance()
            instance.time = date

            if (isDateWithUtc) {
                // Adds 23 hours to the given time instead of setting the hour. A start of
                // 2024-03-04 22:00 therefore becomes 2024-03-05 21:00, and the lines below turn
                // that into 21:59:59.
                instance.add(Calendar.HOUR_OF_DAY, 23)
            } else {
                instance.set(Calendar.HOUR_OF_DAY, 23)
                // Sets 23:00 local time, then subtracts the hours returned by
                // PreMatchCalendar().getOffset(). Minutes and seconds are set after this shift.
                instance.add(Calendar.HOUR, PreMatchCalendar().getOffset() * -1)
            }
            instance.set(Calendar.MINUTE, 59)
            instance.set(Calendar.SECOND, 59)
            date = instance.time

            return date
        }

        // The result is capped at the end of the current day
        fun datePlusMinutes(date: Date?, minutesValue: Int): Date? {
            if (date == null)
                return null

            val instance = Calendar.getInstance()
            // instance still holds the current time here, so the cap is the end of today and not
            // the end of the given date's day. Moving this below the next line would change that.
            val endDate = dateToEndDayWithUtc(instance.time, false)
            instance.time = date
            instance.add(Calendar.MINUTE, minutesValue)

            // endDate is never null for a non-null input. The check simply lets the uncapped sum
            // through if it ever were null.
            val resultDate: Date = if (endDate == null || instance.time <= endDate) instance.time else endDate

            return resultDate
        }

        // The result is capped at the end of the current day
        fun datePlusHours(date: Date?, hoursValue: Int): Date? {
            if (date == null)
                return null

            val instance = Calendar.getInstance()
            // As in datePlusMinutes, the cap is computed from the current time before instance is
            // moved to date.
            val endDate = dateToEndDayWithUtc(instance.time, false)

            instance.time = date
            instance.add(Calendar.HOUR, hoursValue)

            val resultDate: Date = if (endDate == null || instance.time <= endDate) instance.time else endDate
            return resultDate
        }

        fun getTimeInHours(inputDateTime: String): String {
            val inputDateTimeStamp = inputDateTime

            try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

                inputDateFormat.timeZone = timeZone
                // DateFormat.parse stops after the pattern, so trailing seconds such as ":00" are
                // ignored.
                val date = inputDateFormat.parse(inputDateTime)
                val outputDateFormat24 = SimpleDateFormat("HH:mm")
                // "h" has no leading zero, for example "5:30 PM", while the 24-hour branch gives
                // "17:30".
                val outputDateFormat12 = SimpleDateFormat("h:mm a")
                val timeString24 = outputDateFormat24.format(date)
                val timeString12 = outputDateFormat12.format(date)
                return if (formatIs24Default) timeString24 else timeString12
            } catch (e: Exception) {
            }

            // Any failure returns the input text unchanged.
            return inputDateTimeStamp
        }

        fun changeTimeFormat(inputDateTime: String, applicationLanguageData: ApplicationLanguageData): String {
            return try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                inputDateFormat.timeZone = timeZone
                val date = inputDateFormat.parse(inputDateTime) ?: return inputDateTime
                val outputDateFormat = SimpleDateFormat("dd MMM yyyy", getLocaleLang(applicationLanguageData))
                val outputDateFormat24 = SimpleDateFormat("HH:mm")
                val outputDateFormat12 = SimpleDateFormat("h:mm a")
                val timeString24 = outputDateFormat24.format(date)
                // The Any type lets the fallback hold the input string. Formatting that string
                // would throw, and the generic catch below would then return inputDateTime.
                val date1: Any = outputDateFormat24.parse(timeString24) ?: inputDateTime
                val timeString12 = outputDateFormat12.format(date1)
                outputDateFormat.format(date) + ", " + if (formatIs24Default) timeString24 else timeString12
            } catch (e: ParseException) {
                // A string without a time part fails the pattern above and is retried as a date
                // only, so "2024-03-05" becomes "05 Mar 2024".
                changeDateFormat(inputDateTime, applicationLanguageData)
            } catch (e: Exception) {
                inputDateTime
            }
        }

        private fun changeDateFormat(date: String, applicationLanguageData: ApplicationLanguageData): String {
            return try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                inputDateFormat.timeZone = timeZone
                // If the fallback string were used, format would throw, and the catch would return
                // the input unchanged.
                val parsedDate: Any = inputDateFormat.parse(date) ?: date
                val outputDateFormat = SimpleDateFormat("dd MMM yyyy", getLocaleLang(applicationLanguageData))
                outputDateFormat.format(parsedDate)
            } catch (e: Exception) {
                date
            }
        }

        /**
         * Converting date and time from UTC to local date and time
         */
        fun localDateTime(inputDateTime: String, applicationLanguageData: ApplicationLanguageData): String {
            val inputDateTimeStamp = inputDateTime

            try {
                val inputDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm",
                    getLocaleLang(applicationLanguageData)
                )

                inputDateFormat.timeZone = timeZone
                val date = inputDateFormat.parse(inputDateTime)
                // dateFormat is the shared companion pattern, so whatever pattern was last
                // assigned shapes this output.
                val outputDateFormat = SimpleDateFormat(
                    dateFormat,
                    getLocaleLang(applicationLanguageData)
                )
                return outputDateFormat.format(date)
            } catch (e: Exception) {

            }

            return inputDateTimeStamp
        }

        /**
         * The language code from ApplicationLanguageData becomes a Locale, which sets month names
         * and AM/PM markers.
         */
        private fun getLocaleLang(applicationLanguageData: ApplicationLanguageData): Locale =
            Locale(applicationLanguageData.lang)
    }
}
