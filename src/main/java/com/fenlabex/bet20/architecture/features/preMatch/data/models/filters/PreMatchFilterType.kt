/*
 * Two-value enum, MAIN or SECONDARY, with no fields or methods.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

enum class PreMatchFilterType { MAIN, SECONDARY }
