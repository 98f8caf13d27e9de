/*
 * Turns a lambda into an Observer that can be passed where one is expected, so two adapters
 * wrapping the same function count as one observer.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; equality follows the wrapped function. */
private class FullLeagueObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter, not only this class, by delegate.
     */
    override fun equals(other: Any?) =
        other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
