/*
 * Declares the use case turning an auth type and Google Play flag into a registration
 * configuration, or null.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

interface GetRegistrationConfigurationUseCase : UseCase<GetRegistrationConfigurationUseCaseImpl.RegConfigParams, InternalRegistrationConfiguration?>
