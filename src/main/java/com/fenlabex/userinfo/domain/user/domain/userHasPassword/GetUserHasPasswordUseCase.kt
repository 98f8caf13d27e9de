/*
 * Use case contract that takes no input and returns the stored has-password flag.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

import com.fenlabex.core.domain.UseCase

interface GetUserHasPasswordUseCase : UseCase<Unit, Boolean>
