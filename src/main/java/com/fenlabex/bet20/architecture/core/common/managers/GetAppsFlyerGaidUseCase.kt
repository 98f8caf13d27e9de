/*
 * Reads the stored GAID string from app preferences as a suspending use case.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

class GetAppsFlyerGaidUseCase(
    private val appPrefs: AppPrefs
): UseCase<Unit, String> {
    override suspend fun execute(input: Unit): String {
        return appPrefs.gaid.get()
    }
}
