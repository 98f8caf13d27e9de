/*
 * Koin definition for the use case that resets the unwatched-documents count, built over
 * AccountVerificationRepository and published under its interface type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.ResetUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.ResetUserUnwatchedDocumentsCountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mirror of the load factory for the reset use case; both depend on the same
 * AccountVerificationRepository binding, so changing that binding affects both.
 */
internal object ResetUserUnwatchedDocumentsCountUseCaseDefinition : Function2<Scope, ParametersHolder,
    ResetUserUnwatchedDocumentsCountUseCase> {
  /**
   * Resolves the repository unqualified; UserUnwatchedDocumentsManagerDefinition passes the result
   * as the manager's second constructor argument.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ResetUserUnwatchedDocumentsCountUseCase
      = ResetUserUnwatchedDocumentsCountUseCaseImpl(scope.get<AccountVerificationRepository>())
}
