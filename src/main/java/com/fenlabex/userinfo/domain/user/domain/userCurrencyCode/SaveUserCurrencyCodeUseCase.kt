/*
 * Use case contract that takes a currency code and stores it.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

import com.fenlabex.core.domain.UseCase

interface SaveUserCurrencyCodeUseCase : UseCase<String, Unit>
