/*
 * Retrofit calls for the user migration flow. One POSTs a MigrationRequest as the request body to
 * complete migration and yields no payload (Unit), and the other lists registration document
 * types.
 */
package com.fenlabex.network.api.migration

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.migration.MigrationRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.migration.DocumentTypesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MigrationApi : Api {
    @POST("v2/user/complete-migration")
    suspend fun completeMigration(@Body data: MigrationRequest): BaseApiResponse<Unit>

    @GET("v2/registration-document-types/list")
    suspend fun getDocumentTypes(): BaseApiResponse<DocumentTypesResponse>
}
