/*
 * Defines a closed set of web content kinds that can be written with Java serialization; all kinds
 * except CASH are singletons.
 */
package com.fenlabex.bet20.architecture.features.web.presentation

import com.fenlabex.bet20.architecture.features.web.domain.CashType
import java.io.Serializable

sealed class WebContentType : Serializable {
    object PROMOTION : WebContentType()
    object ABOUT : WebContentType()
    object EPARAKSTS : WebContentType()
    /**
     * A class rather than an object, so each instance carries its own CashType.
     */
    class CASH(val type: CashType) : WebContentType()
    object BETTORS_TOURNAMENT : WebContentType()
    object LATROBET : WebContentType()
    object OTHER : WebContentType()
}
