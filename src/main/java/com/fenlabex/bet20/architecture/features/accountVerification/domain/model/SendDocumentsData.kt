/*
 * Pairs a multi-file upload request with the locale id that goes with the whole batch.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain.model

import com.fenlabex.network.model.request.accountVerification.RequestUserFiles

data class SendDocumentsData(
    val userFiles: RequestUserFiles,
    val localeId: String
)
