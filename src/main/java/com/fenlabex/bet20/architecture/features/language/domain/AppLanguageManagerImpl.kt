/*
 * Keeps the selected app language in a state flow by matching it against the supported-language
 * list, then loads that language's translations. Construction starts a background coroutine that
 * loads the list and applies the language once, and later callers run the same path through
 * changeAppLanguage. The list is cached in a field and fetched only while it is empty. The
 * synchronous getters fall back to the default language before the first emission.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.bet20.architecture.features.language.data.models.getRightLanguage
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.data.models.ApplicationLocaleData
import com.fenlabex.core.data.models.defaultAppLanguage
import com.fenlabex.network.model.response.language.SupportedLanguage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AppLanguageManagerImpl(
    private val loadLanguageUseCase: LoadAppLanguageUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val settingsUseCase: SettingsUseCase
) : AppLanguageManager {

    /**
     * Null until the first emission, and languageFlow filters null out, so collectors only ever
     * receive a resolved language.
     */
    private val _languageFlow = MutableStateFlow<ApplicationLanguageData?>(null)
    override val languageFlow = _languageFlow.filterNotNull()

    /**
     * Evaluated at construction while the flow is still null, so it starts from
     * DEFAULT_STRING_LOCALE and changes only when changeAppLanguage finds a non-empty list.
     */
    private var currentLocale = Locale(_languageFlow.value?.localeData?.locale ?: DEFAULT_STRING_LOCALE)
    private var supportedLanguages = listOf<SupportedLanguage>()

    override fun getCurrentAppLanguageSynchronously() = _languageFlow.value ?: defaultAppLanguage
    override fun getDefaultAppLanguage() = defaultAppLanguage
    override fun getCurrentAppLocaleSynchronously() = currentLocale


    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            // A failed load (e.g. offline) is swallowed, as SplashViewModel does, so it cannot
            // crash the app from this scope.
            try {
                tryToLoadSupportLanguagesAndUpdateLocal()
                changeAppLanguage()
            } catch (ignored: Exception) {
            }
        }
    }

    private suspend fun tryToLoadSupportLanguagesAndUpdateLocal() {
        if (supportedLanguages.isEmpty()) {
            supportedLanguages = loadLanguageUseCase.execute(Unit)
        }
    }


    override suspend fun changeAppLanguage(ignoreSavedLanguage: Boolean, lang: String?) {
        tryToLoadSupportLanguagesAndUpdateLocal()

        val language = getSavedOrDevicesLanguage(ignoreSavedLanguage, lang)
        // With a non-empty list, the matched language is published first, then the locale is
        // rebuilt and translations are loaded from that language's url.
        if (supportedLanguages.isNotEmpty()) {
            val applicationLanguageData = getRightLanguage(language, supportedLanguages)
            _languageFlow.emit(applicationLanguageData)
            currentLocale = setLocaleFromLanguage(applicationLanguageData.localeData)
            appTranslationsManager.loadAppTranslations(applicationLanguageData.url)
        } else {
            // If the list is empty, it is fetched again for later calls, but the default language
            // and the short default translations are applied for now.
            supportedLanguages = loadLanguageUseCase.execute(Unit)
            _languageFlow.tryEmit(defaultAppLanguage)
            appTranslationsManager.loadAppTranslations(DEFAULT_SHORT_STRING_LOCALE)
        }
    }

    /**
     * A non-empty saved setting wins unless it is ignored; otherwise the passed code is used, and
     * if none is passed, the device locale string such as "en_GB".
     */
    override fun getSavedOrDevicesLanguage(ignoreSavedLanguage: Boolean, lang: String?): String {
        val language = if (!ignoreSavedLanguage) settingsUseCase.getSavedLanguage() else null
        return when {
            !language.isNullOrEmpty() -> language
            else -> lang ?: Locale.getDefault().toString()
        }
    }

    /**
     * alternativeIso takes precedence over locale as the language part; for example,
     * alternativeIso "nb" with country "NO" gives Locale("nb", "NO").
     */
    private fun setLocaleFromLanguage(localeData: ApplicationLocaleData) = when {
        localeData.country != null && localeData.alternativeIso != null -> Locale(localeData.alternativeIso, localeData.country)
        localeData.alternativeIso != null -> Locale(localeData.alternativeIso)
        localeData.country != null -> Locale(localeData.locale, localeData.country)
        else -> Locale(localeData.locale)
    }
}
