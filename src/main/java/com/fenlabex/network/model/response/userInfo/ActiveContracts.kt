/*
 * One signed contract record with signing time, version, title, label and link, all nullable.
 */
package com.fenlabex.network.model.response.userInfo

data class ActiveContracts(
    val signedAt: String?,
    val version: Int?,
    val title: String?,
    val label: String?,
    val link: String?,
)
