/*
 * Declares the use case that resets the unwatched document count.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.core.domain.UseCase

interface ResetUserUnwatchedDocumentsCountUseCase :
    UseCase<Unit, Unit>
