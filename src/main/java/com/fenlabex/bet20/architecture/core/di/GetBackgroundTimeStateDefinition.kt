/*
 * Binds GetBackgroundTimeState to GetBackgroundTimeStateImpl as a factory, so each injection
 * receives its own instance built with no dependencies.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeState
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeStateImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val GetBackgroundTimeStateDefinition: Module.() -> KoinDefinition<GetBackgroundTimeState> = {
    factory<GetBackgroundTimeState> {  GetBackgroundTimeStateImpl()}
}
