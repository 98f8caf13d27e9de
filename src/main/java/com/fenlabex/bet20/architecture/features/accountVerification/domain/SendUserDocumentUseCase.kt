/*
 * Declares the use case that takes one document's send data and yields the resulting UserDocument.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.accountVerification.UserDocument

interface SendUserDocumentUseCase  : UseCase<SendDocumentData, UserDocument>
