/*
 * Default English entry: code en in lang, url and fullLang, locale en_GB, and no flag path.
 */
package com.fenlabex.core.data.models

val defaultAppLanguage = ApplicationLanguageData(
    lang = "en",
    url = "en",
    localeData = ApplicationLocaleData(
        locale = "en_GB"
    ),
    selfName = "English",
    fullLang = "en"
)
