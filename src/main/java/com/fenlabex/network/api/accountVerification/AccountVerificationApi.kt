/*
 * Retrofit service for the user's verification documents: listing them, uploading one or several,
 * and reading or resetting the count of document changes the user has not yet seen. Each call is a
 * suspend function, so Retrofit runs it as a coroutine and throws on network or HTTP failure. All
 * calls except the reset wrap their payload in BaseApiResponse.
 */
package com.fenlabex.network.api.accountVerification

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.accountVerification.UserDocument
import com.fenlabex.network.model.response.accountVerification.UserDocuments
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountVerificationApi : Api {

    @GET("user/documents/list/v2")
    suspend fun loadUserDocuments(
    ) : BaseApiResponse<UserDocuments>

    @POST("user/documents/upload/v2")
    suspend fun sendUserDocument(
        @Body userFile: RequestUserFile
    ) : BaseApiResponse<UserDocument>

    /**
     * Same upload as sendUserDocument but for several files at once; it answers with UserDocuments
     * rather than a single UserDocument.
     */
    @POST("user/documents/upload-multiple/v2")
    suspend fun sendUserMultiDocument(
        @Body userFiles: RequestUserFiles
    ) : BaseApiResponse<UserDocuments>

    /**
     * Declared as Unit, so any response body is discarded and the caller learns only success or a
     * thrown error.
     */
    @PUT("user/documents/last-seen-unwatched-changes")
    suspend fun resetUserUnwatchedDocumentsCount(
    ) : Unit

    @GET("user/documents/unwatched-changes")
    suspend fun loadUserUnwatchedDocumentsCount(
    ) : BaseApiResponse<UserUnwatchedDocument>

}
