/*
 * Bundles the pid, bid and lPid strings; none of them may be null.
 */
package com.fenlabex.network.model.request.apps_flyer

data class ParamsToLoadBtag(
    val pid: String,
    val bid: String,
    val lPid: String,
)
