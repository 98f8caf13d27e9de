/*
 * Pairs a document's server id and local id with an optional callback that receives both.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

data class UserItem(
    val id: Int?,
    val localId: String?,
    val action: ((id: Int?, localId: String?) -> Unit)? = null,
)
