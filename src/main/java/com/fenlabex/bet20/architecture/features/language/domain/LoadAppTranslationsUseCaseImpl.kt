/*
 * Loads translations for the given string input from the repository and unwraps the data field of
 * the response body into nested maps.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.bet20.architecture.features.language.data.AppTranslationsRepository
import com.fenlabex.network.model.response.language.Translations

import java.util.HashMap

class LoadAppTranslationsUseCaseImpl(
    private val translationsRepository: AppTranslationsRepository
): LoadAppTranslationsUseCase {

    override suspend fun execute(input: String): HashMap<String, HashMap<String, HashMap<String, String>>> {
        val iTranslations = translationsRepository.loadAppTranslation(input)
        // The body is used even when the response is not successful
        return if (iTranslations.isSuccessful)
            // A null body or null data gives an empty map, so the result is never null.
            iTranslations.body()?.data ?: hashMapOf()
        else
            iTranslations.body()?.data ?: hashMapOf()
    }
}
