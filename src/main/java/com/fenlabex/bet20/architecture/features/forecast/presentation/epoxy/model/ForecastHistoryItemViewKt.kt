/*
 * Private format pattern with one %s placeholder, visible only in this file.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

private const val ID_FORMAT = "ID %s"
