/*
 * Builds the remote VIP sport widget loader over the same repository and manager types as the
 * casino loader; if the manager is registered as a single instance, both loaders share it.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipSportWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipSportWidgetUseCaseImpl
import org.koin.core.definition.Definition

val LoadVipSportWidgetUseCaseDefinition: Definition<LoadVipSportWidgetUseCase> = {
    LoadVipSportWidgetUseCaseImpl(
        get<VipWidgetRepository>(),
        get<VipWidgetManager>()
    )
}
