/*
 * Use case contract that takes no input and returns the user's country, which may be null.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.common.Country

interface GetUserCountryDataUseCase : UseCase<Unit, Country?>
