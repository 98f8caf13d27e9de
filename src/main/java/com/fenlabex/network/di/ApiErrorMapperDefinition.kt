/*
 * Builds an ApiErrorMapper from the Gson resolved in the current Koin scope.
 */
package com.fenlabex.network.di

import com.fenlabex.network.ApiErrorMapper
import org.koin.core.definition.Definition

val ApiErrorMapperDefinition: Definition<ApiErrorMapper> = {
    ApiErrorMapper(
        gson = get(),
    )
}
