/*
 * Passes the token manager's token to onSuccess, substituting an empty string for null.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

private fun getTokenSuccess(
    onSuccess: (String) -> Unit,
    viewModel: PinViewModel
) {
    onSuccess.invoke(viewModel.userTokenManager.getToken().orEmpty())
}
