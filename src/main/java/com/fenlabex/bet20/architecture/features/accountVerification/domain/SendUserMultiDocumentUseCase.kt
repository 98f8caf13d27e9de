/*
 * Declares the use case that takes several files' send data and yields the resulting
 * UserDocuments.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentsData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.accountVerification.UserDocuments

interface SendUserMultiDocumentUseCase : UseCase<SendDocumentsData, UserDocuments>
