package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.start.login.data.CatchAuthErrorsResponse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

internal class CatchAuthErrorsUseCaseImpl(private val amplitudeUtils: AmplitudeUtils) : CatchAuthErrorsUseCase {
    override suspend fun execute(input: BaseApiResponse<AuthResponse>): CatchAuthErrorsResponse =
        with(input) {
            // A null data body skips every code check and always yields the generic -24 failure.
            data?.let { data ->
                when (code) {
                    403 -> when {
                        // Wrong credentials carry the server's attempt count, so the caller can
                        // show it.
                        data.apiErrorCode == 23 -> {
                            amplitudeUtils.authFail(data.wrongAttempts, "wrong_credentials")
                            CatchAuthErrorsResponse(id = 23, wrongAttempts = data.wrongAttempts, requireCredentialSave = false)
                        }

                        // Verification is required; credentials are kept for the follow-up step,
                        // and no failure is logged.
                        data.apiErrorCode == 34 -> {
                            CatchAuthErrorsResponse(
                                id = 34,
                                wrongAttempts = 0,
                                requireCredentialSave = true,
                                verificationAuthType = data.verificationAuthType
                            )
                        }

                        // Checked after 23 and 34, so those two codes win even if listed in
                        // allBanCodes.
                        allBanCodes.contains(data.apiErrorCode) -> {
                            amplitudeUtils.authFail(-2, "user_banned")
                            CatchAuthErrorsResponse(id = -2, wrongAttempts = 0, requireCredentialSave = false)
                        }

                        else -> {
                            // Unknown 403 error codes fall back to -24, logging the HTTP code and
                            // message.
                            amplitudeUtils.authFail(code.orZero(), message.toString())
                            CatchAuthErrorsResponse(id = -24, wrongAttempts = 0, requireCredentialSave = false)
                        }
                    }

                    // Success is only recognised when code is 200 and data is non-null.
                    200 -> {
                        amplitudeUtils.authSuccess()
                        CatchAuthErrorsResponse(id = 200, wrongAttempts = 0, requireCredentialSave = true)
                    }

                    else -> {
                        amplitudeUtils.authFail(code.orZero(), message.toString())
                        CatchAuthErrorsResponse(id = -24, wrongAttempts = 0, requireCredentialSave = false)
                    }
                }
            }
                ?: run {
                    amplitudeUtils.authFail(code.orZero(), message.toString())
                    CatchAuthErrorsResponse(id = -24, wrongAttempts = 0, requireCredentialSave = false)
                }
        }
}
