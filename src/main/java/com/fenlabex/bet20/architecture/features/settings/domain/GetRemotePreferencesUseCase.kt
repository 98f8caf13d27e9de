/*
 * Use case with Unit input that returns remote preferences, or null.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

interface GetRemotePreferencesUseCase : UseCase<Unit, UserRemotePreferences?>
