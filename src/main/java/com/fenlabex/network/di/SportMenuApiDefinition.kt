package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.sport_menu.SportMenuApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the Platform-qualified dependency and passes it to createSportMenuApi.
 */
private val SportMenuApiDefinition: Scope.(ParametersHolder) -> SportMenuApi = {
    createSportMenuApi(get(named(BaseUrlType.Platform)))
}
