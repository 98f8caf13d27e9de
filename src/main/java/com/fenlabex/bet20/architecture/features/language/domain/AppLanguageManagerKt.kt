/*
 * Shared string constants: the default locale codes used by the language manager and the argument
 * keys for passing language data.
 */
@file:JvmName("AppLanguageManagerKt")

package com.fenlabex.bet20.architecture.features.language.domain

const val DEFAULT_STRING_LOCALE = "en_gb"
const val DEFAULT_SHORT_STRING_LOCALE = "en"


const val ARG_LANGUAGE_URL = "languageUrl"
const val ARG_LANGUAGE_LOCALE = "languageLocale"
const val ARG_APPLICATION_LANGUAGE_DATA = "applicationLanguageData"
