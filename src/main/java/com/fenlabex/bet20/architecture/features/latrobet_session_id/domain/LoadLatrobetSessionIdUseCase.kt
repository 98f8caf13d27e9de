/*
 * Takes no input and yields a session id inside an operation status.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadLatrobetSessionIdUseCase : UseCase<Unit, OperationStatus<String>>
