/*
 * Stores a user token in preferences and then passes the same value to AppsFlyer as the customer
 * user id.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerSetCustomerUserIdUseCase
import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

class SaveUserTokenUseCase(
    private val appPrefs: AppPrefs,
    private val appsFlyerSetCustomerUserIdUseCase: AppsFlyerSetCustomerUserIdUseCase,
): UseCase<String, Unit> {
    override suspend fun execute(input: String) {
        appPrefs.userToken.set(input)
        // Runs only after the preference write returns, so an empty token also clears the
        // AppsFlyer id.
        appsFlyerSetCustomerUserIdUseCase.execute(input)
    }
}
