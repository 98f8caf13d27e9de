/*
 * Holds a shared one-second animation duration, in milliseconds, for this package.
 */
@file:JvmName("EventStatViewKt")

package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

const val animationDuration = 1000L
