/*
 * Koin module that keeps one LobbyTimerUseCase per container, so every consumer that injects it
 * shares the same instance.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val lobbyTimerUseCaseDefinition = module {
    singleOf(::LobbyTimerUseCase)
}
