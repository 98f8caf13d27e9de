/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it. Equality
 * and hash code come from the wrapped function, so two wrappers around the same function count as
 * equal, which matters when an observer is looked up or removed.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class LoginFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*>
        = function
}
