/*
 * Holds three read-only strings; as a plain class, it compares by reference.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

class AppsFlyerStorageModel(
    val pid: String,
    val lPid: String,
    val bid: String
)
