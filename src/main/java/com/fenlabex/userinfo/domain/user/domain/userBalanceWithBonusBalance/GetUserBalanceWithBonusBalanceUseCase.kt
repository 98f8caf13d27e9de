/*
 * Use case with no input that returns the combined balance as a Float.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

import com.fenlabex.core.domain.UseCase

interface GetUserBalanceWithBonusBalanceUseCase : UseCase<Unit, Float>
