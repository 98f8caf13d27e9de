/*
 * Koin definition that builds UserUnwatchedDocumentsManagerImpl from the count-loading and
 * count-resetting use cases and exposes it under its interface type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.ResetUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserUnwatchedDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserUnwatchedDocumentsManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Composes the unwatched documents manager from the load and reset use cases. Argument order
 * matters: load first, then reset, matching the impl constructor; both must resolve in this scope.
 */
internal object UserUnwatchedDocumentsManagerDefinition : Function2<Scope, ParametersHolder, UserUnwatchedDocumentsManager> {
  /**
   * The reset use case comes from ResetUserUnwatchedDocumentsCountUseCaseDefinition, so this
   * manager also needs AccountVerificationRepository; the params holder is never read.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UserUnwatchedDocumentsManager
      = UserUnwatchedDocumentsManagerImpl(scope.get<LoadUserUnwatchedDocumentsCountUseCase>(),
        scope.get<ResetUserUnwatchedDocumentsCountUseCase>())
}
