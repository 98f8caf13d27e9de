/*
 * Builds the local VIP casino use case from the resource provider and the user currency code
 * manager, both taken from the normal Koin lookup; the sport counterpart needs no currency
 * manager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipCasinoUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipCasinoUseCaseImpl
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import org.koin.core.definition.Definition

val GetVipCasinoUseCaseDefinition: Definition<GetVipCasinoUseCase> = {
    GetVipCasinoUseCaseImpl(
        get<ResourceProvider>(),
        get<UserCurrencyCodeManager>()
    )
}
