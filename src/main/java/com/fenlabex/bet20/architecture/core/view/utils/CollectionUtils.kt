/*
 * True for two or more elements. Empty and single-element collections both give false.
 */
package com.fenlabex.bet20.architecture.core.view.utils

fun <T> Collection<T>.isNotSingle(): Boolean = this.size > 1
