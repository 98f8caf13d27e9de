/*
 * Describes a casino game query: paging starts at page 1 with 10 per page, and unset filters stay
 * null.
 */
package com.fenlabex.network.model.request.casino

data class GameCasinoRequest(
    val page: Int = 1,
    val totalPages: Int = 24,
    val categoryId: Long? = null,
    val searchString: String? = null,
    val casinoType: String? = null,
    val devId: String? = null,
    val perPage: Int = 10,
    val isMobile: Int? = null,
    val title: String? = null,
    val providerId: Int? = null,
)
