/*
 * Contract for loading one language's translations and for looking up keys in them.
 */
package com.fenlabex.bet20.architecture.features.language.domain

interface AppTranslationsManager {
    suspend fun loadAppTranslations(lang: String)
    fun translate(key: String, useTranslationKeyOnNotFound: Boolean = false): String
}
