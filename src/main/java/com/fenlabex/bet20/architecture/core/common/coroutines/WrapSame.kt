/*
 * Never equals anything, even itself, and hashes randomly on each call.
 */
package com.fenlabex.bet20.architecture.core.common.coroutines

import kotlin.random.Random

public class WrapSame {
    override fun hashCode(): Int = Random.nextInt()
    override fun equals(other: Any?): Boolean = false
}
