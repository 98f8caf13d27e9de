package com.fenlabex.core.data.models

import java.io.Serializable

//It is data for android - Locale
data class ApplicationLocaleData(
    val locale: String,
    val country: String? = null,
    val alternativeIso: String? = null,
    val fullLocale: String? = null
) : Serializable
