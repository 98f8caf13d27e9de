package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, and only the Platform-qualified binding is used to build this
 * API.
 */
private val AccountVerificationApiDefinition: Scope.(ParametersHolder) -> AccountVerificationApi = {
    createAccountVerificationApi(get(named(BaseUrlType.Platform)))
}
