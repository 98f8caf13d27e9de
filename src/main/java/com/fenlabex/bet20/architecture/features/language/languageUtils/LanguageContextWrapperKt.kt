@file:JvmName("LanguageContextWrapperKt")

package com.fenlabex.bet20.architecture.features.language.languageUtils

import android.content.Context
import android.content.res.Resources

import java.util.Locale

fun LanguageContextWrapper.wrapContext(
    context: Context,
    newLocale: Locale,
): LanguageContextWrapper {
    val mContext: Context = context
    val res: Resources = mContext.resources
    val configuration = res.configuration
    // This mutates the configuration object held by the passed context's resources, not a copy.
    configuration.setLocale(newLocale)

    // The returned context carries the new locale, so resources loaded through it resolve against
    // that locale.
    val configurationContext = mContext.createConfigurationContext(configuration)

    return LanguageContextWrapper(configurationContext)
}
