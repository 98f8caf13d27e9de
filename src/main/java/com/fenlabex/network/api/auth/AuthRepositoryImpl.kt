/*
 * Implements AuthRepository by delegating to two Retrofit services. Credential login, signature
 * login and PIN checking go through unauthorizedAuthApi; PIN creation and logout go through
 * authApi. The PIN and logout methods pack their loose arguments into request objects before
 * sending, while auth passes its fields one by one. The class holds no state beyond the two
 * service references, and responses are returned as received except in checkPinCode, which unwraps
 * data.
 */
package com.fenlabex.network.api.auth

import com.fenlabex.network.api.login.AuthApi
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.model.request.auth.AuthBySignatureRequest
import com.fenlabex.network.model.request.auth.CheckPinCodeRequest
import com.fenlabex.network.model.request.auth.CreatePinCodeRequest
import com.fenlabex.network.model.request.auth.LogoutRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.auth.CheckPinCodeResponse

internal class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val unauthorizedAuthApi: UnauthorizedAuthApi,
) : AuthRepository {

    /**
     * Forwards every argument by name without change, nulls included; nothing is validated or
     * defaulted here.
     */
    override suspend fun auth(
        password: String?,
        email: String?,
        firebaseToken: String?,
        gpsAdId: String?,
        phone: String?,
        confirmationCode: String?,
        prefix: String?,
        type: Int?,
        referer: String?
    ): BaseApiResponse<AuthResponse>  = unauthorizedAuthApi.auth(
        password = password,
        email = email,
        firebaseToken = firebaseToken,
        gpsAdId = gpsAdId,
        phone = phone,
        confirmationCode = confirmationCode,
        prefix = prefix,
        type = type,
        referer = referer
    )

    override suspend fun authBySign(requestData: AuthBySignatureRequest): BaseApiResponse<AuthResponse> =
        unauthorizedAuthApi.authBySignature(request = requestData)

    /**
     * Sent through authApi, unlike checkPinCode, which uses the unauthorized service; the three
     * arguments become one CreatePinCodeRequest body.
     */
    override suspend fun createPinCode(
        pinCode: String?,
        secretPassword: String?,
        publicKey: String?
    ): BaseApiResponse<Any> =
        authApi.createPinCode(
            request = CreatePinCodeRequest(
                pinCode = pinCode,
                secretPassword = secretPassword,
                publicKey = publicKey
            )
        )

    /**
     * Returns only the data field of the wrapped response, so whatever else BaseApiResponse
     * carries never reaches the caller.
     */
    override suspend fun checkPinCode(publicKey: String?, pinCode: String?): CheckPinCodeResponse =
        unauthorizedAuthApi.checkPinCode(
            request = CheckPinCodeRequest(
                publicKey = publicKey,
                pinCode = pinCode
            )
        ).data

    /**
     * Uses authApi like createPinCode; both values are put into a LogoutRequest exactly as given.
     */
    override suspend fun logOut(firebaseToken: String?, publicKey: String?): BaseApiResponse<Unit> =
        authApi.logout(logoutRequest = LogoutRequest(firebaseToken = firebaseToken, publicKey = publicKey))
}
