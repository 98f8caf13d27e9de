/*
 * Koin definition that builds the unwatched-documents-count use case from the
 * AccountVerificationRepository in the resolving scope, the same binding the user-documents loader
 * takes.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserUnwatchedDocumentsCountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps AccountVerificationRepository in the load-unwatched-count use case. Callers must bind the
 * interface type, since the impl class itself is not what gets registered here.
 */
internal object LoadUserUnwatchedDocumentsCountUseCaseDefinition : Function2<Scope, ParametersHolder,
    LoadUserUnwatchedDocumentsCountUseCase> {
  /**
   * The reified scope.get<AccountVerificationRepository>() asks by interface and throws when no
   * definition for that type is loaded; params is never read.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): LoadUserUnwatchedDocumentsCountUseCase
      = LoadUserUnwatchedDocumentsCountUseCaseImpl(scope.get<AccountVerificationRepository>())
}
