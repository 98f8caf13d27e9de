/*
 * Contract for authentication calls: login with credentials or a signature, creating and checking
 * a PIN code, and logout. Every parameter is nullable, so callers may leave any field unset.
 */
package com.fenlabex.network.api.auth

import com.fenlabex.network.model.request.auth.AuthBySignatureRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.auth.CheckPinCodeResponse

interface AuthRepository {

    suspend fun auth(
        password: String?, email: String?,
        firebaseToken: String?, gpsAdId: String?,
        phone: String?, confirmationCode: String?,
        prefix: String?, type: Int?,
        referer: String?
    ): BaseApiResponse<AuthResponse>

    suspend fun authBySign(requestData: AuthBySignatureRequest): BaseApiResponse<AuthResponse>

    suspend fun createPinCode(
        pinCode: String?, secretPassword: String?,
        publicKey: String?
    ): BaseApiResponse<Any>

    /**
     * Unlike the other members, this returns the bare CheckPinCodeResponse rather than a
     * BaseApiResponse wrapper.
     */
    suspend fun checkPinCode(publicKey: String?, pinCode: String?): CheckPinCodeResponse

    suspend fun logOut(firebaseToken: String?, publicKey: String?): BaseApiResponse<Unit>
}
