/*
 * Wraps a single UserFile as the request body's file field.
 */
package com.fenlabex.network.model.request.accountVerification

data class RequestUserFile(
    val file: UserFile
)
