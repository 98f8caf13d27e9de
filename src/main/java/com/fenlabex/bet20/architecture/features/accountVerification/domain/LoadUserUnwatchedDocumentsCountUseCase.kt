/*
 * Declares the use case that returns the count of unwatched documents.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument

interface LoadUserUnwatchedDocumentsCountUseCase :
    UseCase<Unit, UserUnwatchedDocument>
