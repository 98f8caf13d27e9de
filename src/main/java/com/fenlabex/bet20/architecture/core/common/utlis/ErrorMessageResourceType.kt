/*
 * Holds error text either as a ready string or as a string resource id; getText returns the string
 * directly or resolves the id through a ResourceProvider that Koin injects lazily on first use.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class ErrorMessageResourceType: KoinComponent {
    data class Message(val message: String): ErrorMessageResourceType()
    data class MessageId(val resId: Int): ErrorMessageResourceType()

    private val resourceProvider: ResourceProvider by inject()

    fun getText(): String =
        when(this) {
            is Message -> message
            is MessageId -> resourceProvider.getString(resId)
        }
}
