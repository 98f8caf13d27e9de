/*
 * Use case type that takes Unit and returns the list of supported languages.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.language.SupportedLanguage

interface LoadAppLanguageUseCase : UseCase<Unit, List<SupportedLanguage>>
