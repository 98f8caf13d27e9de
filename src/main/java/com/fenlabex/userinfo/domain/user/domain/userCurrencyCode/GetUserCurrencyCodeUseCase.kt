/*
 * Use case contract that takes no input and returns the user's currency code.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

import com.fenlabex.core.domain.UseCase

interface GetUserCurrencyCodeUseCase : UseCase<Unit, String>
