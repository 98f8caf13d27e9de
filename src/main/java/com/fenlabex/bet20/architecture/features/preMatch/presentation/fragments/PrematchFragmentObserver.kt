/*
 * Wraps a one-argument function as a LiveData Observer that also exposes that function as its
 * delegate, so two wrappers around the same function count as equal and hash alike.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a plain function to a LiveData [Observer], comparing by the wrapped function. */
internal class PrematchFragmentObserver: androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter
{

        private val function: (Any?) -> Any?

        constructor(function: (Any?) -> Any?) : super()
    {
        this.function = function
    }



        override fun onChanged(value: Any?)
    {
        // Whatever the function returns is dropped; only its effect on the received value matters.
        this.function.invoke(value)
    }

        override fun hashCode(): Int
    {
        return getFunctionDelegate().hashCode()
    }

        override fun equals(other: Any?): Boolean
    {
        if ( other !is Observer<*>) return false
        if ( other !is kotlin.jvm.internal.FunctionAdapter) return false
        // Equality needs the other object to be both an Observer and a FunctionAdapter, so
        // anything else is unequal.
        return  getFunctionDelegate() == other.getFunctionDelegate()
    }

        override fun getFunctionDelegate(): Function<*>
    {
        return this.function
    }


}
