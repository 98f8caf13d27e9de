/*
 * Holds the bundle keys under which the pager adapter stores tournament page arguments.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation.adapter

private const val ARG_OBJECT = "object"
const val DATA = "DATA"
const val OVERVIEW_DATA = "OVERVIEWDATA"
