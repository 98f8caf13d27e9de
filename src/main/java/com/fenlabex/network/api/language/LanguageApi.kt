/*
 * Declares Retrofit calls for the supported-language list and for one language's translations.
 * Both return a raw Response, so unlike the BaseApiResponse calls, callers must check the HTTP
 * status and a possibly null body themselves.
 */
package com.fenlabex.network.api.language

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.language.SupportedLanguage
import com.fenlabex.network.model.response.language.Translations
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LanguageApi : Api {

    @GET("supported-languages/list")
    suspend fun loadSupportedLanguages(): Response<List<SupportedLanguage>>

    @GET("translation/get")
    suspend fun loadAppTranslation(@Query("lang") lang: String): Response<Translations>

}
