/*
 * Converts a From value into a To value through one map call.
 */
package com.fenlabex.core.mapper

interface Mapper<From, To> {
    fun map( from: From ): To
}
