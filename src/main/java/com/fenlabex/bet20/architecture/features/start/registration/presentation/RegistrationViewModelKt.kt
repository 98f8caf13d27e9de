/*
 * Declares a file-private default country locale string, visible only inside this file.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

private const val DEFAULT_COUNTRY_LOCALE = "en_GB"
