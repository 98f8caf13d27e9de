/*
 * Writes a Long as eight bytes, most significant first, taking the low byte on each shift.
 */
package com.fenlabex.core.utils

fun toByteArray( _value: Long ): ByteArray {
    val buffer = ByteArray( Long.SIZE_BYTES )
    var value = _value

    // big-endian: most significant byte first
    for ( i in buffer.size - 1 downTo 0 ) {
        buffer[i] = ( value and 0xFF ).toByte()
        value = value shr 8
    }

    return buffer
}
