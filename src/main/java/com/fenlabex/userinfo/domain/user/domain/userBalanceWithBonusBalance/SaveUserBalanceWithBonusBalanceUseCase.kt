/*
 * Use case that takes the combined balance as a Float and returns nothing.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

import com.fenlabex.core.domain.UseCase

interface SaveUserBalanceWithBonusBalanceUseCase : UseCase<Float, Unit>
