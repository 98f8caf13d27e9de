/*
 * Thin wrapper that forwards sport menu requests to the Koin-injected LiveService, leaving period
 * at its null default.
 */
package com.fenlabex.bet20.architecture.features.live.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveRepository : KoinComponent {
    private val api: LiveService by inject()

    suspend fun getSportMenu(type: String, lang: String) =
        api.getSportMenu(type = type, lang = lang)
}
