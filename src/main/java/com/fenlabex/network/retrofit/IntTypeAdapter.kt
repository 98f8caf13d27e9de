package com.fenlabex.network.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for types stored as an Int in JSON, using getKey to write and getVal to read.
 */
class IntTypeAdapter<T>(
    private val getKey: (T) -> Int?,
    private val getVal: (Int) -> T?,
    private val defValue: T,
) : TypeAdapter<T>() {
    override fun write(writer: JsonWriter, value: T?) = writer.writeInt(value, getKey)
    /**
     * readInt is given defValue as the fallback, so read always returns a non-null T.
     */
    override fun read(reader: JsonReader): T = reader.readInt(getVal, defValue)
}
