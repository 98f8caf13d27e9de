/*
 * Defines the app-language contract: a stream and synchronous getters for the selected language
 * and its locale, a fixed default, and a suspending switch whose parameters let callers skip the
 * saved choice or pass a language code.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.core.data.models.ApplicationLanguageData
import java.util.Locale
import kotlinx.coroutines.flow.Flow

interface AppLanguageManager {
    val languageFlow: Flow<ApplicationLanguageData>
    fun getCurrentAppLanguageSynchronously(): ApplicationLanguageData

    fun getDefaultAppLanguage(): ApplicationLanguageData

    fun getCurrentAppLocaleSynchronously(): Locale

    /**
     * The locale string of the current app language, for example "en_GB".
     */
    fun getAppLocale(): String = getCurrentAppLanguageSynchronously().localeData.locale
    suspend fun changeAppLanguage(ignoreSavedLanguage: Boolean = false, lang: String? = null)
    fun getSavedOrDevicesLanguage(ignoreSavedLanguage: Boolean = false, lang: String? = null): String
}
