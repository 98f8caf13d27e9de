/*
 * Koin definition that turns the AccountVerificationRepository in scope, which
 * AccountVerificationRepositoryDefinition supplies, into a LoadUserDocumentsUseCaseImpl returned
 * as the interface.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserDocumentsUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserDocumentsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LoadUserDocumentsUseCase over AccountVerificationRepository. It is distinct from the
 * unwatched-count loader, though both share the repository binding.
 */
internal object LoadUserDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, LoadUserDocumentsUseCase> {
  /**
   * The repository is resolved on each invocation; if it is registered as a single, every use case
   * built here shares that one instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): LoadUserDocumentsUseCase
      = LoadUserDocumentsUseCaseImpl(scope.get<AccountVerificationRepository>())
}
