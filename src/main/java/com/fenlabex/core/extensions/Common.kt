/*
 * Null-handling helpers: nullable Booleans get a default, and ifAllNotNull runs its block only
 * when every argument is non-null.
 */
package com.fenlabex.core.extensions

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

/**
 * For example, ifAllNotNull(1, null) { a, b -> a + b } returns null and never calls the block.
 */
fun <T : Any, R : Any, U : Any> ifAllNotNull(element1: T?, element2: R?, block: (element1: T, element2: R) -> U): U? {
    if (element1 != null && element2 != null) return block(element1, element2)

    return null
}

fun <T : Any, R : Any, U : Any, V : Any> ifAllNotNull(
    element1: T?,
    element2: R?,
    element3: U?,
    block: (element1: T, element2: R, element3: U) -> V
): V? {
    if (element1 != null && element2 != null && element3 != null) return block(element1, element2, element3)

    return null
}
