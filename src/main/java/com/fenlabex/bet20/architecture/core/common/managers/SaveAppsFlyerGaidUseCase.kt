/*
 * Writes the given GAID string into app preferences, replacing any earlier value.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

class SaveAppsFlyerGaidUseCase(
    private val appPrefs: AppPrefs
): UseCase<String, Unit> {
    override suspend fun execute(input: String) {
        appPrefs.gaid.set(input)
    }
}
