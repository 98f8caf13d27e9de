/*
 * Returns 16 bytes from SecureRandom.generateSeed on a new instance.
 */
package com.fenlabex.secure.utils

import java.security.SecureRandom

internal object SecretGenerator {

    fun generateRandomSeed(): ByteArray {
        val random = SecureRandom()
        return random.generateSeed(16)
    }
}
