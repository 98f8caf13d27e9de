/*
 * Assembles the IP data loading use case from two save use cases and the IP data remote
 * repository, all looked up in the Koin scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.domain.promoBlockers.SavePromoBlockersUseCase
import com.fenlabex.domain.registrationIpData.SaveRegistrationIpDataUseCase
import com.fenlabex.userinfo.domain.common.data.IpDataRemoteRepository
import com.fenlabex.userinfo.domain.ipData.domain.LoadIpDataUseCase
import com.fenlabex.userinfo.domain.ipData.domain.LoadIpDataUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadIpDataUseCaseDefinition : (Scope, ParametersHolder) -> LoadIpDataUseCase {
    /**
     * The arguments are resolved in constructor order, and if any of the three is unregistered
     * Koin throws before the use case is constructed. The repository has the type that
     * IpDataRemoteRepositoryDefinition produces.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadIpDataUseCase = LoadIpDataUseCaseImpl(
        scope.get<SavePromoBlockersUseCase>(),
        scope.get<SaveRegistrationIpDataUseCase>(),
        scope.get<IpDataRemoteRepository>()
    )
}
