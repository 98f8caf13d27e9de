/*
 * One Room row recording whether stories are empty, keyed by id.
 */
package com.fenlabex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stories_table")
data class StoriesEntity(
    @PrimaryKey val id: Long = 0,
    val isStoriesEmpty: Boolean,
)
