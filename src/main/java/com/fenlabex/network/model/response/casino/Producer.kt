/*
 * Holds a producer's numeric id together with its name and text.
 */
package com.fenlabex.network.model.response.casino

data class Producer(
    val id: Long,
    val name: String,
    val text: String
)
