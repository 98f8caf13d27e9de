/*
 * Koin definition that resolves the Retrofit registered under the Platform base-URL qualifier and
 * builds the sport menu API from it.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.sport_menu.SportMenuApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val SportMenuApiDefinition: Scope.(ParametersHolder) -> SportMenuApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createSportMenuApi()
}
