/*
 * Holds both event counts only in memory on this instance. Each count starts at 0, and each update
 * overwrites it without validation.
 */
package com.fenlabex.bet20.architecture.features.home.domain

class SportManagerImpl: SportManager {

    var preMatchEvents = 0

    var liveEvents = 0

    override fun getPreMatchEventsCount(): Int {
        return preMatchEvents
    }

    override fun updatePreMatchEventsCount(count: Int) {
        preMatchEvents = count
    }

    override fun getLiveEventsCount(): Int {
        return liveEvents
    }

    override fun updateLiveEventsCount(count: Int) {
        liveEvents = count
    }
}
