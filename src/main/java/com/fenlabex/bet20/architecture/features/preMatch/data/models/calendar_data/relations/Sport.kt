/*
 * Immutable sport record with a numeric id, a required name and a nullable alias.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations

data class Sport(
    val alias: String?,
    val id: Long,
    val name: String
)
