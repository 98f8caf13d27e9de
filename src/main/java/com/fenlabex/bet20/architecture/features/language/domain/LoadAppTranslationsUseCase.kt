/*
 * Contract for loading translations, keyed by a string input, into three levels of nested string
 * maps.
 */
package com.fenlabex.bet20.architecture.features.language.domain

import com.fenlabex.core.domain.UseCase

import java.util.HashMap

interface LoadAppTranslationsUseCase: UseCase<String, HashMap<String, HashMap<String, HashMap<String, String>>>>
