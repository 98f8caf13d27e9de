/*
 * Declares two support chat types, each paired with a fixed string title.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

enum class SupportChatType(val title: String) {
    IN_APP_CHAT("inAppChat"),
    DEFAULT("default")
}
