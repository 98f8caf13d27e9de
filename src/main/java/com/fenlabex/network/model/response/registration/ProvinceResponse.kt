/*
 * Wraps the list of provinces returned in a province response.
 */
package com.fenlabex.network.model.response.registration

data class ProvinceResponse(
    val items: List<Province>
)
