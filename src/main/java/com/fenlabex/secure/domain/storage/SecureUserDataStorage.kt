/*
 * Holds one nullable secret password, which is read through the property and replaced through
 * saveSecretPassword.
 */
package com.fenlabex.secure.domain.storage

interface SecureUserDataStorage {

    val secretPassword: String?

    fun saveSecretPassword(secretPassword: String?)
}
