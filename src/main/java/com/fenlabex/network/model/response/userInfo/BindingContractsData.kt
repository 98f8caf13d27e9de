/*
 * One contract's signing details, date, time and version, each nullable with non-null defaults.
 */
package com.fenlabex.network.model.response.userInfo

data class BindingContractsData(
    val signedAt: String? = "",
    val date: String? = "",
    val time: String? = "",
    val version: Int? = 0,
)
