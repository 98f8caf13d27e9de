/*
 * Declares the use case that applies the user's configured odds format.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.core.domain.UseCase

interface LoadDefaultOddFormatUseCase : UseCase<Unit, Unit>
