package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a plain function to a LiveData [Observer], comparing by the wrapped function. */
internal class SportExListFragmentObserver: androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter
{

        private val function: (Any?) -> Any?

        constructor(function: (Any?) -> Any?) : super()
    {
        this.function = function
    }



        // Every LiveData emission is passed straight to the wrapped function, and its return value
        // is dropped.
        override fun onChanged(o: Any?)
    {
        this.function.invoke(o)
    }

        // The hash comes from the wrapped function, to stay consistent with equals.
        override fun hashCode(): Int
    {
        return getFunctionDelegate().hashCode()
    }

        // Two adapters are equal only when both are Observers and FunctionAdapters wrapping an
        // equal function, so two wrappers of one function match each other.
        override fun equals(o: Any?): Boolean
    {
        if ( o !is Observer<*>) return false
        if ( o !is kotlin.jvm.internal.FunctionAdapter) return false
        return  getFunctionDelegate() == (o as kotlin.jvm.internal.FunctionAdapter).getFunctionDelegate()
    }

        override fun getFunctionDelegate(): Function<*>
    {
        return this.function as Function<*>
    }


}
