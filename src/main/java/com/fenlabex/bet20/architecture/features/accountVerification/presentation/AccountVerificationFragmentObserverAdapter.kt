/*
 * Wraps a one-argument lambda as a LiveData Observer that calls the lambda with each new value.
 * Equality and hash come from the wrapped lambda, so two adapters around the same lambda instance
 * compare equal.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AccountVerificationFragmentObserverAdapter(private val function: Function1<Any?, Unit>):
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: Any?) {
        function(value)
    }


    /**
     * Matches any Observer that also implements FunctionAdapter, not only this class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
