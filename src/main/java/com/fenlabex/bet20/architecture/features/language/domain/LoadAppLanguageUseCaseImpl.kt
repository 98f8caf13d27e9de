/*
 * Fetches the supported-language list from the repository. A failed response or a missing body
 * becomes an empty list, so callers never receive null.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.bet20.architecture.features.language.data.AppSupportLanguagesRepository
import com.fenlabex.network.model.response.language.SupportedLanguage

class LoadAppLanguageUseCaseImpl(
    private val supportLanguagesRepository: AppSupportLanguagesRepository
): LoadAppLanguageUseCase {

    override suspend fun execute(input: Unit): List<SupportedLanguage> {
        val mLanguages = supportLanguagesRepository.loadSupportedLanguages()

        // The body of an unsuccessful response is ignored entirely.
        return if (mLanguages.isSuccessful)
            mLanguages.body() ?: listOf()
        else
            listOf()
    }
}
