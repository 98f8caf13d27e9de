/*
 * Use case that takes remote preferences and returns whether saving succeeded.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

interface SaveRemotePreferencesUseCase : UseCase<UserRemotePreferences, Boolean>
