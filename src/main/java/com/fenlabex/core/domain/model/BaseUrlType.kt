/*
 * Enumerates the three kinds of base URL a caller can choose between.
 */
package com.fenlabex.core.domain.model

enum class BaseUrlType {
    Main, Platform, Socket
}
