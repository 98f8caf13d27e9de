/*
 * Keeps the click count in a plain field that starts at 0 and is overwritten with whatever value
 * is passed in.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

class ShakeManagerImpl : ShakeManager {

    var randomClicks = 0
    override fun getRandomClickCount(): Int = randomClicks

    override fun updateRandomClickCount(count: Int) {
        randomClicks = count
    }

}
