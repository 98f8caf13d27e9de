/*
 * Lists every language the app can show, each with its locale code, optional country and
 * alternative ISO code, the locale key expected from the server, its flag asset and its native
 * display name. Code elsewhere reads these fields, and where it uses first-match lookups, the
 * declaration order decides the result.
 */
package com.fenlabex.bet20.architecture.features.language.data.models

/**
 * locale is compared with the device language, key with the server's locale strings, and country
 * and alternativeIso are copied into ApplicationLocaleData.
 */
enum class Language(
    val locale: String,
    val country: String? = null,
    val alternativeIso: String? = null,
    val key: String? = null,
    val flagResPath: String,
    val selfName: String,
) {
    /**
     * Default is also the fallback when no device match exists, so its key decides which server
     * entry English resolves to.
     */
    Default("en", key = "en_GB", flagResPath = "countries/gb-eng.webp", selfName = "English"),
    German("de", key = "de_DE", flagResPath = "countries/de.webp", selfName = "Deutsch"),
    /**
     * Its locale carries a region, so device "pt_BR" matches here exactly, while device "pt_PT"
     * fails this and matches Portuguese by its "pt" prefix.
     */
    PortugueseBrazil(
        "pt_BR",
        "BR",
        key = "pt_BR",
        alternativeIso = "pt",
        flagResPath = "countries/br.webp",
        selfName = "Brasil",
    ),
    Portuguese("pt", "PT", key = "pt_WD", flagResPath = "countries/pt.webp", selfName = "Português"),
    Spain("es", key = "es_ES", flagResPath = "countries/es.webp", selfName = "Español"),
    Czech("cs", key = "cs_CZ", flagResPath = "countries/cz.webp", selfName = "Čeština"),
    Greek("el", key = "el_GR", flagResPath = "countries/gr.webp", selfName = "Ελληνικά"),
    Hungarian("hu", key = "hu_HU", flagResPath = "countries/hu.webp", selfName = "Magyar nyelv"),
    Italian("it", key = "it_IT", flagResPath = "countries/it.webp", selfName = "Italiano"),
    Polish("pl", key = "pl_PL", flagResPath = "countries/pl.webp", selfName = "Polski"),
    /**
     * Prefix matching on this key compares "nor", not "nb", against the server locales.
     */
    Norwegian("nb", key = "nor_NO", flagResPath = "countries/no.webp", selfName = "Norsk"),
    Finland("fi", key = "fi_FI", flagResPath = "countries/fi.webp", selfName = "Suomi"),
    France("fr", key = "fr_FR", flagResPath = "countries/fr.webp", selfName = "Le français"),
    Hindi("hi", key = "hi_IN", flagResPath = "countries/in.webp", selfName = "Hindi"),
    Japan("ja", key = "ja_JP", flagResPath = "countries/jp.webp", selfName = "日本語"),
    Korean("ko", key = "ko_KR", flagResPath = "countries/kr.webp", selfName = "한국어"),
    Estonian("et", key = "et_EE", flagResPath = "countries/ee.webp", selfName = "\u0415esti keel"),
    Russian("ru", key = "ru_RU", flagResPath = "countries/ru.webp", selfName = "Русский"),
    Icelandic("is", key = "is_IS", flagResPath = "countries/is.webp", selfName = "Íslenska"),
    Latvian("lv", key = "lv_LV", flagResPath = "countries/lv.webp", selfName = "Latviešu"),
    Bengali("bn", key = "bn_BD", flagResPath = "countries/bd.webp", selfName = "বাংলা"),
}
