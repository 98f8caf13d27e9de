/*
 * Two-value enum with constants SPORTS and LIVE, declaring no fields or behaviour.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

enum class OpenLiveLeagueFrom { SPORTS, LIVE }
