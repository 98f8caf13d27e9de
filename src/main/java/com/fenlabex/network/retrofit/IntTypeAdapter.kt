package com.fenlabex.network.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for types stored as an Int in JSON, using key to write and keyMapContainsGet to read.
 */
class IntTypeAdapter<T>(
    private val key: (T) -> Int?,
    private val keyMapContainsGet: (Int) -> T?,
    private val default: T,
) : TypeAdapter<T>() {
    override fun write(writer: JsonWriter, value: T?) = writer.writeInt(value, key)
    /**
     * readInt is given default as the fallback, so read always returns a non-null T.
     */
    override fun read(reader: JsonReader): T = reader.readInt(keyMapContainsGet, default)
}
