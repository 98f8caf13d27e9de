/*
 * Holds one private string constant, visible only inside this file.
 */
package com.fenlabex.bet20.architecture.features.start.verification.presentation

private const val AMPLITUDE_CONF_EXPECTED_MSG = "confirmationCodeExpected"
