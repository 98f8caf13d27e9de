/*
 * Pairs a single file upload request with the locale id sent alongside it.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain.model

import com.fenlabex.network.model.request.accountVerification.RequestUserFile

data class SendDocumentData(
    val userFile: RequestUserFile,
    val localeId: String
)
