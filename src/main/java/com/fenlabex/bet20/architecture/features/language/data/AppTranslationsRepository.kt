/*
 * Declares the suspending call that fetches translations for one language code.
 */
package com.fenlabex.bet20.architecture.features.language.data

import com.fenlabex.network.model.response.language.Translations
import retrofit2.Response

interface AppTranslationsRepository {

    suspend fun loadAppTranslation(lang: String): Response<Translations>
}
