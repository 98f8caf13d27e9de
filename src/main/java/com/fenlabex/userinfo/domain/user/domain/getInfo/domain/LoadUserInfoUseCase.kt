/*
 * Declares a Unit-to-Unit use case exposing mutable shared flows of ban data and API error codes.
 */
package com.fenlabex.userinfo.domain.user.domain.getInfo.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.userinfo.domain.user.domain.BanData

import kotlinx.coroutines.flow.MutableSharedFlow

interface LoadUserInfoUseCase : UseCase<Unit, Unit> {
    val banCodeFlow: MutableSharedFlow<BanData?>
    val apiErrorCodeFlow: MutableSharedFlow<String?>
}
