/*
 * Declares an empty internal class with no members, visible only inside its module.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

internal class ExternalSyntheticBackport0
