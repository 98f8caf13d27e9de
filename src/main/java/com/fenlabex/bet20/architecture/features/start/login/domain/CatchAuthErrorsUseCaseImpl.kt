/*
 * Maps an authentication API response to a CatchAuthErrorsResponse and reports each outcome as an
 * analytics event through amplitudeUtils. Three cases all collapse into AUTH_UNKNOWN, and each
 * logs the raw response code and message: a missing data payload, an unrecognized response code,
 * and an unrecognized forbidden error.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.AUTH_UNKNOWN
import com.fenlabex.bet20.FORBIDDEN
import com.fenlabex.bet20.OK
import com.fenlabex.bet20.USER_BANNED_LOCAL_CODE
import com.fenlabex.bet20.WRONG_CREDENTIALS
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.start.login.data.CatchAuthErrorsResponse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

internal class CatchAuthErrorsUseCaseImpl(private val amplitudeUtils: AmplitudeUtils) : CatchAuthErrorsUseCase {
    override suspend fun execute(input: BaseApiResponse<AuthResponse>): CatchAuthErrorsResponse =
        with(input) {
            data?.let { data ->
                when (code) {
                    // Under FORBIDDEN the payload's apiErrorCode picks the branch, and the checks
                    // run in order, so WRONG_CREDENTIALS and AUTH_CONFIRMATION_CODE_EXPECTED are
                    // matched before the ban list is consulted.
                    FORBIDDEN -> when {
                        data.apiErrorCode == WRONG_CREDENTIALS -> {
                            amplitudeUtils.authFail(data.wrongAttempts, "wrong_credentials")
                            CatchAuthErrorsResponse(id = WRONG_CREDENTIALS, wrongAttempts = data.wrongAttempts, requireCredentialSave = false)
                        }

                        // No analytics event is sent here, and requireCredentialSave is true only
                        // in this branch and on OK.
                        data.apiErrorCode == AUTH_CONFIRMATION_CODE_EXPECTED -> {
                            CatchAuthErrorsResponse(
                                id = AUTH_CONFIRMATION_CODE_EXPECTED,
                                wrongAttempts = 0,
                                requireCredentialSave = true,
                                verificationAuthType = data.verificationAuthType
                            )
                        }

                        // Every code in allBanCodes is reported and returned as the single
                        // USER_BANNED_LOCAL_CODE, so callers see one ban id.
                        allBanCodes.contains(data.apiErrorCode) -> {
                            amplitudeUtils.authFail(USER_BANNED_LOCAL_CODE, "user_banned")
                            CatchAuthErrorsResponse(id = USER_BANNED_LOCAL_CODE, wrongAttempts = 0, requireCredentialSave = false)
                        }

                        else -> {
                            // orZero reports a null code as 0, and message.toString() gives the
                            // text "null" when message is null.
                            amplitudeUtils.authFail(code.orZero(), message.toString())
                            CatchAuthErrorsResponse(id = AUTH_UNKNOWN, wrongAttempts = 0, requireCredentialSave = false)
                        }
                    }

                    OK -> {
                        amplitudeUtils.authSuccess()
                        CatchAuthErrorsResponse(id = OK, wrongAttempts = 0, requireCredentialSave = true)
                    }

                    else -> {
                        amplitudeUtils.authFail(code.orZero(), message.toString())
                        CatchAuthErrorsResponse(id = AUTH_UNKNOWN, wrongAttempts = 0, requireCredentialSave = false)
                    }
                }
            }
                ?: run {
                    amplitudeUtils.authFail(code.orZero(), message.toString())
                    CatchAuthErrorsResponse(id = AUTH_UNKNOWN, wrongAttempts = 0, requireCredentialSave = false)
                }
        }
}
