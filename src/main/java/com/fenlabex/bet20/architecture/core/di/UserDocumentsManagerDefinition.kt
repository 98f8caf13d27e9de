/*
 * Koin definition that assembles UserDocumentsManagerImpl from the load, single-send and
 * multi-send use cases and exposes it as UserDocumentsManager. The two senders come from
 * SendUserDocumentUseCaseDefinition and SendUserMultiDocumentUseCaseDefinition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserDocumentsUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserMultiDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Assembles UserDocumentsManager from three use cases: load, single send, multi send, in that
 * constructor order. Any of them missing from the scope makes resolution of the manager fail.
 */
internal object UserDocumentsManagerDefinition : Function2<Scope, ParametersHolder, UserDocumentsManager> {
  /**
   * Resolution is depth-first: asking for the manager runs each use case's definition, and the two
   * send definitions then resolve AccountVerificationRepository.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UserDocumentsManager =
      UserDocumentsManagerImpl(scope.get<LoadUserDocumentsUseCase>(),
        scope.get<SendUserDocumentUseCase>(), scope.get<SendUserMultiDocumentUseCase>())
}
