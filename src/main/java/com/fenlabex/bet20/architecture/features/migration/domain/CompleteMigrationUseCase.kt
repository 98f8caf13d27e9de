/*
 * Binds the generic UseCase to a MigrationRequest input and a MigrationState result.
 */
package com.fenlabex.bet20.architecture.features.migration.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.migration.MigrationRequest

interface CompleteMigrationUseCase : UseCase<MigrationRequest, MigrationState>
