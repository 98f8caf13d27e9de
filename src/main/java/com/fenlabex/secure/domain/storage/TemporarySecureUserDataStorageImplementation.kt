/*
 * Keeps the password only in this object's memory. Passing null clears it, and nothing carries
 * over to other instances.
 */
package com.fenlabex.secure.domain.storage

class TemporarySecureUserDataStorageImplementation : SecureUserDataStorage {

    override var secretPassword: String? = null
        private set

    override fun saveSecretPassword(secretPassword: String?) {
        this.secretPassword = secretPassword
    }
}
