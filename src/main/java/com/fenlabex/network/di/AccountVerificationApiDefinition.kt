/*
 * Resolves the Retrofit instance registered in Koin under the Platform base-URL qualifier and
 * builds the account verification API from it, so requests share that instance's base URL and
 * client.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val AccountVerificationApiDefinition: Scope.(ParametersHolder) -> AccountVerificationApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createAccountVerificationApi()
}
