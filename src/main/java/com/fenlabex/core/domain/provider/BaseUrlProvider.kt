/*
 * Contract for any component that supplies a base URL as a string.
 */
package com.fenlabex.core.domain.provider

interface BaseUrlProvider {
    fun getUrl(): String
}
