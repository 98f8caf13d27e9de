/*
 * Koin definition function: each invocation builds a new repository, taking AccountVerificationApi
 * from the resolving scope and ignoring params.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepositoryImpl
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies AccountVerificationRepository as AccountVerificationRepositoryImpl over
 * AccountVerificationApi. Several account verification use cases below resolve this same interface
 * type.
 */
internal object AccountVerificationRepositoryDefinition : Function2<Scope, ParametersHolder, AccountVerificationRepository> {
  /**
   * scope.get throws at this point if no AccountVerificationApi binding is loaded in the scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): AccountVerificationRepository
      = AccountVerificationRepositoryImpl(scope.get<AccountVerificationApi>())
}
