/*
 * Loads translations for the given language code by forwarding it unchanged to a Koin-injected
 * LanguageApi. The raw Retrofit Response is returned without checking status or body.
 */
package com.fenlabex.bet20.architecture.features.language.data

import com.fenlabex.network.api.language.LanguageApi
import com.fenlabex.network.model.response.language.Translations
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

internal class AppTranslationsRepositoryImpl : AppTranslationsRepository, KoinComponent {

    private val languageApi: LanguageApi by inject()

    override suspend fun loadAppTranslation(lang: String): Response<Translations> {
        return languageApi.loadAppTranslation(lang)
    }
}
