package com.fenlabex.core.data.models

import java.io.Serializable

//Data class what is used in app
data class ApplicationLanguageData(
    val lang: String,
    val url: String,
    val localeData: ApplicationLocaleData,
    val flagResPath: String? = null,
    val selfName: String,
    val fullLang: String
) : Serializable
