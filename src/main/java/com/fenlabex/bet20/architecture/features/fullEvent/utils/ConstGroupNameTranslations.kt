/*
 * Looks up translated names for the "others" and "main" groups by passing fixed keys to
 * AppTranslationsManager.translate and returning its result.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.utils

import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager

fun getOthersGroupTranslatedName(appTranslationsManager: AppTranslationsManager): String {
    return appTranslationsManager.translate("db column_._backoffice_._others")
}

fun getMainGroupTranslatedName(appTranslationsManager: AppTranslationsManager): String {
    return appTranslationsManager.translate("db column_._backoffice_._main")
}
