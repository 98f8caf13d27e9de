/*
 * Declares the suspending call that fetches the server's list of supported languages.
 */
package com.fenlabex.bet20.architecture.features.language.data

import com.fenlabex.network.model.response.language.SupportedLanguage
import retrofit2.Response

interface AppSupportLanguagesRepository {

    suspend fun loadSupportedLanguages(): Response<List<SupportedLanguage>>
}
