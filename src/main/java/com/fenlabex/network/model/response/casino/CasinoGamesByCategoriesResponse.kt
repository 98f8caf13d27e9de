/*
 * Maps string keys to game lists and to image sets; both default to empty maps.
 */
package com.fenlabex.network.model.response.casino

import java.util.HashMap

data class CasinoGamesByCategoriesResponse(
    val items: HashMap<String, List<CasinoGame>> = hashMapOf(),
    val images: HashMap<String, CasinoGameImages> = hashMapOf()
)
