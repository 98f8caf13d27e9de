package com.fenlabex.network.model.response

/**
 * Generic wrapper holding a list of items of type T.
 */
data class ItemListResponse<T> (
    val items: List<T>
)
