/*
 * Contract for objects that expose a named root Job.
 */
package com.fenlabex.bet20.architecture.core.common.coroutines

import kotlinx.coroutines.Job

public interface RootCoroutineJobManager {
    public val name: String
    public val job: Job
}
