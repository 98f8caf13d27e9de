/*
 * Builds a context whose resources use the given locale. It sets the locale on the source
 * context's resource configuration, creates a configuration context from it, and wraps that
 * context in a new LanguageContextWrapper.
 */
@file:JvmName("LanguageContextWrapperKt")

package com.fenlabex.bet20.architecture.features.language.languageUtils

import android.content.Context
import android.content.res.Resources

import java.util.Locale

fun LanguageContextWrapper.wrapContext(
    context: Context,
    newLocale: Locale,
): LanguageContextWrapper {
    val res: Resources = context.resources
    val configuration = res.configuration
    configuration.setLocale(newLocale)

    val configurationContext = context.createConfigurationContext(configuration)

    return LanguageContextWrapper(configurationContext)
}
