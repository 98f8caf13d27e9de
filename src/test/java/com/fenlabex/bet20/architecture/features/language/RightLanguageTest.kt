/*
 * Checks getRightLanguage, which picks the app language from the device locale and the server's
 * supported languages.
 */
package com.fenlabex.bet20.architecture.features.language

import com.fenlabex.bet20.architecture.features.language.data.models.getRightLanguage
import com.fenlabex.network.model.response.language.SupportedLanguage
import org.junit.Assert.assertEquals
import org.junit.Test

/** The language load rule: device language, then its base code, then English, then the built-in default. */
class RightLanguageTest {
    private val english = SupportedLanguage(iso = "en_GB", url = "english", locale = "en_GB")
    private val german = SupportedLanguage(iso = "de_DE", url = "de", locale = "de_DE")

    @Test
    fun deviceLanguageMatchedByItsBaseCode() {
        // de_AT is not listed, so its base code de matches the German entry de_DE.
        val language = getRightLanguage("de_AT", listOf(english, german))

        assertEquals("de", language.lang)
        assertEquals("de", language.url)
        // fullLang is the matched iso in lower case: de_DE gives de_de.
        assertEquals("de_de", language.fullLang)
        assertEquals("Deutsch", language.selfName)
    }

    @Test
    fun unsupportedDeviceLanguageFallsBackToEnglishThenToTheDefault() {
        val english = getRightLanguage("fr_FR", listOf(english, german))
        assertEquals("en", english.lang)
        assertEquals("english", english.url)

        // With neither French nor English listed, the built-in English default is used; its url is
        // en rather than the server's english.
        val default = getRightLanguage("fr_FR", listOf(german))
        assertEquals("en", default.lang)
        assertEquals("en", default.url)
        assertEquals("English", default.selfName)
    }
}
