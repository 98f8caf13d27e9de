/*
 * Sets the AppsFlyer customer user id from the user_id claim of the JWT passed as input.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.auth0.android.jwt.JWT
import com.fenlabex.core.domain.UseCase
import io.sentry.android.core.SentryLogcatAdapter

private const val USER_ID_JWT_ARG = "user_id"

class AppsFlyerSetCustomerUserIdUseCase : UseCase<String, Unit> {

    override suspend fun execute(input: String) {
        val props = AppsFlyerProperties.getInstance()
        val userId = props.getString("AppUserId")
        // Runs only while AppsFlyer holds no AppUserId property. If the token cannot be parsed or
        // the claim fails to convert, the error is reported through Sentry and the id stays unset.
        if (userId == null){
            try {
                val userIdValue = "${(JWT(input).getClaim(USER_ID_JWT_ARG)).asLong()}"
                AppsFlyerLib.getInstance().setCustomerUserId(userIdValue)
            } catch (e: Exception){
                SentryLogcatAdapter.e(APPS_FLYER_LOG_TAG, "error to get userId form jwt token")
            }

        }
    }
}
