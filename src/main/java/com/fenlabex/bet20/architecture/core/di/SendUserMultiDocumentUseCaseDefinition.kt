/*
 * Koin definition that publishes SendUserMultiDocumentUseCaseImpl, over the same unqualified
 * AccountVerificationRepository lookup, under the SendUserMultiDocumentUseCase type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserMultiDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserMultiDocumentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Multi-document send use case, also backed by AccountVerificationRepository; kept as a separate
 * interface so UserDocumentsManager can receive both senders independently.
 */
internal object SendUserMultiDocumentUseCaseDefinition : Function2<Scope, ParametersHolder, SendUserMultiDocumentUseCase> {
  /**
   * UserDocumentsManagerDefinition resolves this type for the manager's third constructor
   * argument, after the load and single-send use cases.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SendUserMultiDocumentUseCase
      = SendUserMultiDocumentUseCaseImpl(scope.get<AccountVerificationRepository>())
}
