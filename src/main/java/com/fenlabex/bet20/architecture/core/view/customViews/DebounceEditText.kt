/*
 * An EditText that turns text changes into a debounced stream for a callback and reports the back
 * key being released while the input method is up. setOnDebounceTextWatcher builds a flow from a
 * TextWatcher and passes on the latest text only after one second without changes. It runs the
 * flow in the given lifecycle's coroutine scope and keeps the job. A later call, or
 * removeOnDebounceTextWatcher, cancels that job, which closes the flow and detaches the watcher.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DebounceEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attributeSet, defStyleAttr) {

    private var searchJob: Job? = null

    private val debouncePeriod = 1000L

    fun setOnDebounceTextWatcher(lifecycle: Lifecycle, onDebounceAction: (query: String) -> Unit) {
        // Cancelling first keeps a single active watcher, so repeated calls do not stack
        // callbacks.
        searchJob?.cancel()
        // For example, typing "a" then "b" within a second delivers only "ab", once, one second
        // after the last change.
        searchJob = this.onDebounceTextChanged()
            .debounce(debouncePeriod)
            .onEach { onDebounceAction(it) }
            .launchIn(lifecycle.coroutineScope)
    }

    fun removeOnDebounceTextWatcher() {
        searchJob?.cancel()
    }

    var listener: OnImeBackListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.onImeBack(this)
        }
        // The return value comes from dispatching the event normally, so notifying the listener
        // does not consume the back key.
        return super.dispatchKeyEvent(event)
    }

    interface OnImeBackListener {
        fun onImeBack(editText: DebounceEditText)
    }

    // Emits the text after every change; the watcher is removed when the flow is closed.
    private fun onDebounceTextChanged(): Flow<String> {
        return channelFlow {
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    trySend(p0.toString())
                }
            }
            addTextChangedListener(textWatcher)
            awaitClose { removeTextChangedListener(textWatcher) }
        }
    }
}
