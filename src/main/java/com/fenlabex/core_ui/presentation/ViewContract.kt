package com.fenlabex.core_ui.presentation

/** What a Compose screen shows; one immutable value at a time. */
interface ViewState

/** What the user did on a Compose screen. */
interface ViewEvent

/** A one-shot order from the view model to its screen (close, show an error, share). */
interface ViewSideEffect
