/*
 * Creates the web content use case from the web content repository, the language and translation
 * managers and the user currency code manager, each resolved from the scope on invoke.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.web.data.WebContentRepository
import com.fenlabex.bet20.architecture.features.web.domain.WebContentUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal object WebContentUseCaseDefinition : (Scope, ParametersHolder) -> WebContentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebContentUseCase {
        // Resolving the repository runs its registered definition first, so a failure there also
        // stops this construction.
        return WebContentUseCase(
            scope.get<WebContentRepository>(),
            scope.get<AppLanguageManager>(),
            scope.get<UserCurrencyCodeManager>(),
            scope.get<AppTranslationsManager>()
        )
    }
}
