package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

/**
 * Sub-mode of PreMatchMode.Today: all of today's events, live only, or the events starting within
 * the given time window (30 minutes, 1, 2, 3, 6 or 12 hours).
 */
enum class TodayPreMatchMode { ALL_EVENTS, LIVE, MIN30, H1, H2, H3, H6, H12 }
