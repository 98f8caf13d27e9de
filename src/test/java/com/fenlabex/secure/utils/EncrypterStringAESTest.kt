/*
 * Encrypts a secret with EncrypterStringAES under a 16-byte salt. The matching password must
 * return the plaintext, and a different password must throw. An 8-byte salt, shorter than one
 * 16-byte AES block, must be refused with IllegalArgumentException.
 */
package com.fenlabex.secure.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncrypterStringAESTest {
    private val salt = ByteArray(16) { it.toByte() }

    @Test
    fun encryptedPinSecretDecryptsOnlyWithItsPassword() {
        val blob = EncrypterStringAES.encrypt("secret", "1234", salt)
        assertEquals("secret", EncrypterStringAES.decrypt(blob, "1234"))
        assertThrows(Exception::class.java) { EncrypterStringAES.decrypt(blob, "4321") }
    }

    @Test
    fun saltMustBeOneAesBlock() {
        assertThrows(IllegalArgumentException::class.java) {
            EncrypterStringAES.encrypt("secret", "1234", ByteArray(8))
        }
    }
}
