/*
 * Fetches a Koin scope by id, or creates it if none exists yet.
 */
package com.fenlabex.bet20.architecture.core.di.utils

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * T sets the type qualifier only on creation; an existing scope is returned whatever T is.
 */
inline fun <reified T : Any> getOrCreateScope(scopeId: String): Scope =
    EnvironmentControl.getKoin().run {
        getScopeOrNull(scopeId) ?: createScope(scopeId, TypeQualifier(T::class))
    }
