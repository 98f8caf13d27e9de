/*
 * Provides a Closeable coroutine scope whose context combines an IO dispatcher, a job, a name and
 * an exception handler. Uncaught failures go to the given callback, or otherwise to the current
 * thread's uncaught-exception handler. close() cancels the job and with it the coroutines launched
 * in the scope.
 */
package com.fenlabex.bet20.architecture.core.common.coroutines

import com.fenlabex.core.dispatchers.AppDispatchers
import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

public class RootCoroutineScope(
    job: Job,
    coroutineName: String,
    dispatchers: AppDispatchers? = null,
    exceptionHandler: ((Throwable) -> Unit)? = null,
) : CoroutineScope, Closeable {

    /**
     * Uses a SupervisorJob, so one child's failure does not cancel its siblings or the scope.
     */
    public constructor(
        name: String = "",
        dispatcher: AppDispatchers? = null,
        handler: (Throwable) -> Unit,
    ) : this(SupervisorJob(), name, dispatcher, handler)

    private val uncaughtExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // With no callback, the failure is wrapped with the coroutine's name (null if unnamed)
            // and passed to the current thread's handler; a callback instead receives the original
            // exception.
            if (exceptionHandler == null) {
                val coroutineName = context[CoroutineName.Key]

                val e = RuntimeException("Unhandled coroutine exception from ${coroutineName?.name}", exception)
                val currentThread = Thread.currentThread()

                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
            } else {
                exceptionHandler.invoke(exception)
            }
        }
    }

    /**
     * Falls back to Dispatchers.IO when no AppDispatchers is given.
     */
    override val coroutineContext: CoroutineContext =
        (dispatchers?.io ?: Dispatchers.IO) +
                job +
                CoroutineName(coroutineName) +
                uncaughtExceptionHandler

    /**
     * After this, coroutines launched in the scope start out cancelled.
     */
    override fun close() {
        coroutineContext.cancel()
    }

    public companion object {
        public const val COROUTINE_SCOPE_EXCEPTION: String = "CoroutineScopeException"
    }
}
