/*
 * Carries several UserFile entries together under one files list in a request.
 */
package com.fenlabex.network.model.request.accountVerification

data class RequestUserFiles(
    val files: List<UserFile>
)
