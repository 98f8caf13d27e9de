/*
 * Models three PIN outcomes: a PIN to create, a PIN to check, or a biometric success that carries
 * a javax.crypto Cipher.
 */
package com.fenlabex.bet20.architecture.features.start.pin.data

import javax.crypto.Cipher

sealed interface PinResult {
    data class Create(val pinCode: String) : PinResult
    data class Check(val pinCode: String) : PinResult
    data class BiometricSuccess(val cipher: Cipher) : PinResult
}
