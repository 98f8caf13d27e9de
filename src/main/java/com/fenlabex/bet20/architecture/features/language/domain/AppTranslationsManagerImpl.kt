/*
 * Holds the translation table for the last loaded language in a state flow. Each load replaces the
 * whole table, and lookups read whichever table is current.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow

class AppTranslationsManagerImpl(
    private val loadAppTranslationsUseCase: LoadAppTranslationsUseCase
) : AppTranslationsManager {
    /**
     * Three nested levels, addressed by the three parts of a translation key; the table is empty
     * until the first load.
     */
    private val translations = MutableStateFlow(hashMapOf<String, HashMap<String, HashMap<String, String>>>())
    override suspend fun loadAppTranslations(lang: String) = translations.emit(loadAppTranslationsUseCase.execute(lang))
    override fun translate(key: String, useTranslationKeyOnNotFound: Boolean) = getTranslationString(key, translations.value, useTranslationKeyOnNotFound)
    private fun getTranslationString(key: String, translations: HashMap<String, HashMap<String, HashMap<String, String>>>, useTranslationKeyOnNotFound: Boolean = false): String {
        var keyText = key
        // Only keys with exactly three "_._"-separated parts are looked up; for example,
        // "a_._b_._c" reads [a][b][c] and falls back to "c" or "NaN", while other keys are
        // returned unchanged.
        key.split("_._").also {
            if (it.size == 3) {
                keyText = translations[it[0]]?.get(it[1])?.get(it[2])
                    ?: if (useTranslationKeyOnNotFound)
                        it[2]
                    else
                        "NaN"
            }
        }

        return keyText
    }

}
