package com.fenlabex.network.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for types stored as a String in JSON, using key to write and keyMapContainsGet to read.
 */
class StringTypeAdapter<T>(
    private val key: (T) -> String?,
    private val keyMapContainsGet: (String) -> T?,
    private val default: T,
) : TypeAdapter<T>() {
    override fun write(writer: JsonWriter, value: T?) = writer.writeString(value, key)
    /**
     * readString is given default as the fallback, so read always returns a non-null T.
     */
    override fun read(reader: JsonReader): T = reader.readString(keyMapContainsGet, default)
}
