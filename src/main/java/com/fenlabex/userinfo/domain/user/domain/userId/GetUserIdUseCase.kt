/*
 * Use case contract that takes no input and returns the stored user id as a Long.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

import com.fenlabex.core.domain.UseCase

interface GetUserIdUseCase : UseCase<Unit, Long>
