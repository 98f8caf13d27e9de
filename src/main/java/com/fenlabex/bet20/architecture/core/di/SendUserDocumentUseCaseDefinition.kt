/*
 * Koin definition that publishes SendUserDocumentUseCaseImpl, backed by
 * AccountVerificationRepository, under the SendUserDocumentUseCase type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserDocumentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single-document send use case backed by AccountVerificationRepository; UserDocumentsManager
 * requests it through the SendUserDocumentUseCase interface type.
 */
internal object SendUserDocumentUseCaseDefinition : Function2<Scope, ParametersHolder, SendUserDocumentUseCase> {
  /**
   * UserDocumentsManagerDefinition resolves this type for the manager's second constructor
   * argument, so a failure here also fails the manager.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SendUserDocumentUseCase
      = SendUserDocumentUseCaseImpl(scope.get<AccountVerificationRepository>())
}
