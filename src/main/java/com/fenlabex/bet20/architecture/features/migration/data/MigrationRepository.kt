/*
 * Declares the data-layer contract for migration: fetching the available document types and
 * submitting a migration request, each returning an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.migration.data

import com.fenlabex.network.model.request.migration.MigrationRequest
import com.fenlabex.network.model.response.migration.DocumentTypesResponse
import com.fenlabex.network.retrofit.ApiResult

interface MigrationRepository {
    suspend fun getDocumentTypes(): ApiResult<DocumentTypesResponse>
    suspend fun completeMigration(data: MigrationRequest): ApiResult<Unit>
}
