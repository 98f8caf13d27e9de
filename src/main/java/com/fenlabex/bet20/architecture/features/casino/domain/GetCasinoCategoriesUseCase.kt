/*
 * Use case contract: a Boolean flag in, a list of casino categories out.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoCategory

interface GetCasinoCategoriesUseCase : UseCase<Boolean, List<CasinoCategory>> {
}
