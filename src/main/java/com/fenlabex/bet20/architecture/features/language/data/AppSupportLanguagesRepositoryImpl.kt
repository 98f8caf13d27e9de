/*
 * Fetches the supported-language list by passing the call straight to a LanguageApi pulled from
 * Koin, returning the raw Retrofit Response so callers check success and the body themselves.
 */
package com.fenlabex.bet20.architecture.features.language.data

import com.fenlabex.network.api.language.LanguageApi
import com.fenlabex.network.model.response.language.SupportedLanguage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

internal class AppSupportLanguagesRepositoryImpl : AppSupportLanguagesRepository, KoinComponent {

    /**
     * Resolved lazily from the Koin graph on first access, so LanguageApi must be registered
     * before the first load.
     */
    private val languageApi: LanguageApi by inject()

    override suspend fun loadSupportedLanguages(): Response<List<SupportedLanguage>> {
        return languageApi.loadSupportedLanguages()
    }
}
