/*
 * Builds the local VIP sport use case from the resource provider alone, resolved when Koin runs
 * the lambda rather than when this value is created.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipSportUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipSportUseCaseImpl
import org.koin.core.definition.Definition

val GetVipSportUseCaseDefinition: Definition<GetVipSportUseCase> = {
    GetVipSportUseCaseImpl(
        get<ResourceProvider>()
    )
}
