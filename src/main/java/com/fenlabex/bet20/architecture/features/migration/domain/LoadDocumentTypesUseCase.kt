/*
 * Binds UseCase to a Unit input, yielding the raw ApiResult of document types with no mapping.
 */
package com.fenlabex.bet20.architecture.features.migration.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.migration.DocumentTypesResponse
import com.fenlabex.network.retrofit.ApiResult

interface LoadDocumentTypesUseCase : UseCase<Unit, ApiResult<DocumentTypesResponse>>
