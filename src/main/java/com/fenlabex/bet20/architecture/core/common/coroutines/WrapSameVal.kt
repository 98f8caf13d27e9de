/*
 * Carries a value but never equals anything, itself included; hashes are random.
 */
package com.fenlabex.bet20.architecture.core.common.coroutines

import kotlin.random.Random

public class WrapSameVal<T>(public val value: T) {
    override fun hashCode(): Int = Random.nextInt()
    override fun equals(other: Any?): Boolean = false
}
