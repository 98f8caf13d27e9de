/*
 * Use case contract that takes a user id and returns nothing.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

import com.fenlabex.core.domain.UseCase

interface SaveUserIdUseCase : UseCase<Long, Unit>
