/*
 * Builds a RootCoroutineScope named after the receiver's runtime class simple name, through the
 * constructor that creates a fresh SupervisorJob.
 */
package com.fenlabex.bet20.architecture.core.common.coroutines

import com.fenlabex.core.dispatchers.AppDispatchers

public inline fun <reified T : Any> T.RootCoroutineScope(
    dispatchers: AppDispatchers? = null,
    noinline handler: ((Throwable) -> Unit),
): RootCoroutineScope {
    return RootCoroutineScope(
        name = T::class.java.simpleName,
        dispatcher = dispatchers,
        handler
    )
}
