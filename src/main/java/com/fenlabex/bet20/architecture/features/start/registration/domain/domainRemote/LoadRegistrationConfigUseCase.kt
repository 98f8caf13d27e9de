/*
 * Contract for loading the registration configuration from ConfigParams, giving an
 * InternalRegistrationConfiguration or null.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

interface LoadRegistrationConfigUseCase :
    UseCase<LoadRegistrationConfigUseCaseImpl.ConfigParams, InternalRegistrationConfiguration?>
