/*
 * Declares one file-private string constant, visible only inside this file.
 */
package com.fenlabex.bet20

private const val ADJUST_TRACKER_NAME = "netrefer"
