/*
 * Binds one SharedPreferences string-set key to BasePreference. It reads synchronously and writes
 * either queued or by a blocking commit on the given context.
 */
package com.lorrivio.flow.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class StringSetPreference(
    override val key: String,
    override val defaultValue: Set<String>,
    keyFlow: Flow<String>,
    private val sharedPreferences: SharedPreferences,
    private val coroutineContext: CoroutineContext
) : BasePreference<Set<String>>(
    key,
    keyFlow,
    sharedPreferences,
    coroutineContext
) {
    /**
     * checkNotNull throws if the read yields null; a missing key returns defaultValue.
     */
    override fun get(): Set<String> =
        checkNotNull(sharedPreferences.getStringSet(key, defaultValue))
    /**
     * apply queues the write asynchronously and reports no result.
     */
    override fun set(value: Set<String>) = sharedPreferences.edit().putStringSet(key, value).apply()

    /**
     * commit runs on coroutineContext and returns whether the write succeeded.
     */
    override suspend fun setAndCommit(value: Set<String>) =
        withContext(coroutineContext) { sharedPreferences.edit().putStringSet(key, value).commit() }
}
