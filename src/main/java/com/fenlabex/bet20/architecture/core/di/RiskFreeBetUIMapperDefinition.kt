/*
 * Builds the risk-free-bet UI mapper for the betslip, injecting translations, language and
 * preferences dependencies from the Koin scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.domain.map.RiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// map
internal object RiskFreeBetUIMapperDefinition : (Scope, ParametersHolder) -> RiskFreeBetUIMapper {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RiskFreeBetUIMapper {
        // The constructor arguments are named, so their order here need not match the constructor.
        // Each one is resolved by type with no qualifier.
        return RiskFreeBetUIMapper(
            appTranslationsManager = scope.get(AppTranslationsManager::class, null, null),
            appLanguageManager = scope.get(AppLanguageManager::class, null, null),
            appPrefs = scope.get(AppPrefs::class, null, null),
        )
    }
}
