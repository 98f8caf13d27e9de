/*
 * Turns server status strings into enum constants, either by searching with a fallback or by
 * looking them up in a map keyed by each constant's key.
 */
package com.fenlabex.core.domain.enums

enum class ServerResponseStatus(val key: String) {
    OK("ok"),
    ERROR("error"),
    UNKNOWN("");

    companion object {

        /**
         * A key with no match returns the default, which is UNKNOWN unless the caller passes
         * another constant.
         */
        fun findById(
            key: String,
            default: ServerResponseStatus = UNKNOWN
        ) =
            ServerResponseStatus.values().firstOrNull { item -> item.key == key } ?: default
    }

    @Suppress("MemberVisibilityCanBePrivate", "RedundantSuppression")
    object IdMap : Map<String, ServerResponseStatus> by ServerResponseStatus.values().associateBy({ item -> item.key })
}
