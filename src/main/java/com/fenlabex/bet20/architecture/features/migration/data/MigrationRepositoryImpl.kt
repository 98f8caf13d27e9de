/*
 * Implements MigrationRepository by forwarding each call to MigrationApi inside handleRequest,
 * which produces the ApiResult handed to the use cases.
 */
package com.fenlabex.bet20.architecture.features.migration.data

import com.fenlabex.network.api.migration.MigrationApi
import com.fenlabex.network.model.error.RegistrationError
import com.fenlabex.network.model.request.migration.MigrationRequest
import com.fenlabex.network.model.response.migration.DocumentTypesResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class MigrationRepositoryImpl(private val service: MigrationApi) : MigrationRepository {

    override suspend fun getDocumentTypes(): ApiResult<DocumentTypesResponse> {
        return handleRequest {
            service.getDocumentTypes()
        }
    }

    override suspend fun completeMigration(data: MigrationRequest): ApiResult<Unit> {
        // Only completeMigration passes RegistrationError as the error class to handleRequest;
        // getDocumentTypes calls it without one.
        return handleRequest(errorClass = RegistrationError::class) {
            service.completeMigration(data)
        }
    }
}
