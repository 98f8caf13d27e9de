/*
 * Routes splash-screen network calls to two SplashService instances that Koin injects lazily under
 * different qualifiers. Token confirmation goes to the "default" instance, and the version-update
 * check goes to the "main" one.
 */
package com.fenlabex.bet20.architecture.features.start.splash.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.network.model.response.splash.UpdateAppResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.Response

class SplashRepository : KoinComponent {

    private val service: SplashService by inject(named("default"))
    private val retrofitMainUrl: SplashService by inject(named("main"))

    suspend fun confirmToken(token: String?): BaseResponse<Any> = service.confirmToken(token)

    suspend fun getVersionUpdate(): Response<UpdateAppResponse> = retrofitMainUrl.getVersionUpdate()
}
