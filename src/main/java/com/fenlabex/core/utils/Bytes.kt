/*
 * Joins byte arrays end to end into one new array in argument order; no arrays give an empty one.
 */
package com.fenlabex.core.utils

fun concatBytes( vararg arrays: ByteArray ): ByteArray {
    val length = arrays.sumOf { array -> array.size }
    val result = ByteArray( length )

    var pos = 0
    for ( array in arrays ) {
        System.arraycopy( array, 0, result, pos, array.size )
        pos += array.size
    }

    return result
}
