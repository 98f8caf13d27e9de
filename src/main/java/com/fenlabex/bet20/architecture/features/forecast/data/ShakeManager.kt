/*
 * Declares a getter and a setter for a single click count.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

interface ShakeManager {
   fun getRandomClickCount(): Int
   fun updateRandomClickCount(count: Int)
}
