/*
 * Holds time left as whole days or whole hours; being sealed, a when covering both cases is
 * exhaustive.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

internal sealed class TimeType {
    data class DaysValue(val daysLeft : Int) : TimeType()
    data class HoursValue(val hoursLeft : Int) : TimeType()
}
