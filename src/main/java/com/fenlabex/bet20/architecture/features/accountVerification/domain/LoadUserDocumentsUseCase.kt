/*
 * Declares the use case that loads the user's documents as an OperationStatus.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.core.domain.UseCase

interface LoadUserDocumentsUseCase : UseCase<Unit, OperationStatus>
