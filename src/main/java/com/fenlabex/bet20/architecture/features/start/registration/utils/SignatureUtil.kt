/*
 * Produces a timestamp in whole epoch seconds and an ECDSA signature over that number, returned as
 * lowercase hex. getXSignature signs the exact timestamp it is given and rebuilds the key on each
 * call.
 */
package com.fenlabex.bet20.architecture.features.start.registration.utils

import android.os.Build
import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.time.Instant

object SignatureUtil {

    fun getXTimestamp(): Long {
        // Instant needs API 26, so older devices divide milliseconds by 1000, which truncates to
        // whole seconds.
        val timeStampInSeconds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nowInstant = Instant.now()
            nowInstant.epochSecond
        } else {
            System.currentTimeMillis() / 1000
        }

        // Backs off one second, so a clock reading of 1000 s returns 999.
        return timeStampInSeconds - 1
    }

    fun getXSignature(timestamp: Long): String {
        val algorithm = "SHA256withECDSA"
        val signature = Signature.getInstance(algorithm)

        // PKCS#8-encoded EC private key, Base64; the build supplies it as the system property
        // registration.signingKey (the real key is not in the source).
        val privateKeyBytes = Base64.decode(System.getProperty("registration.signingKey") ?: "<PRIVATE_KEY_BASE64_PLACEHOLDER>", Base64.DEFAULT)

        val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        val keyFactory = KeyFactory.getInstance("EC")
        val privateKey = keyFactory.generatePrivate(keySpec)

        // Kotlin's toByteArray uses UTF-8, so 999 is signed as the bytes of "999".
        val dataToSign = timestamp.toString().toByteArray()
        signature.initSign(privateKey)
        signature.update(dataToSign)
        val signatureBytes = signature.sign()

        return signatureBytes.toHexString()
    }

    fun ByteArray.toHexString(): String {
        // %02x pads each byte to two digits, and negative bytes print as unsigned, so -1 becomes
        // ff.
        return this.joinToString("") { "%02x".format(it) }
    }
}
