/*
 * Builds the remote VIP casino widget loader from the widget repository and the widget manager;
 * the sport loader takes the same two dependencies in the same order.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipCasinoWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipCasinoWidgetUseCaseImpl
import org.koin.core.definition.Definition

val LoadVipCasinoWidgetUseCaseDefinition: Definition<LoadVipCasinoWidgetUseCase> = {
    LoadVipCasinoWidgetUseCaseImpl(
        get<VipWidgetRepository>(),
        get<VipWidgetManager>()
    )
}
