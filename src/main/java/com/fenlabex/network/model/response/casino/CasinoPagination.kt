/*
 * Holds the current page number and page size as Int, and the page and item totals as Long.
 */
package com.fenlabex.network.model.response.casino

data class CasinoPagination(
    val page: Int,
    val perPage: Int,
    val totalPages: Long,
    val totalCount: Long,
)
