/*
 * Holds translations as three levels of string-keyed maps ending in strings.
 */
package com.fenlabex.network.model.response.language

import java.util.HashMap

data class Translations(
    val data: HashMap<String, HashMap<String, HashMap<String, String>>>
)
