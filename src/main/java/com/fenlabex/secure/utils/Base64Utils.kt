/*
 * Offers one Base64 encode/decode API for every API level. It uses java.util.Base64 on API 26
 * (Android O) and later and the lambdaworks codec on older devices.
 */
package com.fenlabex.secure.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Base64

internal object Base64Utils {
    @RequiresApi(Build.VERSION_CODES.O)
    private fun encodeToAndroidO(data: ByteArray): String {
        val encoder = Base64.getEncoder()
        return encoder.encodeToString(data)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun decodeToAndroidO(base64String: String): ByteArray {
        val decoder = Base64.getDecoder()
        // The basic decoder rejects characters outside the Base64 alphabet, including line breaks,
        // by throwing IllegalArgumentException.
        return decoder.decode(base64String)
    }

    fun encodeToString(data: ByteArray): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encodeToAndroidO(data)
        } else {
            // The codec's output is wrapped into a String so both branches return the same type.
            com.lambdaworks.codec.Base64.encode(data).run {
                String(this)
            }
        }
    }

    fun decodeFromString(base64String: String): ByteArray {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decodeToAndroidO(base64String)
        } else {
           com.lambdaworks.codec.Base64.decode(base64String.toCharArray())
        }
    }
}
