/*
 * Use case contract that takes a country, stores it and returns nothing.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.common.Country

interface SaveUserCountryDataUseCase : UseCase<Country, Unit>
