/*
 * Routes a login API result to the view model's handleLoginResponse, wrapping successCallback in
 * LoginTokenCallback so that it receives the token string.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult

internal fun loginResponse(
    viewModel: PinViewModel,
    result: ApiResult<AuthResponse>,
    successCallback: (token: String) -> Unit
) {
    viewModel.handleLoginResponse(result, LoginTokenCallback(successCallback))
}
