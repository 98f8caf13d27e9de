/*
 * Pairs a file name with its data, both held as plain strings.
 */
package com.fenlabex.network.model.request.accountVerification

data class UserFile(
    val name: String,
    val data: String
)
