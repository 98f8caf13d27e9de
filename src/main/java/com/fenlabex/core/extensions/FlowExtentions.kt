/*
 * Collects a flow only while a view's lifecycle is at least started.
 */
package com.fenlabex.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.repeatOnLifecycle(
    viewLifecycleOwner: LifecycleOwner
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection starts each time the owner reaches STARTED and is cancelled when it drops
        // below that state.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Emitted values are discarded, so any work must happen in upstream operators.
            collect()
        }
    }
}
