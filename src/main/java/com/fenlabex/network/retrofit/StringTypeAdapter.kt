package com.fenlabex.network.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for types stored as a String in JSON, using getKey to write and getVal to read.
 */
class StringTypeAdapter<T>(
    private val getKey: (T) -> String?,
    private val getVal: (String) -> T?,
    private val defValue: T,
) : TypeAdapter<T>() {
    override fun write(writer: JsonWriter, value: T?) = writer.writeString(value, getKey)
    /**
     * readString is given defValue as the fallback, so read always returns a non-null T.
     */
    override fun read(reader: JsonReader): T = reader.readString(getVal, defValue)
}
