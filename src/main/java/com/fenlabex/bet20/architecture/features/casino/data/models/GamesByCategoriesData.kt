/*
 * Filter input for games grouped by category; only perCategory has a non-null default, 5.
 */
package com.fenlabex.bet20.architecture.features.casino.data.models

data class GamesByCategoriesData(
    val providerId: Int?=null,
    val categoriesIds: List<Long>? = null,
    val categoriesDevIds: List<String>? = null,
    val perCategory: Int = 5
)
