/*
 * Gson stream helpers that write a value as its Int or String key and read a key back through a
 * lookup; reading always produces a value.
 */
package com.fenlabex.network.retrofit

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes the Int key of [value], or null when there is no value or no key.
 */
fun <T> JsonWriter.writeInt(value: T?, key: (T) -> Int?) {
    val id = value?.let(key)
    if (id == null) nullValue() else value(id.toLong())
}

/**
 * Reads an Int key and maps it to its value; null, a non-number or an unknown key give [default].
 */
fun <T> JsonReader.readInt(keyMapContainsGet: (Int) -> T?, default: T): T = when (peek()) {
    // Every branch consumes the token, with nextInt here and skipValue otherwise, so the reader
    // always moves past this field.
    JsonToken.NUMBER -> keyMapContainsGet(nextInt()) ?: default
    else -> default.also { skipValue() }
}

/**
 * Writes the String key of [value], or null when there is no value or no key.
 */
fun <T> JsonWriter.writeString(value: T?, key: (T) -> String?) {
    val id = value?.let(key)
    if (id == null) nullValue() else value(id)
}

/**
 * Reads a String key and maps it to its value; null, a non-string or an unknown key give [default].
 */
fun <T> JsonReader.readString(keyMapContainsGet: (String) -> T?, default: T): T = when (peek()) {
    // Only a STRING token is looked up; a number such as 5 is skipped and gives default.
    JsonToken.STRING -> keyMapContainsGet(nextString()) ?: default
    else -> default.also { skipValue() }
}
