/*
 * Converts Calendar values to and from JSON strings in the yyyy-MM-dd HH:mm:ss pattern,
 * interpreted in UTC both ways. read maps a JSON null to null and hands strings to forEachParse,
 * which tries each pattern in PARSE_DATE_FORMATS.
 */
package com.fenlabex.network.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class CalendarTypeAdapter : TypeAdapter<Calendar?>() {

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Calendar?) {
        if (value == null) writer.nullValue()
        else writer.value(value.serverDateFormat())
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Calendar? {
        return if (jsonReader.peek() === JsonToken.NULL) {
            // The null token must be consumed so the reader moves on to the next value.
            jsonReader.nextNull()
            null
        } else {
            if (jsonReader.peek() == JsonToken.STRING)
                (jsonReader.nextString()).forEachParse()
            else null
        }
    }

    // Tries each known format in turn; null if none of them parses.
    private fun String.forEachParse(): Calendar? {
        PARSE_DATE_FORMATS.forEach { format ->
            try {
                // The first pattern that parses wins; a failed parse throws and moves on to the
                // next.
                return toCalendar(format)
            } catch (_: Exception) {
                return@forEach
            }
        }
        return null
    }

    /**
     * The receiver is the text to parse and dateString is the pattern; the Calendar starts at the
     * current time and is overwritten with the parsed instant.
     */
    private fun String.toCalendar(dateString: String): Calendar = Calendar.getInstance().apply {
        val compareDateFormat = SimpleDateFormat(dateString).apply { timeZone = TimeZone.getTimeZone("UTC") }
        compareDateFormat.parse(this@toCalendar)?.let { timeInMillis = it.time }
    }

    /**
     * Formatting uses UTC, matching parsing, so a value read and then written keeps its time.
     */
    private fun Calendar.serverDateFormat() =
        SimpleDateFormat(SERVER_FULL_DATE_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)

    companion object {
        private const val SERVER_FULL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        val PARSE_DATE_FORMATS = arrayOf(SERVER_FULL_DATE_FORMAT)
    }
}
