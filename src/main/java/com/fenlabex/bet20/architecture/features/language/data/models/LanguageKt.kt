/*
 * Turns the server's supported-language list into ApplicationLanguageData, both for the device's
 * chosen language and for the full set the app can offer. getRightLanguage first picks a server
 * entry by exact locale, then by the part before "_". It fills the shared allLanguagesData list
 * once, on the first call that finds it empty. Its result then falls back to English, first from
 * the server list and then from a built-in entry.
 */
package com.fenlabex.bet20.architecture.features.language.data.models

import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.data.models.ApplicationLocaleData
import com.fenlabex.network.model.response.language.SupportedLanguage

/**
 * Used only when the server list has no English entry, even by prefix.
 */
private val defaultLanguage = SupportedLanguage(
        "en",
        "en",
        "en_GB"
)

/**
 * Shared, mutable list filled only while empty, so later calls reuse the first server list given.
 */
var allLanguagesData = mutableListOf<ApplicationLanguageData>()

/**
 * Adds one entry per enum value that has a server match, in declaration order, and skips values
 * with none.
 */
private fun generateAllLanguagesData(supportedLanguages: List<SupportedLanguage>) {
        Language.entries.forEach { language ->
                var supportedLanguage = supportedLanguages.find { language.key == it.locale }
                if (supportedLanguage == null) {
                        // With a server list of only "pt_PT", both PortugueseBrazil and Portuguese
                        // fall back to that same entry by the "pt" prefix.
                        supportedLanguage = supportedLanguages.find {
                                language.key?.substringBefore("_") == it.locale.substringBefore(
                                        "_"
                                )
                        }
                }
                if (supportedLanguage != null) {
                        val data = ApplicationLocaleData(
                                locale = language.locale,
                                country = language.country,
                                alternativeIso = language.alternativeIso,
                        )

                        // Unlike getRightLanguage, the iso goes in unstripped for both lang and
                        // fullLang, and no fullLocale is set.
                        val applicationData = ApplicationLanguageData(
                                lang = supportedLanguage.iso,
                                url = supportedLanguage.url,
                                localeData = data,
                                flagResPath = language.flagResPath,
                                selfName = language.selfName,
                                fullLang = supportedLanguage.iso,
                        )
                        allLanguagesData.add(applicationData)
                }
        }
}

/**
 * Builds the language data for a device code such as "de_AT" or "de".
 */
internal fun getRightLanguage(deviceLanguage: String, supportedLanguages: List<SupportedLanguage>): ApplicationLanguageData {
        // For "de_AT" against ["de_DE", "en_GB"], the exact match fails and the prefix "de" picks
        // "de_DE". A code with no "_" is compared whole.
        val supportedLanguage = supportedLanguages.find { deviceLanguage == it.locale }
                ?: supportedLanguages.find { deviceLanguage.substringBefore("_") == it.locale.substringBefore("_") }

        // If no enum value matches the server list, the list stays empty and is rebuilt on every
        // call.
        if(allLanguagesData.isEmpty()) generateAllLanguagesData(supportedLanguages)

        return if (supportedLanguage != null) {
                // The enum is chosen on its own from the device code, so "de_AT" gives German
                // through its "de" locale, and an unknown code falls to Default while keeping the
                // matched server entry.
                val language = Language.entries.find { deviceLanguage == it.locale }
                        ?: Language.entries.find { deviceLanguage.substringBefore("_") == it.locale }
                        ?: Language.Default

                // lang keeps only the iso before "_" and fullLang lowercases it, and flagResPath
                // is not passed.
                ApplicationLanguageData(
                        lang = supportedLanguage.iso.substringBefore("_"),
                        url = supportedLanguage.url,
                        localeData = ApplicationLocaleData(
                                locale = language.locale,
                                country = language.country,
                                alternativeIso = language.alternativeIso,
                                fullLocale = language.key
                        ),
                        fullLang = supportedLanguage.iso.lowercase(),
                        selfName = language.selfName
                )
        } else {
                val language = Language.Default
                // Tries English through Default's key, first "en_GB" exactly and then any "en"
                // server locale.
                val supportedLogic = supportedLanguages.find { language.key == it.locale }
                        ?: supportedLanguages.find { language.key?.substringBefore("_") == it.locale.substringBefore("_") }

                if (supportedLogic != null) {
                        ApplicationLanguageData(
                                lang = supportedLogic.iso.substringBefore("_"),
                                url = supportedLogic.url,
                                localeData = ApplicationLocaleData(
                                        locale = language.locale,
                                        country = language.country,
                                        alternativeIso = language.alternativeIso,
                                        fullLocale = language.key
                                ),
                                fullLang = supportedLogic.iso.lowercase(),
                                selfName = language.selfName
                        )
                } else {
                        // if there is no app & supported language    >>>> EN
                        ApplicationLanguageData(
                                lang = defaultLanguage.iso,
                                url = defaultLanguage.url,
                                localeData = ApplicationLocaleData(
                                        locale = language.locale,
                                        country = language.country,
                                        alternativeIso = language.alternativeIso,
                                ),
                                fullLang = defaultLanguage.iso,
                                selfName = language.selfName
                        )
                }
        }
}
