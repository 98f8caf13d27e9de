/*
 * Getter and setter pairs for pre-match and live event counts.
 */
package com.fenlabex.bet20.architecture.features.home.domain

interface SportManager {
    fun getPreMatchEventsCount(): Int

    fun updatePreMatchEventsCount(count: Int)

    fun getLiveEventsCount(): Int

    fun updateLiveEventsCount(count: Int)
}
