/*
 * Builds the racing page URL and reports whether racing is enabled.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.domain

interface LatrobetManager {
    suspend fun createLatrobetUrl(): String
    suspend fun isRacingEnabled(): Boolean
}
