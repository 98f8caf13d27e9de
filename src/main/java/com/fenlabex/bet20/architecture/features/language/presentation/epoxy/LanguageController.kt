/*
 * Turns a list of languages into Epoxy rows, one per entry, each marked against a fixed current
 * locale and reporting clicks through one shared callback.
 */
package com.fenlabex.bet20.architecture.features.language.presentation.epoxy

import com.airbnb.epoxy.EpoxyController
import com.fenlabex.core.data.models.ApplicationLanguageData

class LanguageController(
    private val currentLanguage: String,
    private val onClicked: (language: ApplicationLanguageData) -> Unit
) : EpoxyController() {

    var languages: List<ApplicationLanguageData> = listOf()
        set(value) {
            field = value
            // Every assignment schedules a rebuild, even if the list is unchanged.
            requestModelBuild()
        }

    override fun buildModels() {
        languages.forEach {
            LanguageModel(
                currentLanguage,
                it,
                onClicked
            )
                .id(it.localeData.locale)
                .addTo(this)
        }
    }

}
