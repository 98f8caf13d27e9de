/*
 * Pairs a language code with an attempt count that defaults to 3.
 */
package com.fenlabex.core.data.domain.models

data class LangAndAttemptsDto(val lang: String, val attempts: Int = 3)
