/*
 * Use case contract that takes the has-password flag and returns nothing.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

import com.fenlabex.core.domain.UseCase

interface SaveUserHasPasswordUseCase : UseCase<Boolean, Unit>
