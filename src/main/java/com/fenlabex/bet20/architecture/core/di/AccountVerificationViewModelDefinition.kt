/*
 * Builds an AccountVerificationViewModel for Koin by resolving a UserDocumentsManager and a
 * UserUnwatchedDocumentsManager from the calling scope and passing them in constructor order.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserUnwatchedDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.AccountVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton function object, so the same instance serves each time Koin invokes it.
 */
internal object AccountVerificationViewModelDefinition : (Scope, ParametersHolder) -> AccountVerificationViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountVerificationViewModel {
        return AccountVerificationViewModel(
            scope.get<UserDocumentsManager>(),
            scope.get<UserUnwatchedDocumentsManager>(),
        )
    }
}
