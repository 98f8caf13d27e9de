/*
 * Pairs a nullable name and value with an optional return type that defaults to null.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet.model

import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import java.io.Serializable

data class RiskFreeBetBetRequirement(
    val name: String?,
    val value: String?,
    val returnType: RiskFreeBetReturnType? = null,
) : Serializable
