/*
 * Use case that takes no input and produces a list of countries.
 */
package com.fenlabex.userinfo.domain.counries.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.common.Country

interface LoadCountriesUseCase : UseCase<Unit, List<Country>>
