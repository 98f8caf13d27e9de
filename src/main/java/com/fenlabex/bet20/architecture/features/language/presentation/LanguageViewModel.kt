/*
 * Exposes language storage and switching to the UI: saving and reading go straight to the settings
 * use case, while switching runs through the language manager.
 */
package com.fenlabex.bet20.architecture.features.language.presentation

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val appLanguageManager: AppLanguageManager,
    private val settingsUseCase: SettingsUseCase
) : BaseArcViewModel() {

    fun saveLanguage(locale: String) = settingsUseCase.saveLanguage(locale)
    fun getPreviousLanguage(): String = settingsUseCase.getSavedLanguage()

    /**
     * Returns at once; the change runs later in a coroutine on the base class's scope.
     */
    fun getLang(ignoreSavedLanguage: Boolean, lang: String) {
        coroutineScope.launch {
            appLanguageManager.changeAppLanguage(ignoreSavedLanguage, lang)
        }
    }
}
