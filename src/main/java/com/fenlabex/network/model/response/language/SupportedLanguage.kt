/*
 * Describes one supported language by its ISO code, URL and locale.
 */
package com.fenlabex.network.model.response.language

data class SupportedLanguage(
    val iso: String = "",
    val url: String = "",
    val locale: String = ""
)
